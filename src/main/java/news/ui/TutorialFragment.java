/*
 * Runs a three-page tutorial carousel in a ViewPager; the page list view model tracks the selected
 * index, which this fragment updates on every page change and once after layout. Both the last
 * page's start button and the skip action mark the tutorial completed in AgreementSettings and
 * then call the host activity, which must implement ProgressView. The binding and pager hookups
 * are released in onDestroyView.
 */
package news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import adapters.AreaPagerAdapter;

import app.binding.ContainerBinding;
import app.di.AppGraph;
import app.repository.AgreementSettings;
import app.viewmodel.TutorialItem;
import app.viewmodel.WeatherCarouselViewModel;
import app.views.ProgressView;

import jp.or.evnedor.news.NewsApplication;

public class TutorialFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private WeatherCarouselViewModel pageList;
    private ContainerBinding binding;
    private AreaPagerAdapter pagerAdapter;

    public static TutorialFragment newInstance() {
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the third page carries a button label and click handler; the first two pass null
        // for both, and the final argument is the skip action.
        pageList = new WeatherCarouselViewModel(Arrays.asList(
                new TutorialItem(2131231352, getString(2131952152), null, null),
                new TutorialItem(2131231353, getString(2131952153), null, null),
                new TutorialItem(2131231354, getString(2131952160), getString(2131952151), v -> TutorialFragment.this.onStartClick(v))
                ),
                v -> TutorialFragment.this.onSkipClick(v));

        binding = DataBindingUtil.inflate(inflater, 2131558506, container, false);
        binding.tutorial.setData(pageList);

        pagerAdapter = new AreaPagerAdapter(pageList.getItems());
        binding.tutorial.pager.setAdapter(pagerAdapter);
        binding.tutorial.pager.addOnPageChangeListener(this);
        // Posted so it runs after the pager is laid out; ViewPager does not call onPageSelected
        // for the initial page, so without this the view model index would not be set at start.
        binding.tutorial.pager.post(() -> TutorialFragment.this.syncCurrentPage());

        binding.container.setOnTouchListener((v, e) -> TutorialFragment.consumeTouch(v, e));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The listener and adapter are removed before the binding is dropped, so later page events
        // no longer reach this fragment.
        binding.tutorial.pager.removeOnPageChangeListener(this);
        binding.tutorial.pager.setAdapter(null);
        binding.unbind();
        binding = null;
    }

    private void syncCurrentPage() {
        onPageSelected(binding.tutorial.pager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions run from 0 to 2, matching the three items in pageList.
        pageList.setIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void onStartClick(View v) {
        finishTutorial();
    }

    private void onSkipClick(View v) {
        finishTutorial();
    }

    /**
     * Static, ignores both arguments and always returns true.
     */
    public static boolean consumeTouch(View target, MotionEvent event) {
        // ページングよりも背面のビューの操作を優先させないようにするためタッチをコンシュームする
        return true;
    }

    /**
     * Throws before saving anything if the host is not a ProgressView; the completion flag is
     * written before the host's hideProgress and showProgress calls.
     */
    private void finishTutorial() {
        final Activity activity = getActivity();
        if (!(activity instanceof ProgressView)) {
            throw new RuntimeException("must implements TutorialView");
        }

        AppGraph graph = ((NewsApplication)activity.getApplication()).getAppGraph();
        AgreementSettings settings = graph.getCoreComponent().getAgreementSettings();
        settings.markTutorialCompleted();

        ((ProgressView) activity).hideProgress();
        ((ProgressView) activity).showProgress();
    }

}
