/*
 * Reuses the prefecture tag view with a different set of array resources. loadPrefectures sets
 * tagNamesResId and builds tag groups from those arrays.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;

public class OfficesView extends PrefecturesView {
    public OfficesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadPrefectures() {
        tagNamesResId = 2130903048;
        buildTagGroups(getResources().getStringArray(2130903040), getResources().obtainTypedArray(2130903046));
    }
}
