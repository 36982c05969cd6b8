/*
 * Lists tsunami entries as one TsunamiView per entry, inside a container inflated from a layout.
 * Each call to setTsunamiInfo stores the list and rebuilds the container from scratch. During
 * construction the list is still null, so the container is only cleared.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import jp.or.evnedor.news.R;

import androidx.core.content.ContextCompat;

/**
 * 複数の津波情報を一覧表示するView
 */

public class TsunamiInfoView extends LinearLayout
{
    public List<TsunamiView.TsunamiInfo> infos;

    public TsunamiInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context)
    {
        inflate(context, R.layout.view_tsunami_info, this);
        addInfoViews();
    }

    public final void addInfoViews()
    {
        LinearLayout tagsContainer = (LinearLayout) findViewById(R.id.tsunami_info_container);
        // Clearing first keeps rows from piling up across repeated calls.
        tagsContainer.removeAllViews();

        if (infos == null || infos.isEmpty())
        {
            return;  // 何もしない
        }

        for (int i = 0; i < infos.size(); i++)
        {
            TsunamiView tsunamiView = new TsunamiView(getContext());
            // The last entry gets a distinct background and bottom padding; each view's tag holds
            // its position.
            if (i == infos.size() - 1)
            {
                tsunamiView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tag_last_background));
                tsunamiView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.tag_last_padding));
            }
            else
            {
                tsunamiView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tag_background));
            }
            tsunamiView.setTag(i);
            tagsContainer.addView(tsunamiView);
            tsunamiView.setTsunamiInfo(infos.get(i));
        }
    }

    public void setTsunamiInfo(List<TsunamiView.TsunamiInfo> infos)
    {
        // A null or empty list just clears the container.
        this.infos = infos;
        addInfoViews();
    }
}
