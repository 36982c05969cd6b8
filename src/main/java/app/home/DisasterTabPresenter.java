/*
 * Builds the list of disaster tabs (categories) shown by a HighlightView, keeps track of the
 * selected tab, and loads warning data for the registered areas and the current location into a
 * DisasterViewModel. loadCategories compares the repository's registered areas with the last set
 * it saw. When they differ, it rebuilds the tabs from the disaster_default_tabs resource, adds one
 * AREA tab per area right after the CURRENT tab, then calls loadDisasterData, which zips two
 * repository streams and merges the result into the view model. currentTab is the shared index
 * into categories, and the selection, JALERT add and remove, and state restore methods all shift
 * it to keep it in step with the list. The view, repositories and data source come in through
 * setters and must be set before loading.
 */
package app.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;

import analytics.Tracker2;

import app.di.CalendarProvider;

import app.event.AreaUpdatedEvent;
import app.event.EventBus2;
import app.event.ToastEvent;
import app.event.ToolbarEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.DisasterCategory;
import jp.or.evnedor.news.models.disaster.DisasterEachArea;
import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

import app.repository.AreaRepository;
import app.repository.AreaWarningRepository;
import app.repository.DisasterRepository;

import app.disaster.ui.DisasterDetailFragment3;
import app.disaster.ui.DownpoursDetailFragment;
import app.disaster.ui.RelatedInformationFragment;
import app.disaster.ui.TornadoListFragment;

import app.util.PrefectureCodes;
import app.util.TabTitles;

import app.viewmodel.DisasterAreaViewModel;
import app.viewmodel.DisasterDownpoursViewModel;
import app.viewmodel.DisasterTornadoDetailViewModel;
import app.viewmodel.DisasterTornadoViewModel;
import app.viewmodel.DisasterViewModel;
import app.viewmodel.DownpoursDetailViewModel;

import app.views.HighlightView;

public class DisasterTabPresenter implements SavedStateRegistry.SavedStateProvider {
    public HighlightView view;

    /**
     * Only the re-render subscription made by loadCategories is added here. Once detach disposes
     * the composite, RxJava disposes anything added to it later straight away.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Area set the tabs were last built from. Null means nothing is loaded yet (or reset was
     * called), which makes the next loadCategories rebuild.
     */
    public ArrayList<RegisteredArea> registeredAreas;
    public ArrayList<DisasterCategory> categories = new ArrayList<>();

    /**
     * Index into categories of the selected tab; every insert or removal before it must shift it.
     */
    public int currentTab = 1;
    /**
     * Local type asked for by selectTabByLocalType that no tab matched. updateDisasterViewModel
     * uses it once to pick a tab and then clears it.
     */
    public String pendingLocalType;
    public final Context context;

    public CalendarProvider dataSource;
    public DisasterRepository loader;
    public DisasterViewModel disasterViewModel;

    public AreaWarningRepository areaRepository;
    public Tracker2 repository;

    public DisasterTabPresenter(Context context) {
        this.context = context;
    }

    private void onAreaLoadError(Throwable throwable) {
        if (view != null) {
            view.showContent();
        }
    }

    private void onAreaLoadComplete() {
        if (view != null) {
            view.showContent();
        }
    }

    /**
     * first comes from loader.fetchWarningsForAreas and second from
     * areaRepository.fetchWarningsFor; DisasterAreaViewModel.fromAreas joins them into one map.
     */
    private Map mergeDisasterMaps(Pair data) {
        return DisasterAreaViewModel.fromAreas(context, (Map) data.first, (Map) data.second);
    }

    /**
     * Needs dataSource and disasterViewModel set by the time the zipped stream emits.
     */
    private void onDisasterMapLoaded(Map areaMaps) {
        disasterViewModel.updateAreas(dataSource.getCalendar(), areaMaps);
        if (view != null) {
            view.showHighlight(disasterViewModel);
        }
    }

