/*
 * Hosts every settings screen in one activity by swapping fragments into a single frame container,
 * then sets the toolbar title and menu from whichever fragment ends up on top. The presenter is
 * attached as the view between onStart and onStop and calls the view methods here, and most of
 * those push one specific screen through showFragment. System back, the toolbar navigation icon
 * and a swipe gesture all lead to goBack, which pops one screen or finishes the activity at the
 * root. A second container holds an overlay fragment, and whether it is shown decides the status
 * bar colour. Back stack changes refresh the toolbar only while resumed, because the listener is
 * added in onResume and removed in onPause.
 */
package jp.or.evnedor.news.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SupportErrorDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import app.home.SettingsPresenter;

import java.util.List;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.fragments.setting.SettingTrackingFragment;
import jp.or.evnedor.news.models.AreaType;
import jp.or.evnedor.news.models.PlayServiceUsageType;

import app.views.AreaView;
import app.views.WidgetView;

import app.binding.ToolbarFrameBinding;

import news.ui.Screen;
import news.ui.PrivacyNoticeFragment;
import news.ui.ErrorDialogFragment;

import app.screens.TutorialFragment;
import app.screens.InfoFragment;
import app.screens.FaqFragment;
import app.screens.NoticeFragment;
import app.screens.PushSettingsFragment;
import app.screens.AreaListFragment;
import app.screens.AreaFragment;
import app.screens.StationFragment;
import app.screens.LicenseFragment;
import app.screens.AreaListFragment2;

import app.di.DataComponent;
import analytics.Tracker2;
import gesture.SwipeTouchListener;
import app.event.EventBus2;
import app.event.PlayServicesUpdateEvent;

public class SettingActivity extends AppCompatActivity implements AreaView, WidgetView, FragmentManager.OnBackStackChangedListener {
    /**
     * Valid only from onCreate until onDestroy, which unbinds it and sets it to null.
     */
    public ToolbarFrameBinding binding;
    public Tracker2 analytics;
    /**
     * Built in onCreate from the config repository and agreement settings; it drives navigation by
     * calling back into the view methods below.
     */
    public SettingsPresenter trackingHelper;

    public int selectedArea;
    public int menuState;
    public int titleState;

    /**
     * Overlay shown in the tutorial container, or null when none is shown; showAreaError reuses it
     * and resetStatusBar removes and clears it.
     */
    public TutorialFragment contentFragment;
    public FragmentManager fragmentManager;
    public SwipeTouchListener touchHelper;

