/*
 * Lists the archived flash-news items passed in through the NewsArchiveData intent extra, driven
 * by a presenter built from that data. The presenter is attached between onStart and onStop, sends
 * items back through showResults into the adapter, and gets each tapped item's view value through
 * checkCityCode. If the presenter calls showKeyword, the main activity opens for that code. System
 * back, the toolbar cross and showEmptyState all close the screen with a slide-down animation.
 */
package jp.or.evnedor.news.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.CityCodePresenter;

import java.util.List;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

import app.viewmodel.FlashNewsViewModel;

import app.views.SearchResultView;

import adapters.NewsItemAdapter;

import app.divider.OptionalLastDividerDecoration;

import app.binding.RecyclerToolbarBinding;

import analytics.Tracker2;

public class TickerArchiveActivity extends AppCompatActivity implements SearchResultView {
    public RecyclerToolbarBinding binding;
    public Tracker2 analytics;
    public NewsItemAdapter adapter;
    public CityCodePresenter archiveController;

    /**
     * Back closes the screen through showEmptyState, the same path the presenter can trigger.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showEmptyState();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticker_archive);
        analytics = ((NewsApplication) getApplication()).getAppGraph().getTracker();
        FlashNewsViewModel serializableExtra = (FlashNewsViewModel) getIntent().getSerializableExtra("NewsArchiveData");
        // When the extra is missing, an empty model is used, so the presenter never receives null.
        FlashNewsViewModel archiveData = serializableExtra == null ? new FlashNewsViewModel() : serializableExtra;
        archiveController = new CityCodePresenter(archiveData);

        // コントロール部など
        binding.toolbar.setLogo(null);
        binding.toolbar.setNavigationIcon(R.drawable.ic_ico_appbar_cross);
        binding.toolbar.setTitle(getString(R.string.ticker_archives));

        // 戻る処理
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        binding.toolbar.setNavigationOnClickListener(this::handleNavigationClick);

        // リスト表示の設定
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The last argument is passed on to the divider decoration, whose class name says the
        // divider after the last item is optional.
        binding.recycler.addItemDecoration(new OptionalLastDividerDecoration(this, R.drawable.news_list_divider, true));

        // アダプタ設定
        adapter = new NewsItemAdapter(this);
        // Taps go through onArchiveItemClicked to the presenter rather than being handled here.
        adapter.setListener(this::onArchiveItemClicked);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
        binding = null;
    }

    @Override
    public void onResume() {
        this.analytics.startPage(Tracker2.PageType.TICKER_ARCHIVE);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.analytics.endPage(Tracker2.PageType.TICKER_ARCHIVE);
    }

    @Override
    public void onStart() {
        super.onStart();
        archiveController.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detached after super.onStop, the reverse of the order SettingActivity uses.
        archiveController.detachView();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        analytics.pauseTracking();
    }

    @Override
    public void showResults(List someDataModels) {
        // Passes the presenter's list, as a raw List, straight to the adapter.
        adapter.setItems(someDataModels);
    }

    @Override
    public void showEmptyState() {
        finish();
        // Called after finish: 0 means no enter animation for the activity below, and this screen
        // slides down as it leaves.
        overridePendingTransition(0, R.anim.activity_slide_out_down);
    }

    @Override
    public void showKeyword(String code) {
        Intent intent = MainActivity.createIntent(this, code);
        // CLEAR_TOP brings an existing main activity in the task to the front and finishes the
        // activities above it, including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void onArchiveItemClicked(FlashNewsViewModel.FlashNewsItem viewModel) {
        archiveController.checkCityCode(viewModel.getView());
    }

    private void handleNavigationClick(View view) {
        // Calls the callback directly, so the cross button and system back behave the same.
        backCallback.handleOnBackPressed();
    }
}
