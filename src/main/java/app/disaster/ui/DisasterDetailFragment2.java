/*
 * Shows the current area's summary of every disaster kind: warnings, evacuation info, related
 * info, typhoon, heatstroke, a warning summary with an image, the latest earthquake and
 * recommended content. The area model is read from the arguments once in onCreate and later
 * replaced through setArea. bindArea copies it into the binding whenever views exist. The
 * binding's DisasterViewCallback and the header's more button forward to open* methods. Each of
 * these either asks the parent host to switch category or open an item, or starts WebActivity with
 * a URL taken from the area.
 */
package app.disaster.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Stream;
import com.squareup.picasso.Picasso;

import app.binding.HomeBaseBinding;
import app.repository.RecommendContentRepository;
import app.viewmodel.DisasterAreaViewModel;
import app.viewmodel.DisasterEarthquakeViewModel;
import app.viewmodel.RecommendContentViewModel;

import java.util.List;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.WebActivity;
import jp.or.evnedor.news.models.config.ConfigRecommendContent;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

public class DisasterDetailFragment2 extends BaseDisasterFragment {
    public HomeBaseBinding binding;
    public DisasterDetailCallbacks host;
    public DisasterAreaViewModel area;

    public DisasterDetailFragment2() {
    }

    /**
     * The area is kept in the arguments only until onCreate reads it and removes it.
     */
    public static DisasterDetailFragment2 newInstance(
            int position,
            DisasterCategory category,
            DisasterAreaViewModel vm
    ) {
        DisasterDetailFragment2 fragment = new DisasterDetailFragment2();
        Bundle args = new Bundle();
        args.putInt(PAGE_POSITION, position);
        args.putSerializable(CATEGORY, category);
        args.putSerializable(CURRENT_AREA_DATA, vm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getParentFragment() instanceof DisasterDetailCallbacks) {
            host = (DisasterDetailCallbacks) getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt(PAGE_POSITION);
            category = (DisasterCategory) args.getSerializable(CATEGORY);
            area = (DisasterAreaViewModel) args.getSerializable(CURRENT_AREA_DATA);
            // Removing the area means that a fragment recreated from these arguments starts with a
            // null area until setArea is called. bindArea then skips the area views and binds only
            // the recommendations.
            args.remove(CURRENT_AREA_DATA);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disaster_current_position, container, false);
        // Each callback method forwards to exactly one open* method below, so changing what a
        // control does means changing the forwarding here.
        binding.setModel(new DisasterViewCallback() {
            @Override
            public void onScrollTop() {
                openAreaDetail();
            }

            @Override
            public void onLoadMore() {
                openTsunami();
            }

            @Override
            public void onRefreshEnd() {
                openWebLink();
            }

            @Override
            public void onViewAttached(View view) {
                openCategory(view);
            }

            @Override
            public void onPageChanged(int tag) {
                // 特別なタグIDはそれぞれのカテゴリ画面へ遷移する
                if (area != null && area.isInternalTagId(tag)) {
                    openWebPage();
                } else if (tag == -4) {
                    openDownpours();
                } else if (tag == -2 || tag == -3) {
                    openTornado();
                }
            }

            @Override
            public void onDataChanged() {
                openTyphoon();
            }

            @Override
            public void onRefreshStart() {
                openTornadoInfo();
            }

            @Override
            public void onRetry() {
                openCautionDetail();
            }
        });
        // Opens the same time-series warning page as an internal tag.
        binding.headerView.moreButton.setOnClickListener(this::onWebPageClick);
        // bindViews must come before bindArea, or isViewCreated would be false and bindArea would
        // return without filling anything.
        bindViews(binding.getRoot());
        bindArea();
        return binding.getRoot();
    }

    private void onWebPageClick(View view) {
        openWebPage();
    }
    /**
     * This and the other host-based open* methods do nothing until onActivityCreated has found a
     * parent that implements DisasterDetailCallbacks.
     */
    public final void openDownpours() {
        if (host != null) {
            host.onCategoryChanged(DisasterCategory.Type.DOWNPOURS);
        }
    }

    public final void openTornado() {
        if (host != null) {
            host.onCategoryChanged(DisasterCategory.Type.TORNADO);
        }
    }

    public final void openTsunami() {
        if (host != null) {
            host.onCategoryChanged(DisasterCategory.Type.TSUNAMI);
        }
    }

