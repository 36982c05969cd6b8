/*
 * Gives typed access to a ConstraintLayout holding an icon and a label, built by bind from an
 * already inflated root. bind uses the root itself as the container. It then looks up the icon and
 * the label by id, in that order, and returns a binding only when both are found. The class holds
 * no data and no state beyond the four view references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class IconTextLayoutBinding {

    // views
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;

    public IconTextLayoutBinding(final ConstraintLayout root
        , final ConstraintLayout container
        , final ImageView icon
        , final TextView label
    ) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Throws ClassCastException if root is not a ConstraintLayout. id always holds the last id
     * looked up, so the exception names the view that was missing. For example, if the icon is
     * found but the label is not, the message carries the label id's resource name. The root and
     * container fields end up referring to the same view.
     */
    public static IconTextLayoutBinding bind(View root) {
        int id;
        ConstraintLayout container;
        ImageView icon;
        TextView label;
        {
            container = (ConstraintLayout) root;
            {
                id = 2131362479;
                icon = (ImageView) ViewBindings.findChildViewById(root, id);
                if(icon != null) {
                    {
                        id = 2131362480;
                        label = (TextView) ViewBindings.findChildViewById(root, id);
                        if(label != null) {
                            return new IconTextLayoutBinding(
                                (ConstraintLayout)  root,
                                (ConstraintLayout)  container,
                                (ImageView)  icon,
                                (TextView)  label
                            );
                        }
                    }
                }
            }
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
