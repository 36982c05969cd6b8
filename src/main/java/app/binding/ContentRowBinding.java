/*
 * A view binding for the content_row layout that holds the root LinearLayout, a thumbnail
 * ImageView and a title TextView. bind looks up both children by id and throws if either one is
 * missing. inflate always inflates without attaching, optionally adds the view to the parent, and
 * then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import jp.or.evnedor.news.R;

public final class ContentRowBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    public ContentRowBinding(@NonNull LinearLayout container,
                      @NonNull ImageView thumbnail,
                      @NonNull TextView title) {
        this.container = container;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * The root must be a LinearLayout because of the cast. id records which lookup is in progress,
     * so the exception names the first missing view: the thumbnail if it is absent, otherwise the
     * title.
     */
    public static ContentRowBinding bind(View root) {
        int id = R.id.thumbnail;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, R.id.thumbnail);
        if (thumbnail != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
            if (title != null)
                return new ContentRowBinding((LinearLayout) root, thumbnail, title);
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ContentRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than the parent, so
        // bind receives the right view. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.content_row, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
