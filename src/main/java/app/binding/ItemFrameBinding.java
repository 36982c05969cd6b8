/*
 * View-binding holder for the item_frame layout, which has a FrameLayout root containing a
 * TextView and a TagsView. inflate creates the layout and then hands the root to bind. bind looks
 * up each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.TagsView;
import androidx.viewbinding.ViewBindings;

public final class ItemFrameBinding {
    public final FrameLayout rootView;
    public final TextView textView;
    public final TagsView tagsView;

    public ItemFrameBinding(FrameLayout rootView, TextView textView,
            TagsView tagsView) {
        this.rootView = rootView;
        this.textView = textView;
        this.tagsView = tagsView;
    }

    public static ItemFrameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand. With true, inflate would
        // return the parent instead of the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFrameBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of the labeled block leaves
        // the missing view's id ready for the error message.
        missingId: {
            id = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tags_view;
            TagsView tagsView = (TagsView) ViewBindings.findChildViewById(rootView, id);
            if (tagsView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of any other type fails here with
            // ClassCastException.
            return new ItemFrameBinding((FrameLayout) rootView, textView, tagsView);
        }
        // Turns the numeric id into its resource name, which makes the exception readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