    /**
     * Does nothing without an area or when the heatstroke URL is null or empty.
     */
    public final void openWebLink() {
        if (area == null) return;
        String url = area.getHeatstrokeContentUrl();
        if (!TextUtils.isEmpty(url)) {
            Intent intent = WebActivity.createIntent(requireContext(), url);
            startActivity(intent);
        }
    }

    /**
     * Only a missing area stops this. The URL is passed on exactly as returned.
     */
    public final void openWebPage() {
        if (area == null) return;
        Intent intent = WebActivity.createIntent(requireContext(), area.getTimeSeriesWarningContentUrl());
        startActivity(intent);
    }

    /**
     * Sends the earthquake model's id to host.openUrl, or null when the area has no earthquake
     * model.
     */
    public final void openTornadoInfo() {
        if (host != null && area != null) {
            DisasterEarthquakeViewModel earthquake = area.getEarthquakeViewModel();
            String url = earthquake == null ? null : earthquake.getId();
            host.openUrl(url);
        }
    }

    /**
     * Passes the area's related-information model through onTyphoonSelected.
     */
    public final void openAreaDetail() {
        if (host != null && area != null) {
            host.onTyphoonSelected(area.getDisasterRelatedInformationViewModel());
        }
    }

    public final void openTyphoon() {
        if (host != null) {
            host.onCategoryChanged(DisasterCategory.Type.TYPHOON);
        }
    }

    /**
     * Passes the area's evacuation model through onEarthquakeSelected.
     */
    public final void openCautionDetail() {
        if (host != null && area != null) {
            host.onEarthquakeSelected(area.getDisasterEvacuationViewModel());
        }
    }

    /**
     * The clicked view's id picks the category, for example disaster_caution_button gives CAUTION.
     * Any other id leaves type null and nothing happens.
     */
    public final void openCategory(View view) {
        DisasterCategory.Type type = null;
        switch (view.getId()) {
            case R.id.disaster_earthquake_button:
                type = DisasterCategory.Type.EARTHQUAKE;
                break;
            case R.id.disaster_caution_button:
                type = DisasterCategory.Type.CAUTION;
                break;
            case R.id.disaster_typhoon_button:
                type = DisasterCategory.Type.TYPHOON;
                break;
            case R.id.disaster_landslide_button:
                type = DisasterCategory.Type.LANDSLIDE;
                break;
            case R.id.disaster_downpours_button:
                type = DisasterCategory.Type.DOWNPOURS;
                break;
            case R.id.disaster_tsunami_button:
                type = DisasterCategory.Type.TSUNAMI;
                break;
            case R.id.disaster_tornado_button:
                type = DisasterCategory.Type.TORNADO;
                break;
        }
        if (host != null && type != null) {
            host.onCategoryChanged(type);
        }
    }

    /**
     * A null model is ignored. A model set before the view exists is still shown, because
     * onCreateView calls bindArea.
     */
    public void setArea(DisasterAreaViewModel model) {
        if (model != null) {
            area = model;
            bindArea();
        }
    }

    /**
     * Every recommendation carries the area name, or null when there is no area.
     */
    private RecommendContentViewModel createRecommendItem(ConfigRecommendContent recommend) {
        String areaName = area != null ? area.getAreaName() : null;
        return new RecommendContentViewModel(recommend, areaName);
    }

