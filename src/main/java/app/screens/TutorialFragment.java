/*
 * Shows a three-page tutorial in a ViewPager. The pages and the current page index live in a
 * carousel view model bound to the layout. Each page carries an image, two strings and a button
 * handler. The page handlers and the skip handler pass control to the hosting activity, which must
 * implement WidgetView, and each action starts by hiding the widget. The pager listener keeps the
 * view model's index in step with the visible page, and the listener and adapter are removed in
 * onDestroyView before the binding is released.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import app.binding.ContentFrameBinding;
import app.viewmodel.TutorialItem;
import app.viewmodel.WeatherCarouselViewModel;

import app.views.WidgetView;

import adapters.AreaPagerAdapter;

public class TutorialFragment
        extends Fragment
        implements ViewPager.OnPageChangeListener {

    public WeatherCarouselViewModel tutorialPages;
    public ContentFrameBinding binding;
    public AreaPagerAdapter pagerAdapter;

    public static TutorialFragment newInstance() {
        Bundle args = new Bundle();
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list order is the pager order: page 0 completes the tutorial, page 1 goes to the
        // next step, page 2 finishes, and the separate skip handler closes.
        tutorialPages = new WeatherCarouselViewModel(
                Arrays.asList(
                new TutorialItem(2131231355, getString(2131952154), getString(2131952157), this::onFirstStepClick),
                new TutorialItem(2131231356, getString(2131952156), getString(2131952159), this::onSecondStepClick),
                new TutorialItem(2131231357, getString(2131952155), getString(2131952158), this::onThirdStepClick)
        ),
                this::onSkipClick
        );
        binding = DataBindingUtil.inflate(inflater, 2131558504, container, false);
        binding.contentPagerInclude.setData(tutorialPages);
        // The adapter reads the same item list as the view model, so pager positions match
        // view-model indexes.
        this.pagerAdapter = new AreaPagerAdapter(tutorialPages.getItems());
        binding.contentPagerInclude.pager.setAdapter(pagerAdapter);
        binding.contentPagerInclude.pager.addOnPageChangeListener(this);

        // ViewPager does not call onPageSelected for its first page, so the current item is passed
        // to the view model once, after layout, through post.
        binding.contentPagerInclude.pager.post(this::selectCurrentPage);

        // The listener always returns true, so every touch on the content layout is consumed and
        // never reaches the views beneath it.
        binding.contentLayout.setOnTouchListener(TutorialFragment::onTouchBlocked);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener and the adapter are removed before unbind, so the pager stops calling back
        // into this fragment once its view is gone.
        binding.contentPagerInclude.pager.removeOnPageChangeListener(this);
        binding.contentPagerInclude.pager.setAdapter(null);
        binding.unbind();
        binding = null;
    }

    private void selectCurrentPage() {
        onPageSelected(binding.contentPagerInclude.pager.getCurrentItem());
    }

    public static boolean onTouchBlocked(View view, MotionEvent event) {
        return true;
    }

    private void onFirstStepClick(View view) {
        completeTutorial();
    }

    private void onSecondStepClick(View view) {
        goNext();
    }

    private void onThirdStepClick(View view) {
        finishTutorial();
    }

    private void onSkipClick(View view) {
        closeTutorial();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // not implemented
    }

    @Override
    public void onPageSelected(int i) {
        // Receives 0, 1 or 2. The index reaches the layout through the bound view model.
        tutorialPages.setIndex(i);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not implemented
    }

    /**
     * The four actions differ only in what follows hideWidget: goNext calls showWidgetError,
     * completeTutorial calls refreshWidget, finishTutorial calls showWidget, and closeTutorial
     * calls nothing more. Each one throws a RuntimeException when the host does not implement
     * WidgetView.
     */
    public final void goNext() {
        if (!(getActivity() instanceof WidgetView)) {
            throw new RuntimeException("must implements TutorialView");
        }
        ((WidgetView)getActivity()).hideWidget();
        ((WidgetView)getActivity()).showWidgetError();

    }

    public final void closeTutorial() {
        if (!(getActivity() instanceof WidgetView)) {
            throw new RuntimeException("must implements TutorialView");
        }
        ((WidgetView)getActivity()).hideWidget();
    }

    public final void completeTutorial() {
        if (!(getActivity() instanceof WidgetView)) {
            throw new RuntimeException("must implements TutorialView");
        }
        ((WidgetView)getActivity()).hideWidget();
        ((WidgetView)getActivity()).refreshWidget();
    }

    public final void finishTutorial() {
        if (!(getActivity() instanceof WidgetView)) {
            throw new RuntimeException("must implements TutorialView");
        }
        ((WidgetView)getActivity()).hideWidget();
        ((WidgetView)getActivity()).showWidget();
    }

}
