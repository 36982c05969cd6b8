/*
 * Abstract binding for a prefecture picker layout with an icon, a title, a PrefecturesView, a
 * scroll container and a confirm button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.PrefecturesView;

public abstract class PrefecturesBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final ImageView icon;
    public final NestedScrollView scrollContainer;
    public final PrefecturesView prefectures;
    public final TextView title;

    /**
     * The int is ViewDataBinding's local field count. The arguments after it are stored by
     * position, whatever their parameter names: icon, prefectures, title, scrollContainer, then
     * confirmButton.
     */
    public PrefecturesBinding(Object _bindingComponent, View _root, int icon, ImageView confirmButton, PrefecturesView title, TextView scrollContainer, NestedScrollView prefectures,
                              Button _localFieldCount) {

        super(_bindingComponent, _root, icon);
        this.icon = confirmButton;
        this.prefectures = title;
        this.title = scrollContainer;
        this.scrollContainer = prefectures;
        this.confirmButton = _localFieldCount;
    }
}
