/*
 * Custom layout that inflates its balloon layout through data binding and shows a fresh
 * BalloonViewModel. On a click it hands the current model to the optional listener and then swaps
 * in a new empty one. Callers can read, replace or reset the bound model at any time.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.binding.ImageGuidelineBinding;

import jp.or.evnedor.news.R;

import app.viewmodel.BalloonViewModel;

public class BalloonView extends ConstraintLayout {

    public interface BalloonListener {
        void onBalloonClick(BalloonViewModel viewModel);
    }
    public ImageGuidelineBinding binding;
    public BalloonListener listener;

    public BalloonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated without attaching, so the binding's root can be added as a child explicitly on
        // the next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_balloon, this, false);
        addView(binding.getRoot());
        binding.getRoot().setOnClickListener(this::onBalloonClicked);
        binding.setBalloon(new BalloonViewModel());
    }

    private void onBalloonClicked(View view) {
        BalloonViewModel viewModel = binding.getBalloon();
        if (listener != null) {
            listener.onBalloonClick(viewModel);
        }
        // The reset runs after the listener, so the listener receives the model as it was when
        // clicked.
        resetViewModel();
    }

    public void resetViewModel() {
        binding.setBalloon(new BalloonViewModel());
    }

    public BalloonViewModel getBalloonViewModel() {
        return binding.getBalloon();
    }

    public void setBalloonViewModel(BalloonViewModel viewModel) {
        binding.setBalloon(viewModel);
    }

    public void setListener(BalloonListener listener) {
        this.listener = listener;
    }
}
