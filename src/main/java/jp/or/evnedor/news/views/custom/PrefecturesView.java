/*
 * Shows prefecture tags grouped into one row per region, all read from array resources. The base
 * constructor calls the overridden inflateLayout: the base step inflates the layout and runs
 * refresh while tagInfos is still empty, then the rows are built and added here. A tap reports the
 * prefecture's entry in the short-name array as the key.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;

public class PrefecturesView extends TagsTableView
{
    public PrefecturesView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void inflateLayout(Context context)
    {
        super.inflateLayout(context);
        loadPrefectures();
        addTagViews();
    }

    /**
     * Unlike the base version it never rebuilds rows: it rebinds the existing rows, and returns
     * unchanged when the list size differs from the row count.
     */
    @Override public void refresh()
    {
        if (tagInfos == null || tagInfos.isEmpty())
        {
            return;  // 何もしない
        }

        LinearLayout container = (LinearLayout) findViewById(R.id.tags_container);
        if (tagInfos.size() != container.getChildCount())
        {
            return;  // 何もしない
        }

        for (int i = 0; i < container.getChildCount(); i++)
        {
            TagsRowView rowView = (TagsRowView) container.getChildAt(i);
            rowView.bind(tagInfos.get(i));
        }
    }

    public void loadPrefectures()
    {
        tagNamesResId = R.array.all_contents_prefecture_short_name_list;
        String[] regionNames = getResources().getStringArray(R.array.all_contents_region_list);
        TypedArray prefecturesArray = getResources().obtainTypedArray(R.array.all_contents_prefecture_list);

        buildTagGroups(regionNames, prefecturesArray);
    }

    public void buildTagGroups(String[] groupNames, TypedArray prefecturesArray)
    {
        int idx = 0;
        for (int i = 0; i < groupNames.length; i++)
        {
            // Region i uses the name array whose resource id is at position i of the prefecture
            // array.
            int prefecturesArrayResId = prefecturesArray.getResourceId(i, 0);
            String[] prefectureNames = getResources().getStringArray(prefecturesArrayResId);
            List<TagsView.TagsParam> prefectures = new ArrayList<>();
            for (int j = 0; j < prefectureNames.length; j++)
            {
                prefectures.add(new TagsView.TagsParam(idx, prefectureNames[j], 5, false));
                // The index keeps counting across regions: if the first region has one prefecture,
                // the second region's first tag gets index 1, which is its position in the
                // short-name array.
                ++idx;
            }
            tagInfos.add(new TagsRowView.TagsRowParam(prefectures, groupNames[i]));
        }
        prefecturesArray.recycle();
    }
}
