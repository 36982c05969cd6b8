/*
 * Builds a vertical table of tag rows from a list of row parameters and forwards tag taps to one
 * listener as a title and a key. The constructor inflates the layout and calls refresh, both
 * overridable. refresh clears the container and, if there is data, addTagViews creates, styles and
 * binds one row per entry. The key is the tag's entry in a string array when tagNamesResId is set,
 * and otherwise its index as text.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;

import androidx.core.content.ContextCompat;

public class TagsTableView extends LinearLayout
{
    public OnTagClickListener onTagClickListener;
    public int tagNamesResId;
    /**
     * Initialized at declaration, so it is already an empty list when the constructor's call
     * reaches a subclass override.
     */
    public List<TagsRowView.TagsRowParam> tagInfos = new ArrayList<>();

    /**
     * Interface for taps events on tags.
     */
    public interface OnTagClickListener
    {
        void onTagClick(String tagTitle, String tagId);
    }


    public TagsTableView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateLayout(context);
    }

    public void inflateLayout(Context context)
    {
        inflate(context, R.layout.view_tagstable, this);
        refresh();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener)
    {
        this.onTagClickListener = onTagClickListener;
    }

    public void setTagsTableInfo(List<TagsRowView.TagsRowParam> tagsRowInfos)
    {
        // A null list is accepted and simply leaves the table empty.
        tagInfos = tagsRowInfos;
        refresh();
    }

    public void refresh()
    {
        LinearLayout tagsContainer = (LinearLayout) findViewById(R.id.tags_container);
        tagsContainer.removeAllViews();

        if (tagInfos == null || tagInfos.isEmpty())
        {
            return;  // 何もしない
        }

        addTagViews();
    }


    public void addTagViews()
    {
        // Does not clear the container itself; a caller other than refresh adds rows on top of any
        // already present.
        LinearLayout tagsContainer = (LinearLayout) findViewById(R.id.tags_container);
        for (int i = 0; i < tagInfos.size(); i++)
        {
            TagsRowView rowView = new TagsRowView(getContext());
            // The last row gets its own background and extra bottom padding; each row's tag holds
            // its position.
            if (i == tagInfos.size() - 1)
            {
                rowView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tag_last_background));
                rowView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.tag_last_padding));
            }
            else
            {
                rowView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tag_background));
            }
            rowView.setTag(i);
            tagsContainer.addView(rowView);

            TagsView tagsView = (TagsView) rowView.findViewById(R.id.tags_view);
            tagsView.setOnTagsClickListener((TagsView.OnTagClickListener) (tag) -> notifyTagClick(tag));
            rowView.bind(tagInfos.get(i));
        }
    }

    private void notifyTagClick(TagsView.TagsParam selectedTag)
    {
        if (onTagClickListener != null)
        {
            String tagName;
            String key;
            // Zero means no name array is set: for a tag with index 3, the key is the fourth entry
            // of the array when one is set, and "3" otherwise.
            if (tagNamesResId != 0)
            {
                tagName = selectedTag.getText();
                key = getResources().getStringArray(tagNamesResId)[selectedTag.getIndex()];
            }
            else
            {
                tagName = selectedTag.getText();
                key = String.valueOf(selectedTag.getIndex());
            }
            onTagClickListener.onTagClick(tagName, key);
        }
    }
}
