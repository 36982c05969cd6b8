/*
 * Lists related content items as a vertical column: a header, then one bound summary row per item
 * with divider views between them, or nothing at all when the list is null or empty. Tapping a row
 * disables every child of this view, opens that item's content, and re-enables the children 750 ms
 * later through the shared enableAction runnable.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.R;

import app.viewmodel.RecommendContentViewModel;

import app.binding.SummaryBinding2;

/**
 * 関連情報表示用
 */
public class RecommendsView extends LinearLayout
{
    public LayoutInflater inflater;
    /**
     * One shared instance, so removeCallbacks can cancel an earlier pending re-enable that was
     * posted with the same runnable.
     */
    public Runnable enableAction = this::enableViews;

    public RecommendsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public void setRecommends(List<RecommendContentViewModel> recommends)
    {
        // Old rows are cleared first, so repeated calls replace the content rather than append to
        // it.
        removeAllViews();
        if (recommends == null || recommends.isEmpty())
        {
            setVisibility(View.GONE);
        }
        else
        {
            setVisibility(View.VISIBLE);
            addView(createHeader());
            for (RecommendContentViewModel recommend : recommends)
            {
                setRecommend(recommend);
                // A divider follows an item unless indexOf puts it at the last position, so three
                // distinct items give header, item, divider, item, divider, item.
                if (recommends.indexOf(recommend) != (recommends.size() - 1))
                    addView(createDivider());
            }
        }
    }

    private void setRecommend(RecommendContentViewModel viewModel)
    {
        // Relies on inflater, which initView sets from the constructor.
        SummaryBinding2 binding = SummaryBinding2.inflate(inflater, null, false);
        binding.setItem(viewModel);
        bindClick(binding.getRoot(), viewModel);
        binding.executePendingBindings();
        addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final View createHeader()
    {
        return inflater.inflate(R.layout.view_recommendlist_title, this, false);
    }

    public final View createDivider()
    {
        View divider = new View(getContext());
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        divider.setBackgroundResource(R.drawable.summary_divider_line);
        return divider;
    }

    public final void initView(Context context)
    {
        setOrientation(VERTICAL);
        this.inflater = LayoutInflater.from(context);
    }

    public final void bindClick(View view, RecommendContentViewModel viewModel)
    {
        view.setOnClickListener(v -> onRecommendClicked(viewModel, v));
    }

    private void onRecommendClicked(RecommendContentViewModel viewModel, View view)
    {
        // Disabled children ignore taps, so a second tap within the 750 ms window cannot open
        // content again; dropping any pending re-enable first restarts that window.
        view.removeCallbacks(enableAction);
        setEnableRecommendsView(false);
        view.postDelayed(enableAction, TimeUnit.MILLISECONDS.toMillis(750));
        viewModel.openContent(getContext(), Boolean.FALSE);
    }

    private void setEnableRecommendsView(boolean enable)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            getChildAt(i).setEnabled(enable);
        }
    }

    private void enableViews()
    {
        setEnableRecommendsView(true);
    }
}
