/*
 * Attaches the evacuation information table layout to this LinearLayout through data binding and
 * gives it a view model as its handler.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.TextInfoBinding;
import app.viewmodel.DisasterEvacuationViewModel;

import jp.or.evnedor.news.R;

public class EvacuationInformationTableView extends LinearLayout {
    public TextInfoBinding binding;
    public final void initView(final Context context) {
        // Inflated unattached and added right after, so the binding root becomes this layout's
        // child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_evacuation_information_table, this, false);
        addView(binding.getRoot());
    }

    public void setTableListener(final DisasterEvacuationViewModel.EvacuationViewModel listener) {
        binding.setHandler(listener);
    }

    public EvacuationInformationTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
