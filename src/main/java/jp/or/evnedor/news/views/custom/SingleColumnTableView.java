/*
 * Shows a titled block of text by inflating a data-binding layout and filling its two text views
 * from a SingleColumnTableInfo. The info is stored and pushed to the views in one step, and the
 * outline and title colors can be changed afterwards. The info class can also merge a list of
 * lines into one newline-separated body.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.List;

import jp.or.evnedor.news.R;

import app.binding.TwoTextBaseBinding;

public class SingleColumnTableView extends LinearLayout
{
    public TwoTextBaseBinding binding;
    public SingleColumnTableInfo info;

    public SingleColumnTableView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public void setSingleColumnTableInfo(SingleColumnTableInfo singleColumnTableInfo)
    {
        // updateTexts reads info directly, so a null argument fails there with a
        // NullPointerException.
        info = singleColumnTableInfo;
        updateTexts();
    }

    public final void initView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_single_column_table, this, false);
        addView(binding.getRoot());
    }

    public final void updateTexts()
    {
        // The title goes to secondText and the body to firstText; only the body's selectability is
        // configurable.
        binding.secondText.setText(info.getTitle());
        binding.firstText.setText(info.getBody());
        binding.firstText.setTextIsSelectable(info.isSelectable());
    }

    public void setLineBackgroundColor(int color)
    {
        // Only a LayerDrawable background is recolored, and its layer with id
        // single_table_view_body must be a GradientDrawable for the cast to succeed; any other
        // background makes this a no-op.
        LayerDrawable drawable = getBackground() instanceof LayerDrawable ? (LayerDrawable) getBackground() : null;
        if (drawable != null)
        {
            GradientDrawable body = (GradientDrawable) drawable.findDrawableByLayerId(R.id.single_table_view_body);
            // 1 dp converted to pixels and truncated, e.g. 2 px at density 2.0 and 1 px at density
            // 1.5.
            int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
            body.setStroke(strokeWidth, color);
        }
    }

    /**
     * タイトルの背景カラーを設定します
     *
     * @param color セットするカラー
     */
    public void setTitleBackgroundColor(int color)
    {
        binding.secondText.setBackgroundColor(color);
    }

    public static class SingleColumnTableInfo implements Serializable
    {
        public final String title;
        public final String body;
        public final boolean selectable;

        public SingleColumnTableInfo(String title, String body)
        {
            this.title = title;
            this.body = body;
            // The two-argument form always gives non-selectable body text.
            this.selectable = false;
        }

        /**
         * @param title   タイトル名
         * @param tagList ボディのテキストリスト
         */
        public SingleColumnTableInfo(String title, List<String> tagList, boolean selectable)
        {
            this.title = title;
            StringBuilder builder = new StringBuilder();
            // Lines are joined with a newline between them and none after the last, so [A, B, C]
            // gives A\nB\nC; a null or empty list gives an empty body.
            if (tagList != null)
            {
                for (int i = 0; i < tagList.size(); i++)
                {
                    builder.append(tagList.get(i));
                    if (i != tagList.size() - 1)
                    {
                        builder.append("\n");
                    }
                }
            }
            this.body = builder.toString();
            this.selectable = selectable;
        }

        public String getTitle()
        {
            return title;
        }

        public String getBody()
        {
            return body;
        }

        public boolean isSelectable()
        {
            return selectable;
        }
    }
}