    /**
     * Without an area only the recommendation list is rebuilt. The recommendations are fetched
     * from the repository again on every call, using the global and local types of the category
     * read in onCreate.
     */
    public final void bindArea() {
        if (!isViewCreated()) return;
        if (area != null) {
            binding.titleText.setText(area.getAreaTitle(requireContext()));
            binding.subtitleText.setText(area.getUpdatedDatetimeText());
            //警戒情報の有無で背景を切り替える
            binding.headerView.container.setBackgroundResource(area.hasAnyWarning() ?
                    2131230930
                    : 2131230929);
            //エリア全体の警戒状態のラベル
            binding.headerView.titleView.setText(area.getStatusText(requireContext()));

            // The tag row is shown only with a warning, but the more button is enabled by
            // hasActiveTag, which is checked separately.
            binding.headerView.tagsView.setVisibility(area.hasAnyWarning() ? View.VISIBLE : View.GONE);
            //有効な警戒情報をもつエリアの警戒項目一覧
            binding.headerView.tagsView.setTags(area.getTagList(requireContext()));
            binding.headerView.moreButton.setEnabled(area.hasActiveTag());

            //領域ごとの背景
            binding.secondaryView.innerLayout.setBackgroundResource(area.hasEvacuationInfo() ?
                    2131230930
                    : 2131230929);
            // The subtitle is shown only when there is no evacuation info, the opposite of the
            // tags and content below it.
            binding.secondaryView.subtitleText.setVisibility(area.hasEvacuationInfo() ? View.GONE : View.VISIBLE);
            //有効な避難情報をもつエリアの避難情報項目一覧
            binding.secondaryView.tagsView.setVisibility(area.hasEvacuationInfo() ? View.VISIBLE : View.GONE);
            binding.secondaryView.tagsView.setTags(area.getEvacuationTags(requireContext()));
            binding.secondaryView.contentLayout.setVisibility(area.hasEvacuationInfo() ? View.VISIBLE : View.GONE);

            // Uses the same two background resources as the header, here chosen by whether related
            // information exists.
            binding.detailBlock.container.setBackgroundResource(area.hasRelatedInformation() ?
                    2131230930
                    : 2131230929);
            binding.detailBlock.informationText.setText(area.getLInformationText());
            binding.detailBlock.icon.setVisibility(area.hasRelatedInformation() ? View.VISIBLE : View.GONE);

            binding.trailingView.container.setVisibility(area.hasTyphoon() ? View.VISIBLE : View.GONE);
            binding.tertiaryView.layout.setVisibility(area.hasHeatstroke() ? View.VISIBLE : View.GONE);
            binding.tertiaryView.tagsView.setTags(area.getHeatstrokeTags(requireContext()));
            binding.footerLayout.setVisibility(area.hasWarningSummary() ? View.VISIBLE : View.GONE);

            // The tsunami model's global image URL is used when it is non-empty. Otherwise a fixed
            // drawable resource is loaded, with the same placeholder and error images as
            // elsewhere.
            if (area.hasWarningSummary()) {
                (!TextUtils.isEmpty(area.getTsunamiViewModel().getGlobalImageUrl()) ?
                        Picasso.get().load(area.getTsunamiViewModel().getGlobalImageUrl()) : Picasso.get().load(2131231267))
                        .placeholder(R.drawable.ic_news_4_big_img_default)
                        .error(R.drawable.ic_news_4_big_img_noimage)
                        .centerCrop()
                        .fit()
                        .into(binding.imageView);
                binding.tagsView.setTags(area.getWarningSummaryTags(requireContext()));
            }

            binding.mainWeatherView.layout.setVisibility(area.hasEarthquake() ? View.VISIBLE : View.GONE);
            // The earthquake's detail text serves as the image URL, and a fixed drawable is used
            // when it is empty.
            if (area.hasEarthquake()) {
                DisasterEarthquakeViewModel earthquake = area.getEarthquakeViewModel();
                (!TextUtils.isEmpty(earthquake.getDetailText()) ?
                        Picasso.get().load(earthquake.getDetailText()) : Picasso.get().load(2131231267))
                        .placeholder(R.drawable.ic_news_4_big_img_default)
                        .error(R.drawable.ic_news_4_big_img_noimage)
                        .centerCrop()
                        .fit()
                        .into(binding.mainWeatherView.image);
                // The four text fields get, in order, the occurred time, epicenter, detail time
                // and intensity.
                binding.mainWeatherView.text1.setText(earthquake.getOccurredTime());
                binding.mainWeatherView.text2.setText(earthquake.getEpicenter());
                binding.mainWeatherView.text3.setText(earthquake.getDetailTime());
                binding.mainWeatherView.text4.setText(earthquake.getIntensity());
            }
        }

        List<RecommendContentViewModel> recommends = Stream.of(new RecommendContentRepository(requireContext()).getRecommendContents(category.getGlobalType(), category.getLocalType()))
                .map(content -> createRecommendItem((ConfigRecommendContent) content))
                .toList();
        binding.recommendsView.setRecommends(recommends);
    }

    /**
     * clearViews runs first so that a later setArea call returns early in bindArea instead of
     * using the null binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
        binding.unbind();
        binding = null;
    }
}
