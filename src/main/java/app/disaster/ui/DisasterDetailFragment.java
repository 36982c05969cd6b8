/*
 * Draws one page of an area's disaster overview: warning status, evacuation info, related
 * information, typhoon and heatstroke blocks, a tsunami footer, the latest earthquake and
 * recommended content. The area view model comes from the arguments or from setAreaData, and
 * updateViews turns it into the data-bound layout. User actions reach the fragment through a
 * DisasterViewCallback set on the binding and through the more button. Each of these is forwarded
 * either to the parent fragment as DisasterDetailCallbacks or to a WebActivity. The position,
 * category, bindViews, clearViews and isViewCreated members come from BaseDisasterFragment.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Stream;
import com.squareup.picasso.Picasso;

import app.binding.MainBinding;
import app.repository.RecommendContentRepository;
import app.util.PrefectureCodes;
import app.viewmodel.DisasterAreaViewModel;
import app.viewmodel.DisasterEarthquakeViewModel;
import app.viewmodel.RecommendContentViewModel;

import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.activities.WebActivity;
import jp.or.evnedor.news.models.config.ConfigRecommendContent;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

public class DisasterDetailFragment extends BaseDisasterFragment
{
    /**
     * Valid only while the view exists; it is set in onCreateView and nulled in onDestroyView.
     */
    public MainBinding binding;
    /**
     * Null unless the parent fragment implements DisasterDetailCallbacks; the select methods then
     * do nothing.
     */
    public DisasterDetailCallbacks listener;
    /**
     * Never null after onCreate, because a missing value is replaced by an empty view model.
     */
    public DisasterAreaViewModel areaData;

    /**
     * Attaches the prefecture code of the category's registered area, or null when no area is
     * registered; category must already be set by onCreate.
     */
    private RecommendContentViewModel createRecommendItem(
            @NonNull ConfigRecommendContent content) {
        return new RecommendContentViewModel(content,
                null != category.getRegisteredArea()
                        ? PrefectureCodes.getPrefectureCodeOf(category.getRegisteredArea())
                        : null);
    }

    public DisasterDetailFragment() {
    }

    /**
     * Page position, category and area data go into the arguments under the keys that onCreate
     * reads.
     */
    @NonNull
    public static DisasterDetailFragment newInstance(
            int position,
            @NonNull DisasterCategory category,
            @NonNull DisasterAreaViewModel areaData) {
        DisasterDetailFragment fragment = new DisasterDetailFragment();
        Bundle args = new Bundle();
        args.putInt("PagePosition", position);
        args.putSerializable("DisasterCategory", category);
        args.putSerializable("DisasterAreaData", areaData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent is checked with instanceof, so a parent of another type leaves listener null
        // instead of failing.
        if (getParentFragment() instanceof DisasterDetailCallbacks) {
            listener = (DisasterDetailCallbacks) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            // position and category are fields inherited from BaseDisasterFragment.
            position = args.getInt("PagePosition");
            category = (DisasterCategory) args.getSerializable("DisasterCategory");
            areaData = (DisasterAreaViewModel) args.getSerializable("DisasterAreaData");
            // The area data is removed from the arguments once it has been read, so a recreated
            // fragment gets the empty view model below until setAreaData supplies new data.
            args.remove("DisasterAreaData");
        }
        if (null == areaData) {
            // Guarantees a non-null areaData, so updateViews and the handlers can call it without
            // checks.
            areaData = DisasterAreaViewModel.empty(requireContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (MainBinding) DataBindingUtil.inflate(inflater, 2131558469,
                container, false);
        // Each callback method is wired to one fixed action below; the callback names do not
        // describe the action each one runs.
        binding.setData(new DisasterViewCallback() {

            @Override
            public void onRefreshStart() {
                openLandslideDetail();
            }

            @Override
            public void onRefreshEnd() {
                openWebPage();
            }

            @Override
            public void onDataChanged() {
                selectTyphoon();
            }

            @Override
            public void onPageChanged(int view) {
                // Internal tag ids are checked first and open the warning page. Otherwise -4
                // selects downpours, -2 or -3 selects tornado, and any other value does nothing;
                // for example -3 ends in selectTornado.
                if (areaData.isInternalTagId(view)) {
                    openMoreInfo();
                } else if (view == -4) {
                    selectDownpours();
                } else if (view == -2 || view == -3) {
                    selectTornado();
                }
            }

            @Override
            public void onLoadMore() {
                selectTsunami();
            }

            @Override
            public void onViewAttached(View view) {
                selectCategory(view);
            }

            @Override
            public void onScrollTop() {
                selectArea();
            }

            @Override
            public void onRetry() {
                selectCaution();
            }
        });

        binding.includeTitle.moreButton.setOnClickListener(this::onMoreInfoViewClicked);

        // The views are bound before updateViews, which reads the binding throughout.
        bindViews(binding.getRoot());
        updateViews();
        return binding.getRoot();
    }

    private void onMoreInfoViewClicked(View view) {
        openMoreInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearViews runs before the binding is released.
        clearViews();
        binding.unbind();
        binding = null;
    }

    /**
     * A null argument is ignored and the current data is kept; the redraw happens only if the view
     * exists.
     */
    public void setAreaData(DisasterAreaViewModel viewModel) {
        if (null != viewModel) {
            areaData = viewModel;
            updateViews();
        }
    }

    /**
     * Maps the tapped view's id to a category; an id not in the switch leaves type null, and no
     * callback is sent.
     */
    public final void selectCategory(View view) {
        DisasterCategory.Type type = null;

        switch (view.getId()) {
            case 2131362085: {
                type = DisasterCategory.Type.CAUTION;
                break;
            }
            case 2131362087: {
                type = DisasterCategory.Type.DOWNPOURS;
                break;
            }
            case 2131362093: {
                type = DisasterCategory.Type.EARTHQUAKE;
                break;
            }
            case 2131362103: {
                type = DisasterCategory.Type.LANDSLIDE;
                break;
            }
            case 2131362124: {
                type = DisasterCategory.Type.TORNADO;
                break;
            }
            case 2131362126: {
                type = DisasterCategory.Type.TSUNAMI;
                break;
            }
            case 2131362127: {
                type = DisasterCategory.Type.TYPHOON;
                break;
            }
        }

        if (listener != null && type != null) {
            listener.onCategoryChanged(type);
        }
    }

    /**
     * A null or empty heatstroke URL opens nothing.
     */
    public final void openWebPage() {
        String url = areaData.getHeatstrokeContentUrl();
        if (!TextUtils.isEmpty(url)) {
            startActivity(WebActivity.createIntent(requireContext(), url));
        }
    }

    /**
     * Sends the evacuation view model through the listener's onEarthquakeSelected.
     */
    public final void selectCaution() {
        if (null != listener) {
            listener.onEarthquakeSelected(areaData.getDisasterEvacuationViewModel());
        }
    }

    public final void selectTyphoon() {
        if (null != listener) {
            listener.onCategoryChanged(DisasterCategory.Type.TYPHOON);
        }
    }

    /**
     * Sends the related-information view model through the listener's onTyphoonSelected.
     */
    public final void selectArea() {
        if (null != listener) {
            listener.onTyphoonSelected(areaData.getDisasterRelatedInformationViewModel());
        }
    }

    public final void selectDownpours() {
        if (null != listener) {
            listener.onCategoryChanged(DisasterCategory.Type.DOWNPOURS);
        }
    }

    public final void selectTornado() {
        if (null != listener) {
            listener.onCategoryChanged(DisasterCategory.Type.TORNADO);
        }
    }

    public final void selectTsunami() {
        if (null != listener) {
            listener.onCategoryChanged(DisasterCategory.Type.TSUNAMI);
        }
    }

    public final void openLandslideDetail() {
        if (null != listener) {
            DisasterEarthquakeViewModel earthquakeViewModel = areaData.getEarthquakeViewModel();
            // The earthquake model's id is used as the URL, and openUrl receives null when there
            // is no earthquake model.
            String detailUrl = earthquakeViewModel != null ? earthquakeViewModel.getId() : null;
            listener.openUrl(detailUrl);
        }
    }

    /**
     * Unlike the select methods, this does not need the listener and always starts WebActivity
     * with the time-series warning URL.
     */
    public final void openMoreInfo() {
        startActivity(
                WebActivity.createIntent(
                        requireContext(),
                        areaData.getTimeSeriesWarningContentUrl()
                ));
    }

    /**
     * Redraws every section from areaData. The summary block and everything inside it depend on
     * isAreaInformationVisible, the footer on hasWarningSummary and the earthquake block on
     * hasEarthquake, while the recommendations are always rebuilt.
     */
    public final void updateViews() {
        if (!isViewCreated()) {
            return;
        }

        binding.summaryLayout.setVisibility(areaData.isAreaInformationVisible() ? View.VISIBLE : View.GONE);
        if (areaData.isAreaInformationVisible()) {
            binding.titleText.setText(
                    String.format(
                            Locale.getDefault(),
                            requireContext().getString(2131951698),
                            areaData.getDetailCityName()
                    ));
            binding.subtitleText.setText(areaData.getUpdatedDatetimeText());

            // Two background drawables mark warning versus no warning; the movie and share blocks
            // below use the same pair, so a flagged block gets the same background as a flagged
            // title.
            binding.includeTitle.container.setBackgroundResource(areaData.hasAnyWarning() ? 2131230930 : 2131230929);
            binding.includeTitle.titleView.setText(areaData.getStatusText(requireContext()));
            binding.includeTitle.tagsView.setVisibility(areaData.hasAnyWarning() ? View.VISIBLE : View.GONE);
            binding.includeTitle.tagsView.setTags(areaData.getTagList(requireContext()));
            // The more button is clickable only when an active tag exists, which keeps
            // openMoreInfo from running without one.
            binding.includeTitle.moreButton.setEnabled(areaData.hasActiveTag());

            binding.includeMovie.innerLayout.setBackgroundResource(areaData.hasEvacuationInfo() ? 2131230930 : 2131230929);
            // The subtitle and the evacuation tags replace each other: the subtitle shows only
            // when there is no evacuation info.
            binding.includeMovie.subtitleText.setVisibility(areaData.hasEvacuationInfo() ? View.GONE: View.VISIBLE);
            binding.includeMovie.tagsView.setVisibility(areaData.hasEvacuationInfo() ? View.VISIBLE : View.GONE);
            binding.includeMovie.tagsView.setTags(areaData.getEvacuationTags(requireContext()));
            binding.includeMovie.iconView.setVisibility(areaData.hasEvacuationInfo() ? View.VISIBLE : View.GONE);

            binding.includeShare.container.setBackgroundResource(!areaData.hasRelatedInformation() ? 2131230929 : 2131230930);
            binding.includeShare.informationText.setText(areaData.getLInformationText());
            binding.includeShare.icon.setVisibility(areaData.hasRelatedInformation() ? View.VISIBLE : View.GONE);

            binding.includeSummary.container.setVisibility(areaData.hasTyphoon() ? View.VISIBLE : View.GONE);
            binding.includeTagsBlock.layout.setVisibility(areaData.hasHeatstroke() ? View.VISIBLE : View.GONE);
            binding.includeTagsBlock.tagsView.setTags(areaData.getHeatstrokeTags(requireContext()));
        }

        binding.footerLayout.setVisibility(areaData.hasWarningSummary() ? View.VISIBLE : View.GONE);
        if (areaData.hasWarningSummary()) {
            // Falls back to a default icon when no image URL is set.
            (TextUtils.isEmpty(areaData.getTsunamiViewModel().getGlobalImageUrl())
                    ? Picasso.get()
                            .load(2131231267)
                    : Picasso.get()
                            .load(areaData.getTsunamiViewModel().getGlobalImageUrl()))
                    .placeholder(2131231265)
                    .error(2131231264)
                    .centerCrop()
                    .fit()
                    .into(binding.iconImage);

            // Summary tags are refreshed on each redraw while the footer is visible.
            binding.tagsView.setTags(areaData.getWarningSummaryTags(requireContext()));
        }

        binding.includeWeather.layout.setVisibility(areaData.hasEarthquake() ? View.VISIBLE : View.GONE);

        // The earthquake image is loaded from getDetailText(), with the same default, placeholder
        // and error drawables as the footer icon.
        if (areaData.hasEarthquake()) {
            (TextUtils.isEmpty(areaData.getEarthquakeViewModel().getDetailText())
                    ? Picasso.get()
                            .load(2131231267)
                    : Picasso.get()
                            .load(areaData.getEarthquakeViewModel().getDetailText()))
                    .placeholder(2131231265)
                    .error(2131231264)
                    .centerCrop()
                    .fit()
                    .into(binding.includeWeather.image);
            binding.includeWeather.text1.setText(areaData.getEarthquakeViewModel().getOccurredTime());
            binding.includeWeather.text2.setText(areaData.getEarthquakeViewModel().getEpicenter());
            binding.includeWeather.text3.setText(areaData.getEarthquakeViewModel().getDetailTime());
            binding.includeWeather.text4.setText(areaData.getEarthquakeViewModel().getIntensity());
        }

        // A new repository is queried on every redraw, filtered by the category's global and local
        // types, and each entry becomes a view model carrying the area's prefecture code.
        List<RecommendContentViewModel> recommends =
                Stream.of(new RecommendContentRepository(requireContext())
                        .getRecommendContents(category.getGlobalType(),
                                category.getLocalType()))
                        .map((content) -> createRecommendItem((ConfigRecommendContent) content))
                        .toList();
        binding.recommendsView.setRecommends(recommends);
    }
}