    /**
     * 地域設定データを読み込み、必要に応じてタブ一覧を作り直す
     *
     * @param areaSource データソース
     * @param localType  選択するタブのローカルタイプ
     */
    public void loadCategories(AreaRepository areaSource, String localType) {
        // 前回のセットと差分があるかどうか
        boolean isChanged;

        // Read once here for the comparison; the rebuild below reads the repository again.
        List<RegisteredArea> areas = areaSource.getAllRegisteredAreas();

        if (registeredAreas != null) {
            // With equal counts, entries are compared in order. A different city code counts as a
            // change. A detail city code is compared only when the previous entry had one, so
            // going from a null detail code to any value is not a change.
            if (registeredAreas.size() == areas.size()) { // 前回のセットと個数、リストが一致するか
                int size = registeredAreas.size();

                boolean same = true;
                for (int i = 0; i < size; i++) {
                    RegisteredArea before = registeredAreas.get(i);
                    RegisteredArea current = areas.get(i);
                    if (!before.getCityCode().equals(current.getCityCode())) {
                        same = false;
                    } else if (before.getDetailCityCode() != null && !before.getDetailCityCode().equals(current.getDetailCityCode())) {
                        same = false;
                    }
                    if (!same) {
                        break;
                    }
                }
                isChanged = !same;
            } else {
                // The count changed, so currentTab is moved first so it still points at the same
                // tab. This matters because resolveTabIndex falls back to currentTab when
                // localType is null.
                isChanged = true;
                // Needs currentTab to be a valid index into the old categories list.
                DisasterCategory category = categories.get(currentTab);
                // A selected AREA tab is found again by its order number. The new index is list
                // position + 1, and it falls back to 1 when no area matches. Example: the selected
                // area has order 3 and is now at position 2, so currentTab becomes 3.
                if (category.getType() == DisasterCategory.Type.AREA) {
                    RegisteredArea area = category.getRegisteredArea();
                    int orderNumber = area != null ? area.getOrder() : 0;
                    int index = 1;

                    int size = areas.size();
                    for (int i = 0; i < size; i++) {
                        RegisteredArea current = areas.get(i);
                        if (orderNumber == current.getOrder()) {
                            index = i + 1;
                            break;
                        }
                    }
                    currentTab = index;
                } else {
                    // Other tabs after index 0 shift by the change in area count. With no areas,
                    // the default AREA tab stays as a placeholder, so going from 0 to n areas adds
                    // n − 1 tabs, and going from n to 0 removes n − 1. Example: 0 areas before, 2
                    // now, currentTab 3: 3 + 2 − 1 = 4.
                    if (currentTab >= 1) {
                        currentTab += areas.size() - registeredAreas.size();
                        if (registeredAreas.size() == 0) {
                            currentTab--;
                        }

                        if (areas.size() == 0) {
                            currentTab++;
                        }
                    }
                }
            }
        } else {
            // First load after construction, restore with no list, or reset: always rebuild.
            isChanged = true;
        }

        new StringBuilder().append("loadCategoryIfNeeded : ").append(localType).append(", ").append(isChanged);
        if (isChanged) {
            if (areas == null) {
                registeredAreas = new ArrayList<>();
            } else {
                // The stored list is a separate ArrayList, so the next comparison is made against
                // this snapshot.
                registeredAreas = new ArrayList<>(areas);
            }
            this.categories.clear();

            // Ends up holding the AREA resource row when areas exist; its third and fourth entries
            // are reused for every area tab.
            String[] areaTab = new String[4];

            // Each entry names a string-array resource of exactly four strings: the type name, the
            // title, and two values passed to DisasterCategory. valueOf throws on an unknown type
            // name.
            TypedArray defaultItems = context.getResources().obtainTypedArray(R.array.disaster_default_tabs);
            List<RegisteredArea> allAreas = areaSource.getAllRegisteredAreas();
            for (int i = 0; i < defaultItems.length(); i++) {
                int defaultId = defaultItems.getResourceId(i, 0);
                String[] typeData = context.getResources().getStringArray(defaultId);

                if (typeData.length != 4) {
                    throw new IllegalArgumentException("invalid disaster_default_tabs resource.");
                }
                DisasterCategory.Type type = DisasterCategory.Type.valueOf(typeData[0]);
                // When areas exist, the AREA row is kept as a template instead of being added.
                // Without areas it is added as an ordinary tab.
                if (type == DisasterCategory.Type.AREA && !allAreas.isEmpty()) {
                    areaTab = typeData;
                    continue;
                }
                DisasterCategory defaultItem = new DisasterCategory(type, typeData[1], null, typeData[2], typeData[3]);
                this.categories.add(defaultItem);
            }

            if (!allAreas.isEmpty()) {
                List<DisasterCategory> areaCategories = new ArrayList<>();
                for (RegisteredArea registeredArea : allAreas) {
                    DisasterCategory category = new DisasterCategory(DisasterCategory.Type.AREA, registeredArea.getDetailCityName(), registeredArea, areaTab[2], areaTab[3]);
                    areaCategories.add(category);
                }
                // indexOfType returns 0 when there is no CURRENT tab, so area tabs then start at
                // index 1. Example: [CURRENT, TSUNAMI] with areas A and B becomes [CURRENT, A, B,
                // TSUNAMI].
                int currentIndex = indexOfType(DisasterCategory.Type.CURRENT) + 1; // 現在地タブの直後に地域タブを並べる

                categories.addAll(currentIndex, areaCategories);
            }

            // The JALERT tab is not in the resource list, so it is added again whenever the
            // current view model has it visible.
            if (disasterViewModel != null && disasterViewModel.isJAlertVisible()) {
                addJalertCategory();
            }
            // Resolved only after the list is complete, so the index already counts the area and
            // JALERT tabs.
            currentTab = resolveTabIndex(registeredAreas, localType);
            view.showHighlights(this.categories, currentTab);
            defaultItems.recycle();
            loadDisasterData(registeredAreas);

            String.valueOf(registeredAreas);
        } else {
            // ロードしない場合はインデックスを更新して現在のデータを表示する
            currentTab = resolveTabIndex(registeredAreas, localType);
            view.showHighlights(this.categories, currentTab);

            // Shows the existing model again without fetching. The render runs on the main thread
            // after the io hop, not within this call.
            disposables.add(Observable.just(disasterViewModel)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::renderViewModel));
        }
    }

    private void renderViewModel(DisasterViewModel viewModel) {
        if (view != null) {
            view.showHighlight(viewModel);
        }
    }

    /**
     * With a localType, the first guess is the area position from TabTitles plus 1. The first
     * category whose local type equals localType replaces that guess. The result is then capped at
     * the last index. Example: 5 tabs and a guess of 7 give 4. An empty list gives −1.
     */
    public final int resolveTabIndex(List<RegisteredArea> areas, String localType) {
        // localType が与えられない場合は現在のタブのまま
        int tabIndex = currentTab;
        if (localType != null) {
            tabIndex = TabTitles.findAreaIndexByCode(areas, localType) + 1;
            for (int i = 0; i < categories.size(); i++) {
                DisasterCategory category = categories.get(i);
                if (localType.equals(category.getLocalType())) {
                    tabIndex = i;
                    break;
                }
            }
        }

        // 範囲外のインデックスは無効
        if (categories.size() <= tabIndex) {
            tabIndex = categories.size() - 1;
        }
        return tabIndex;
    }

    // 登録地域すべての防災情報を読み込む
    public final void loadDisasterData(List<RegisteredArea> areas) {
        // The view model is created on first use, since restoreState or a setter may not have
        // supplied one.
        if (disasterViewModel == null) {
            disasterViewModel = new DisasterViewModel(context);
        }
        // With no areas, the area models are cleared and shown at once, with no fetch.
        if (areas == null || areas.isEmpty()) {
            disasterViewModel.clearAreaViewModels();
            view.showHighlight(disasterViewModel);
            return;
        }
        // The empty state stays until hideProgress on completion or onLoadError on failure
        // switches back to content.
        view.showEmpty();

        // zip pairs the nth emission of each stream and ends when either stream ends.
        Flowable.zip((Flowable<Object>) loader.fetchWarningsForAreas(areas), areaRepository.fetchWarningsFor(null, areas), Pair::create)
                .map(this::mergeDisasterMaps)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onDisasterMapLoaded,
                        this::onLoadError,
                        this::hideProgress);
    }

    /**
     * Forgets the loaded area list, so the next loadCategories rebuilds the tabs and reloads the
     * area data.
     */
    public void reset() {
        registeredAreas = null;
    }

    public void handleBack() {
        // Needs currentTab to be valid. On the CURRENT tab a ToolbarEvent(true) is posted instead
        // of changing the view.
        DisasterCategory.Type type = categories.get(currentTab).getType();
        if (type == DisasterCategory.Type.CURRENT) {
            EventBus2.getInstance().post(new ToolbarEvent(true));
        } else {
            view.showContent();
        }
    }

    public void selectAreaTab() {
        // indexOfType returns 0 when there is no AREA tab, so the first tab is flagged and
        // selected then. The size check fails only for an empty list.
        int index = indexOfType(DisasterCategory.Type.AREA);
        if (categories.size() > index) {
            categories.get(index).setResetScrollPosition(true);
            selectTab(index);
        }
    }

    /**
     * Each field is replaced as a whole from the keys written by saveState; a null bundle leaves
     * everything unchanged.
     */
    public void restoreState(Bundle state) {
        if (state != null) {
            currentTab = state.getInt("CurrentTab");
            registeredAreas = (ArrayList<RegisteredArea>) state.getSerializable("RegisteredAreaList");
            categories = (ArrayList<DisasterCategory>) state.getSerializable("DisasterCategoryList");
            disasterViewModel = (DisasterViewModel) state.getSerializable("DisasterViewModel");
        }
    }

    /**
     * Called by SavedStateRegistry; every value goes in through putSerializable, so the lists and
     * the view model travel as serialized copies.
     */
    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putInt("CurrentTab", currentTab);
        state.putSerializable("RegisteredAreaList", registeredAreas);
        state.putSerializable("DisasterCategoryList", categories);
        state.putSerializable("DisasterViewModel", disasterViewModel);
        return state;
    }

    /**
     * Returns the first match, and 0 when there is none or the list is null, so callers cannot
     * tell a missing type from the first tab.
     */
    public final int indexOfType(DisasterCategory.Type type) {
        if (this.categories == null) return 0;
        for (int i = 0; i < this.categories.size(); i++) {
            if (type == this.categories.get(i).getType()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * @param localType 選択するタブのローカルタイプ
     */
    public void selectTabByLocalType(String localType) {
        // Every entry that does not match sets index to the area position before the loop
        // reaches a match. A match then selects by type and the loop stops.
        int index = currentTab;
        for (DisasterCategory category : categories) {
            // localType must not be null here, because equals is called on it.
            if (localType.equals(category.getLocalType())) {
                selectTabByType(category.getType());
                index = currentTab;
                break;
            }
            index = TabTitles.findAreaIndexByCode(registeredAreas, localType) + 1;
        }
        // selectTab returns early when the index equals currentTab, so a tab already selected by
        // type is not selected again.
        selectTab(index);
        // No tab has this local type yet, so it is kept for updateDisasterViewModel to use when
        // the tab list changes.
        if (!containsLocalType(localType)) {
            pendingLocalType = localType;
        }
    }

    public void selectTabByType(DisasterCategory.Type type) {
        int index = indexOfType(type);
        selectTab(index);
    }

    /**
     * @param args 選択するタブのインデックス
     */
    public void selectTab(int args) {
        // The same index or one past the end is ignored. A negative index is not checked and would
        // make get throw.
        if (currentTab == args || categories.size() <= args) {
            return;
        }
        currentTab = args;
        DisasterCategory category = categories.get(args);
        DisasterCategory.Type type = category.getType();

        // Going to the CURRENT tab posts ToolbarEvent(false) unless its area information is
        // visible; disasterViewModel must be non-null.
        if (DisasterCategory.Type.CURRENT == type) {
            if (!disasterViewModel.getCurrentAreaViewModel().isAreaInformationVisible()) {
                EventBus2.getInstance().post(new ToolbarEvent(false));
            }
        }

        view.showIndex(args);
    }


    public void setDataSource(CalendarProvider dataSource) {
        this.dataSource = dataSource;
    }

    public void setLoader(DisasterRepository loader) {
        this.loader = loader;
    }

    public void setDisasterViewModel(DisasterViewModel disasterViewModel) {
        this.disasterViewModel = disasterViewModel;
    }

    public void setAreaRepository(AreaWarningRepository areaRepository) {
        this.areaRepository = areaRepository;
    }

    public void setRepository(Tracker2 repository) {
        this.repository = repository;
    }

    /**
     * Passes the selected tab's data to the fragment being bound. CURRENT and AREA tabs supply
     * evacuation or related-information data, TORNADO supplies the tornado lists, and DOWNPOURS
     * supplies the downpours list. Any other pairing of tab and fragment does nothing.
     */
    public void bindFragment(Fragment fragment, DisasterViewModel disaster) {
        this.disasterViewModel = disaster;
        DisasterAreaViewModel viewModel = null;
        int position = currentTab;
        DisasterCategory category = categories.get(position);
        if (category.getType() == DisasterCategory.Type.CURRENT) {
            viewModel = disaster.getCurrentAreaViewModel();
        } else if (category.getType() == DisasterCategory.Type.AREA) {
            viewModel = disaster.getAreaViewModel(category.getRegisteredArea());
        }

        if (viewModel != null) {
            if (fragment instanceof DisasterDetailFragment3) {
                if (viewModel.getDisasterEvacuationViewModel() != null) {
                    ((DisasterDetailFragment3) fragment).setEvacuationData(viewModel.getDisasterEvacuationViewModel());
                }
            } else if (fragment instanceof RelatedInformationFragment) {
                if (viewModel.getDisasterRelatedInformationViewModel() != null) {
                    ((RelatedInformationFragment) fragment).setRelatedData(viewModel.getDisasterRelatedInformationViewModel());
                }

            }
        }

        DisasterTornadoViewModel tornadoViewModel = null;
        if (category.getType() == DisasterCategory.Type.TORNADO) {
            tornadoViewModel = this.disasterViewModel.getTornadoViewModel();
        }
        // The fragment's existing detail already holds the authority name and code. It is set up
        // again with both lists filtered by that code and then handed back.
        if (tornadoViewModel != null && fragment instanceof TornadoListFragment) {
            TornadoListFragment tornado = (TornadoListFragment) fragment;
            DisasterTornadoDetailViewModel detail = tornado.getDetail();
            String name = detail.getAuthoritiesName();
            String code = detail.getAuthoritiesCode();
            List informations = tornadoViewModel.getTornadoList2(code);
            List occurred = tornadoViewModel.getOccurredTornadoList(code);
            detail.init(context, name, code, informations, occurred);
            tornado.setDetail(detail);
        }
        DisasterDownpoursViewModel downpoursViewModel = null;
        if (category.getType() == DisasterCategory.Type.DOWNPOURS) {
            downpoursViewModel = this.disasterViewModel.getDownpoursViewModel();
        }
        // Same pattern as the tornado branch: the detail is set up again with the downpours for
        // its own authority code.
        if (downpoursViewModel != null && fragment instanceof DownpoursDetailFragment) {
            DownpoursDetailFragment downpours = (DownpoursDetailFragment) fragment;
            DownpoursDetailViewModel detail = downpours.getDetailData();
            String name = detail.getAuthoritiesName();
            String code = detail.getAuthoritiesCode();
            List informations = downpoursViewModel.getDownpoursByAuthority(code);
            detail.initialize(context, name, code, informations);
            downpours.setDetailData(detail);
        }
    }

    public void updateDisasterViewModel(DisasterViewModel viewModel) {
        // A null model is ignored and leaves pendingLocalType in place.
        if (viewModel != null) {
            boolean wasVisible = disasterViewModel != null && disasterViewModel.isJAlertVisible();
            boolean visible = viewModel.isJAlertVisible();
            new StringBuilder().append("updateDisasterViewModel : ").append(wasVisible).append(" -> ").append(visible);
            disasterViewModel = viewModel;
            // 緊急地震速報タブの表示有無が変わった場合はタブ一覧を作り直す
            if (wasVisible != visible) {
                if (visible) {
                    addJalertCategory();
                } else {
                    removeJalertCategory();
                }
                // Reselects using pendingLocalType. When that is null, resolveTabIndex keeps
                // currentTab, which add and remove have already shifted.
                if (view != null) {
                    currentTab = resolveTabIndex(registeredAreas, pendingLocalType);
                    view.showHighlights(categories, currentTab);
                }
            }
            // Cleared after any non-null update, whether or not the JALERT tab changed.
            pendingLocalType = null;
        }
    }

    public void setView(HighlightView view) {
        this.view = view;
    }

    public void detach() {
        // Disposing makes the composite refuse later subscriptions, so the presenter is not meant
        // to be reused after this without a new composite.
        disposables.dispose();
        view = null;
        pendingLocalType = null;
    }

    // localType に一致するタブがあるかどうか
    public final boolean containsLocalType(String localType) {
        // An empty list returns false before localType is used. Otherwise localType must be
        // non-null, because equals is called on it.
        if (categories.isEmpty()) {
            return false;
        } else {
            boolean result = com.annimon.stream.Stream.of(categories).anyMatch(tab -> localType.equals(tab.getLocalType()));
            return result;
        }
    }

    public void loadCurrentArea(RegisteredArea area) {
        // The second stream gets the area plus an empty list, so it is asked about this area only.
        // Mapping runs on the main thread after observeOn.
        Flowable.zip((Flowable<Object>) loader.fetchAreaWarnings(area), areaRepository.fetchWarningsFor(area, new ArrayList<>()), Pair::create)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(data -> buildAreaDisaster(area, data))
                .subscribe(this::onCurrentAreaLoaded, this::onAreaLoadError,
                        this::onAreaLoadComplete);
    }

    private DisasterAreaViewModel buildAreaDisaster(RegisteredArea area, Pair it) {
        // The second value is a map keyed by prefecture code; when the area's prefecture has no
        // entry, a null heatstroke value is passed on.
        String areaCode = PrefectureCodes.getPrefectureCodeOf(area);
        HeatstrokePrefecture heatstrokePrefecture = (HeatstrokePrefecture) ((Map) it.second).get(areaCode);
        return new DisasterAreaViewModel(context, area, (DisasterEachArea) it.first, heatstrokePrefecture);
    }


    private void onCurrentAreaLoaded(DisasterAreaViewModel item) {
        new StringBuilder().append("fetchCurrentAreaDisaster#onNext : ").append(item.toString());
        // AreaUpdatedEvent is posted even when no view is attached.
        disasterViewModel.updateCurrentArea(dataSource.getCalendar(), item);
        EventBus2.getInstance().post(new AreaUpdatedEvent());

        if (view != null) {
            view.showHighlight(disasterViewModel);
        }
    }

    /**
     * A failure from either zipped stream posts the shared network-down toast, then shows the data
     * already in the model.
     */
    private void onLoadError(Throwable throwable) {
        ToastEvent event = new ToastEvent(context.getString(R.string.toast_network_down), false);
        EventBus2.getInstance().post(event);// 共通エラーメッセージ
        if (view != null) {
            view.showContent();
            view.showHighlight(disasterViewModel);
        }
    }

    private void hideProgress() {
        if (view != null) {
            view.showContent();
        }
    }

    // 緊急地震速報のタブを、既存の緊急地震速報タブまたは津波タブの位置に追加する
    public final void addJalertCategory() {
        if (context != null) {
            // Reads a four-entry string array with the same layout as a disaster_default_tabs row;
            // any other length adds nothing.
            String[] typeData = context.getResources().getStringArray(2130903086);
            if (typeData.length == 4) {
                DisasterCategory category = new DisasterCategory(DisasterCategory.Type.JALERT, typeData[1], null, typeData[2], typeData[3]);
                // Goes in front of the first JALERT or TSUNAMI tab, or at 0 when neither exists.
                int index = findJalertOrTsunamiIndex();
                this.categories.add(index, category);
                // Keeps the same tab selected. Example: inserting at 2 with currentTab 3, or with
                // currentTab 2, moves the selection up by one.
                if (currentTab >= index) {
                    currentTab++;
                }
            }
        }
    }

    /**
     * 緊急地震速報のタブを削除する
     */
    public final void removeJalertCategory() {
        // index counts positions in the list before removal, because it also advances after a
        // removed entry. Example: JALERT at 2 and currentTab 4 give 3. Removing the selected
        // JALERT tab moves the selection to the tab before it.
        int index = 0;
        Iterator<DisasterCategory> iter = categories.iterator();
        while (iter.hasNext()) {
            DisasterCategory category = iter.next();
            if (DisasterCategory.Type.JALERT.equals(category.getType())) {
                iter.remove();
                if (currentTab >= index) {
                    currentTab--;
                }
            }
            index++;
        }
    }

    /**
     * Only the first JALERT or TSUNAMI tab counts; 0 is returned when neither is present.
     */
    public final int findJalertOrTsunamiIndex() {
        for (int i = 0; i < categories.size(); i++) {
            DisasterCategory category = categories.get(i);
            if (DisasterCategory.Type.JALERT.equals(category.getType()) || DisasterCategory.Type.TSUNAMI.equals(category.getType())) {
                return i;
            }
        }
        return 0;
    }
}
