/*
 * Builds a vertical table of rows from a list of row data. The constructor inflates the container
 * layout, reads an optional title width from the XML attributes and renders the rows.
 * setMultiLineTableInfo replaces the list and renders again. Each render discards every existing
 * row view and creates one MultiLineTableRowView per entry, and all rows share the same title
 * width. The last row gets its own background and bottom padding.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import androidx.core.content.ContextCompat;
import jp.or.evnedor.news.R;

public class MultiLineTableView extends LinearLayout {

    public List<MultiLineTableRowView.MultiLineTableRowInfo> rowInfos;

    public int titleWidth = 0;

    public final void initView(Context context, AttributeSet attrs) {
        View.inflate(context, 2131558661, this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiLineTableView);
            // Reads index 0 of the MultiLineTableView styleable. When that attribute is absent,
            // the width falls back to a dimension resource, so titleWidth stays 0 only when attrs
            // is null.
            titleWidth = typedArray.getDimensionPixelSize(0,
                    getResources().getDimensionPixelSize(2131165279));
            typedArray.recycle();
        }

        // At construction rowInfos is still null, so this call only clears the container.
        refreshRows();
    }

    public final void refreshRows() {
        LinearLayout rowContainer = findViewById(R.id.rowContainer);
        rowContainer.removeAllViews();

        if (rowInfos == null || rowInfos.isEmpty()) {
            return;
        }
        for (int i=0; i < rowInfos.size(); i++) {
            MultiLineTableRowView rowView = new MultiLineTableRowView(this.getContext());
            rowView.setTitleWidth(this.titleWidth);
            // 最後の行を特別扱いする
            if (i == rowInfos.size()-1) {
                rowView.setBackground(ContextCompat.getDrawable(getContext(), 2131231280));
                rowView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(2131166020));
            } else {
                rowView.setBackground(ContextCompat.getDrawable(getContext(), 2131231278));
            }

            // The tag stores the row's position in the list, from 0 to size - 1.
            rowView.setTag(i);
            rowContainer.addView(rowView);
            rowView.setMultiLineTableRowInfo(rowInfos.get(i));
        }
    }


    public MultiLineTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setMultiLineTableInfo(List<MultiLineTableRowView.MultiLineTableRowInfo> rowInfos) {
        this.rowInfos = rowInfos;
        refreshRows();
    }
}