    /**
     * Enabled from construction, so system back always goes through goBack instead of the default
     * finish.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            goBack();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        analytics = ((NewsApplication) getApplication()).getAppGraph().getTracker();
        fragmentManager = getSupportFragmentManager();
        DataComponent app = ((NewsApplication) getApplication()).getAppGraph().getCoreComponent();
        // Created in onCreate, so it exists before onStart attaches this activity as its view.
        trackingHelper = new SettingsPresenter(app.getConfigDataRepository(), app.getAgreementSettings());

        // 通常のナビゲーション
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolbar.setNavigationOnClickListener(this::handleNavigationClick);

        // 最初の画面表示
        if (savedInstanceState == null) {
            // The root screen is committed without a back stack entry (see showFragment), so a
            // back stack count of zero always means the root is on top.
            showFragment(AreaListFragment2.newInstance(), Screen.SETTING.name());

        } else {
            // After recreation the FragmentManager restores the fragments itself; only the overlay
            // reference has to be fetched again so that resetStatusBar can still remove it.
            Fragment fragment = fragmentManager.findFragmentById(R.id.tutorial_container);
            if (fragment instanceof TutorialFragment) {
                contentFragment = (TutorialFragment) fragment;
            }
        }

        // On first launch the commit above has not run yet, so the container is still empty; the
        // null case maps to the settings title, which matches the root screen anyway.
        updateTitleAndMenu();
        touchHelper = new SwipeTouchListener(this) {
            @Override
            public void onSwipe() {
                goBack();
            }
        };
        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
        binding = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to the swipe detector before normal dispatch, and its result is
        // ignored so child views still get the event.
        touchHelper.getGestureDetector().onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the code passed to getErrorDialog in showPlayServicesError; the
        // outcome is broadcast as a location-related Play services update.
        if (requestCode == 0) {
            boolean success = resultCode == Activity.RESULT_OK;
            EventBus2.getInstance().post(new PlayServicesUpdateEvent(success, PlayServiceUsageType.LOCATION));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed while paused so that back stack changes made in the background do not touch the
        // toolbar.
        fragmentManager.removeOnBackStackChangedListener(this);
        this.analytics.endPage(Tracker2.PageType.SETTING);
    }

    @Override
    public void onResume() {
        this.analytics.startPage(Tracker2.PageType.SETTING);
        super.onResume();
        fragmentManager.addOnBackStackChangedListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with detachView in onStop, so the presenter only calls back while the activity is
        // started.
        trackingHelper.attachView(this);
    }

    @Override
    public void onStop() {
        trackingHelper.detachView();
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key interaction pauses the tracker.
        analytics.pauseTracking();
    }

    @Override
    public void onBackStackChanged() {
        updateTitleAndMenu();
    }

    private void handleNavigationClick(View view) {
        goBack();
    }

    @Override
    public void showAreaLoading() {
        // Each view callback from here on opens one fixed screen, and its Screen name serves as
        // both the fragment tag and the back stack entry name; this one opens the license screen.
        showFragment(LicenseFragment.newInstance(), Screen.SETTING_TERMS.name());
    }

    @Override
    public void hideAreaLoading() {
        showFragment(PushSettingsFragment.newInstance(), Screen.SETTING_NOTIFICATION.name());
    }

    @Override
    public void refreshArea() {
        showFragment(InfoFragment.newInstance(), Screen.SETTING_ABOUT_APP.name());
    }

    @Override
    public void showAreaTitle(String title) {
        showFragment(FaqFragment.newInstance(title), Screen.SETTING_QUESTION.name());
    }

    @Override
    public void showAreaName(String url) {
        showFragment(NoticeFragment.newInstance(url), Screen.SETTING_NOTICE.name());
    }

    @Override
    public void showMap() {
        showFragment(StationFragment.newInstance(), Screen.SETTING_SELECT_STATION.name());
    }

    @Override
    public void hideMap() {
        // Resolving first means startActivity is only called when some activity handles the
        // display settings action, so no ActivityNotFoundException is thrown.
        Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Unlike showFragment, this adds an untagged fragment under an unnamed back stack entry; its
     * toolbar title comes from the fragment's own getTitle.
     */
    public void showAreaStationList(String title, final AreaType type, List stations) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.frame_container, AreaListFragment.newInstance(title, type, stations), null);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void showAreaDetail() {
        // 設定画面が現在表示されている場合のみ、ダイアログを表示
        Fragment fragment = fragmentManager.findFragmentById(R.id.frame_container);
        // Any other fragment on top makes this call do nothing.
        if (fragment instanceof AreaListFragment2) {
            ((AreaListFragment2) fragment).showThemeDialog();
        }
    }

    @Override
    public void hideAreaDetail() {
        showFragment(SettingTrackingFragment.newInstance(), Screen.SETTING_TRACKING.name());
    }

    @Override
    public void setAreaType(AreaType t) {
        // Stays null for any AreaType other than the three cases, and the isEmpty check then skips
        // navigation; a null argument throws from the switch.
        String name = null;

        switch (t) {
            case AREA1:
                name = Screen.SETTING_SELECT_AREA1.name();
                break;
            case AREA2:
                name = Screen.SETTING_SELECT_AREA2.name();
                break;
            case AREA3:
                name = Screen.SETTING_SELECT_AREA3.name();
                break;
        }

        if (!TextUtils.isEmpty(name)) {
            showFragment(AreaFragment.newInstance(t), name);
        }
    }

    @Override
    public void showAreaSelector() {
        showFragment(PrivacyNoticeFragment.newInstance(false), Screen.SETTING_PRIVACY_ABOUT.name());
    }

    @Override
    public void hideAreaSelector() {
        showError(getString(R.string.tracking_not_auth), false);
    }

    @Override
    public void showAreaEmpty() {
        showError(getString(R.string.tracking_not_found), false);
    }

    @Override
    public void showAreaError() {
        // Reuses an existing overlay instance, so repeated calls replace the container with the
        // same fragment.
        if (contentFragment == null) {
            contentFragment = TutorialFragment.newInstance();
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Not added to the back stack, so back presses never remove the overlay; only
        // resetStatusBar does.
        ft.replace(R.id.tutorial_container, contentFragment);
        ft.commit();

        // ステータスバーの色
        Window window = getWindow();
        // Drawing system bar backgrounds must be on and translucent status off for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getStatusBarColorFromTheme());
    }

    /**
     * With showDialog true the message goes into a tagged error dialog; otherwise it shows as a
     * short snackbar anchored to the frame container.
     */
    public void showError(String str, boolean showDialog) {
        if (showDialog) {
            ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(str);
            dialog.show(getSupportFragmentManager(), Screen.ERROR_DIALOG.name());

        } else {
            Snackbar.make(binding.frameContainer, str, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWidget() {
        // Turns this view event into a notification-settings click on the presenter.
        trackingHelper.onItemClick(SettingsPresenter.SettingItem.SETTING_NOTIFICATION);
    }

    @Override
    public void hideWidget() {
        resetStatusBar();
    }

    @Override
    public void showWidgetError() {
        trackingHelper.onItemClick(SettingsPresenter.SettingItem.SETTING_SELECT_AREA1);
    }

    public void setTitleState(int _titleState) {
        titleState = _titleState;
    }

    public void setMenuState(int _menuState) {
        menuState = _menuState;
    }

    public void setSelectedArea(int _selected) {
        selectedArea = _selected;
    }

    /**
     * Every screen except the root is pushed under its name, so each one can be popped back to the
     * root: root then FAQ gives a count of 1, and going back from there triggers goBack's refresh.
     */
    public final void showFragment(Fragment fragment, String name) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.frame_container, fragment, name);

        if (!(fragment instanceof AreaListFragment2)) {
            ft.addToBackStack(name);
        }

        ft.commit();
    }

    public void popAllBackStack() {
        // 全てのバックスタックを抜く
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            // popBackStack is asynchronous, so these pops are only queued and run after this
            // method returns.
            fragmentManager.popBackStack();
        }
    }

    public void resetStatusBar() {
        // Tutorialフラグメントがある場合はドロップさせる
        if (contentFragment != null) {
            // Removal is committed outside the back stack, so it cannot be undone by going back.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(contentFragment);
            ft.commit();
        }

        contentFragment = null;

        // ステータスバーの色
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Unlike showAreaError, this uses the fixed colour rather than the theme's status bar
        // colour.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_two));

        trackingHelper.refreshStation();
    }

    public final int getStatusBarColorFromTheme() {
        // Reads statusBarColor from AppTheme and falls back to black_two when the attribute is not
        // set; the TypedArray must be recycled after reading.
        TypedArray array = obtainStyledAttributes(R.style.AppTheme, new int[]{android.R.attr.statusBarColor});

        int color = array.getColor(0, ContextCompat.getColor(this, R.color.black_two));
        array.recycle();

        return color;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public SettingsPresenter getTrackingHelper() {
        return trackingHelper;
    }

    public void goBack() {
        // Read before popping; a count of 1 means this pop lands on the root screen.
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            // The immediate pop is finished before the presenter reloads, so it sees the root
            // screen as current.
            fragmentManager.popBackStackImmediate();

            // 最後のバックスタックを抜けてルート画面に戻る場合のみ再取得
            if (backStackCount == 1) {
                trackingHelper.onAreaSelected();
                trackingHelper.onStationResult();
            }

        } else {
            // Already at the root: the presenter refreshes, then the activity closes.
            trackingHelper.refreshStation();
            finish();
        }
    }

    public void showPlayServicesError(int status) {
        // Request code 0 ties the dialog's result to onActivityResult; a null dialog means nothing
        // is shown.
        Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                this,
                status,
                0);

        if (dialog != null) {
            SupportErrorDialogFragment errorDialog = SupportErrorDialogFragment.newInstance(
                    dialog, SettingActivity::onDialogClosed);

            errorDialog.show(getSupportFragmentManager(), errorDialog.getTag());
        }
    }

    /**
     * Required as the cancel listener for the error dialog fragment; closing the dialog has no
     * effect.
     */
    public static void onDialogClosed(DialogInterface dialog) {
        // Doing nothing when the play service availability dialog is closed
    }

    public final void updateTitleAndMenu() {
        final String title;
        // Stays 0 unless the push settings screen is on top; 0 means the toolbar gets no menu.
        int updateMenu = 0;
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.frame_container);

        if (currentFragment == null || currentFragment instanceof AreaListFragment2) {
            title = getString(R.string.title_setting);

        } else if (currentFragment instanceof StationFragment) {
            title = getString(R.string.title_notification_station);

        } else if (currentFragment instanceof AreaFragment) {
            // AREA2 uses the area-1 title and AREA3 the area-2 title; AREA1 and any other type
            // fall to the main area-list title.
            AreaType type = ((AreaFragment) currentFragment).getAreaType();
            int resourceId;

            switch (type) {
                case AREA2:
                    resourceId = R.string.title_area_list_area_1;
                    break;

                case AREA3:
                    resourceId = R.string.title_area_list_area_2;
                    break;

                default:
                    resourceId = R.string.title_area_list_main;
                    break;
            }

            title = getString(resourceId);

        } else if (currentFragment instanceof PushSettingsFragment) {
            // The fragment's current position is used directly as the menu resource id passed to
            // inflateMenu.
            updateMenu = ((PushSettingsFragment) currentFragment).getCurrentPosition();
            title = getString(R.string.title_push);

        } else if (currentFragment instanceof NoticeFragment) {
            title = getString(R.string.title_notice);

        } else if (currentFragment instanceof LicenseFragment) {
            title = getString(R.string.title_license);

        } else if (currentFragment instanceof FaqFragment) {
            title = getString(R.string.title_faq);

        } else if (currentFragment instanceof InfoFragment) {
            title = getString(R.string.title_info);

        } else if (currentFragment instanceof AreaListFragment) {
            title = ((AreaListFragment) currentFragment).getTitle();

        } else if (currentFragment instanceof SettingTrackingFragment) {
            title = getString(R.string.title_setting_tracking);

        } else if (currentFragment instanceof PrivacyNoticeFragment) {
            title = getString(R.string.title_privacy_notice_option);

        } else {
            // Any fragment not matched above gets an empty title.
            title = "";
        }

        applyToolbar(title, updateMenu);
    }

    public final void applyToolbar(String title, int updateMenuId) {
        new StringBuilder().append("title :").append(title).append(", updateMenu : ").append(updateMenuId);
        binding.toolbar.setTitle(title);
        // Always cleared first, so a menu from the previous screen never stays on a screen that
        // has none.
        binding.toolbar.getMenu().clear();

        if (updateMenuId != 0) {
            binding.toolbar.inflateMenu(updateMenuId);
        }
    }

    @Override
    public void refreshWidget() {
        trackingHelper.onItemClick(SettingsPresenter.SettingItem.SETTING_SELECT_STATION);
    }
}
