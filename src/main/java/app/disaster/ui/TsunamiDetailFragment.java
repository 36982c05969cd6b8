/*
 * Shows a tsunami page with a header and two image tabs, summary and detail. Below them are
 * sections for special warnings, warnings, advisories and observations, a weather table, and links
 * to the map and the related earthquake. The model comes from the arguments or setTsunamiData, and
 * bindTsunamiData draws it on every onResume. The chosen tab is kept in detailSelected, which this
 * fragment saves as its own SavedStateProvider and reads back in onCreate. The detail tab exists
 * only when the model has any info, so without info a saved detail choice falls back to summary.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.savedstate.SavedStateRegistry;

import com.squareup.picasso.Picasso;

import app.home.LocationNewsPresenter;

import app.viewmodel.DisasterEarthquakeDetailViewModel;
import app.viewmodel.TsunamiViewModel;

import app.binding.TsunamiBinding;

import jp.or.evnedor.news.activities.MapActivity;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

public class TsunamiDetailFragment extends
		BaseDisasterFragment implements SavedStateRegistry.SavedStateProvider {

	public TsunamiViewModel tsunamiData;
	public TsunamiBinding binding;

	public interface TsunamiActionListener {

		void onMapClick();

		void onDetailTabSelected();

		void onSummaryTabSelected();

		void onMoreInfoClick();
	}

	public DisasterDetailCallbacks callbacks;
	/**
	 * True when the detail tab was last chosen; it survives recreation through saveState and
	 * restoreDetailState.
	 */
	public boolean detailSelected;

	public static TsunamiDetailFragment newInstance(final int position, final DisasterCategory category,
													final TsunamiViewModel tsunamiData) {
		final TsunamiDetailFragment fragment = new TsunamiDetailFragment();
		final Bundle bundle = new Bundle();
		bundle.putInt("PagePosition", position);
		bundle.putSerializable("DisasterCategory", category);
		bundle.putSerializable("TsunamiData", tsunamiData);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getParentFragment() instanceof DisasterDetailCallbacks) {
			callbacks = (DisasterDetailCallbacks) getParentFragment();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the tab choice first, using the key that onCreateView registers under.
		restoreDetailState();

		final Bundle args = getArguments();
		if (args != null) {
			position = args.getInt("PagePosition");
			category = (DisasterCategory) args.getSerializable("DisasterCategory");
			tsunamiData = (TsunamiViewModel) args.getSerializable("TsunamiData");
		}

		if (tsunamiData == null) {
			tsunamiData = new TsunamiViewModel();
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// One registration per view, undone in onDestroyView, because a duplicate key would throw.
		getSavedStateRegistry().registerSavedStateProvider(getClass().getName(), this);
		binding = DataBindingUtil
						.inflate(inflater, 2131558484, container, false);
		// Routes the binding's clicks: the map opens MapActivity for tsunamis, and the other three
		// go to the tab and more-info methods below.
		binding.setModel(new TsunamiActionListener() {

			@Override
			public void onMapClick() {
				TsunamiDetailFragment.this.startActivity(MapActivity
								.newIntent(requireContext(), LocationNewsPresenter.DisasterType.Tsunami));
			}

			@Override
			public void onDetailTabSelected() {
				selectDetailTab();
			}

			@Override
			public void onSummaryTabSelected() {
				selectSummaryTab();
			}

			@Override
			public void onMoreInfoClick() {
				openMoreInfo();
			}
		});

		bindViews(binding.getRoot());
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getSavedStateRegistry().unregisterSavedStateProvider(getClass().getName());

		clearViews();
		binding.unbind();
		binding = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		bindTsunamiData(tsunamiData);
	}

	public void selectDetailTab() {
		// secondButton is the detail tab and thirdButton the summary tab; each select method sets
		// exactly one of them.
		binding.thirdButton.setSelected(false);
		binding.secondButton.setSelected(true);
		detailSelected = true;
		// loadImage falls back to a fixed drawable when the detail URL is empty.
		loadImage(tsunamiData.getDetailImageUrl());
	}

	public void selectSummaryTab() {
		binding.thirdButton.setSelected(true);
		binding.secondButton.setSelected(false);
		detailSelected = false;
		// Without any info, the summary shows the model's own icon as both image and placeholder,
		// with no error image.
		if (tsunamiData.hasAnyInfo()) {
			loadImage(tsunamiData.getGlobalImageUrl());
		} else {
			final int defaultImage = tsunamiData.getIconResId();
			Picasso.get()
							.load(defaultImage)
							.placeholder(defaultImage)
							.centerCrop()
							.fit()
							.into(binding.imageView);
		}
	}

	public void openMoreInfo() {
		if (callbacks != null) {
			final DisasterEarthquakeDetailViewModel earthquakeDetail = tsunamiData.getEarthquakeDetailViewModel();
			// A tsunami without earthquake detail passes a null id to openUrl.
			final String earthquakeId = earthquakeDetail != null ? earthquakeDetail.getEarthquakeId() : null;
			callbacks.openUrl(earthquakeId);
		}
	}

	public void setTsunamiData(final TsunamiViewModel tsunamiData) {
		// A null model is ignored. Otherwise it replaces the current one, is stored in the
		// arguments and is redrawn if a view exists.
		if (tsunamiData != null) {
			this.tsunamiData = tsunamiData;
			getArguments().putSerializable("TsunamiData", tsunamiData);
			bindTsunamiData(this.tsunamiData);
		}
	}

	@Override
	public Bundle saveState() {
		final Bundle bundle = new Bundle();
		bundle.putBoolean("IsSelectedDetailTsunamiButton", detailSelected);
		return bundle;
	}

	public final void bindTsunamiData(final TsunamiViewModel tsunami) {
		if (!isViewCreated()) {
			return;
		}

		binding.firstText.setText(getString(2131951791));
		// An empty or null update time hides the second line instead of showing a blank row.
		if (!TextUtils.isEmpty(tsunami.getUpdatedTimeText())) {
			binding.secondText.setVisibility(View.VISIBLE);
			binding.secondText.setText(tsunami.getUpdatedTimeText());
		} else {
			binding.secondText.setVisibility(View.GONE);
		}
		binding.titleText.setText(tsunami.getOccurrenceTimeAndEpicenter());
		binding.secondButton.setVisibility(tsunami.hasAnyInfo() ? View.VISIBLE : View.GONE);
		binding.divider.setVisibility(tsunami.hasAnyInfo() ? View.GONE : View.VISIBLE);

		// Example: detailSelected was saved as true, but the new model has no info. secondButton
		// is then GONE, so the summary tab is chosen and detailSelected becomes false.
		if (detailSelected && binding.secondButton.getVisibility() == View.VISIBLE) {
			selectDetailTab();
		} else {
			selectSummaryTab();
		}

		if (tsunami.hasAnyInfo()) {
			// Each list section is shown only if its list exists; the weather table section is
			// always shown when any info exists.
			binding.fourthLayout.setVisibility(tsunami.hasObservationList() ? View.VISIBLE : View.GONE);
			binding.firstLayout.setVisibility(tsunami.hasSpecialWarningList() ? View.VISIBLE : View.GONE);
			binding.secondLayout.setVisibility(tsunami.hasWarningList() ? View.VISIBLE : View.GONE);
			binding.thirdLayout.setVisibility(tsunami.hasAdvisoryList() ? View.VISIBLE : View.GONE);
			binding.fifthLayout.setVisibility(View.VISIBLE);

			binding.tsunamiFourth.setTsunamiInfo(tsunami.getObservationItems(requireContext()));
			binding.tsunamiFirst.setTsunamiInfo(tsunami.getSpecialWarningItems(requireContext()));
			binding.tsunamiSecond.setTsunamiInfo(tsunami.getWarningItems(requireContext()));
			binding.tsunamiThird.setTsunamiInfo(tsunami.getAdvisoryItems(requireContext()));
			binding.tableView.setMultiLineTableInfo(tsunami.buildWeatherInfoItems(requireContext()));

			// fourthButton is visible only when the model has earthquake detail.
			binding.fourthButton.setVisibility(tsunami.hasEarthquakeDetail() ? View.VISIBLE : View.GONE);
		} else {
			// With no info, every list section and the table section are hidden.
			binding.fourthLayout.setVisibility(View.GONE);
			binding.firstLayout.setVisibility(View.GONE);
			binding.secondLayout.setVisibility(View.GONE);
			binding.thirdLayout.setVisibility(View.GONE);
			binding.fifthLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shared by both tabs: loads the URL when it is non-empty, otherwise a fixed drawable. Both
	 * cases use the same placeholder and error images and are cropped to fit the image view.
	 */
	public final void loadImage(final String url) {
		(!TextUtils.isEmpty(url) ? Picasso.get().load(url) : Picasso.get().load(2131231267))
						.placeholder(2131231265)
						.error(2131231264)
						.centerCrop()
						.fit()
						.into(binding.imageView);
	}

	public final void restoreDetailState() {
		// Returns null when nothing was saved, which leaves detailSelected false.
		final Bundle savedInstanceState = getSavedStateRegistry().consumeRestoredStateForKey(getClass().getName());
		if (savedInstanceState != null) {
			detailSelected = savedInstanceState.getBoolean("IsSelectedDetailTsunamiButton");
		}
	}
}
