/*
 * Shows one earthquake's detail: date, epicenter, an info table, and an image switched between
 * three states by three buttons. onCreate takes the earthquake id from the arguments and restores
 * the AutoRefreshManager. An EarthquakePresenter is built in onActivityCreated, attached and asked
 * to load in onResume, and detached in onPause. Results come back through showSettings. Every bind
 * ends in showStatusNormal, so a new result resets the image to the first button. Pull-to-refresh
 * goes through a StatefulView host when there is one.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import jp.or.evnedor.news.NewsApplication;

import app.di.AppGraph;

import app.viewmodel.DisasterEarthquakeDetailViewModel;

import app.home.EarthquakePresenter;

import app.binding.RefreshTableBinding;

import app.util.AutoRefreshManager;

import app.views.SettingsView;
import app.views.StatefulView;

import news.ui.TabSource;

public class EarthquakeDetailFragment extends Fragment
				implements TabSource, SettingsView {

	/**
	 * Static entry points that the binding's listener uses to reach the three image states of a
	 * given fragment.
	 */
	public static void onNormalClick(final EarthquakeDetailFragment fragment) {
		fragment.showStatusNormal();
	}

	public static void onWarningClick(final EarthquakeDetailFragment fragment) {
		fragment.showStatusWarning();
	}

	public static void onAlertClick(final EarthquakeDetailFragment fragment) {
		fragment.showStatusAlert();
	}

	/**
	 * Set on the binding in onCreateView; each method maps one button to showStatusNormal,
	 * showStatusWarning or showStatusAlert.
	 */
	public interface EarthquakeActionListener {

		void onNormalSelected();

		void onWarningSelected();

		void onAlertSelected();
	}

    /**
     * Without a StatefulView host a swipe cannot start a load here, so the spinner is just
     * stopped.
     */
    private void onRefreshRequested() {
        if (getActivity() instanceof StatefulView) {
            ((StatefulView) getActivity()).showLoading();
        } else {
            showContent();
        }
    }

	private static final String BUNDLE_KEY_EARTHQUAKE_ID = "EarthquakeId";

	public static EarthquakeDetailFragment newInstance(final String earthquakeId) {
		final EarthquakeDetailFragment fragment = new EarthquakeDetailFragment();

		final Bundle args = new Bundle();
		// Stored with putSerializable and read with getString in onCreate; both work because the
		// id is a String.
		args.putSerializable(BUNDLE_KEY_EARTHQUAKE_ID, earthquakeId);
		fragment.setArguments(args);

		return fragment;
	}

	public RefreshTableBinding binding;

	public EarthquakePresenter presenter;

	public String earthquakeId;
	/**
	 * Refresh-time tracker, saved under its class name and updated in showSettings.
	 */
	public AutoRefreshManager loader;

	public DisasterEarthquakeDetailViewModel earthquakeData;

	@Override
		public boolean isReady() {
			return true;
		}

		@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final AppGraph graph = ((NewsApplication) requireActivity().getApplication()).getAppGraph();
		// Built here because it needs the activity's application graph; onResume, which uses it,
		// always runs after this.
		presenter = new EarthquakePresenter(graph
						.getCoreComponent().getDisasterRepository());
	}

		@Override
		public void showLoading() {
			// Reloads the current id while the presenter is attached from onResume.
			presenter.loadEarthquake(earthquakeId);
		}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			earthquakeId = getArguments().getString(BUNDLE_KEY_EARTHQUAKE_ID);
		}

		// requireActivity throws unless the fragment is attached, which is guaranteed by the time
		// onCreate runs.
		loader = new AutoRefreshManager(((NewsApplication) requireActivity().getApplication()).getAppGraph().getCacheExpiryMillis());
		loader.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(loader.getClass().getName()));
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
					final Bundle savedInstanceState) {
		// Registered per view and unregistered in onDestroyView, under the key onCreate restored
		// from.
		getSavedStateRegistry().registerSavedStateProvider(loader.getClass().getName(), loader);
		binding = DataBindingUtil
						.inflate(inflater, 2131558476,
										container, false);
		binding.setItem(new EarthquakeActionListener() {
			@Override
			public void onNormalSelected() {
				onNormalClick(EarthquakeDetailFragment.this);
			}

			@Override
			public void onWarningSelected() {
				onWarningClick(EarthquakeDetailFragment.this);
			}

			@Override
			public void onAlertSelected() {
				onAlertClick(EarthquakeDetailFragment.this);
			}
		});

        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getSavedStateRegistry().unregisterSavedStateProvider(loader.getClass().getName());

		binding.unbind();
		binding = null;
	}

	@Override
	public void showSettings(DisasterEarthquakeDetailViewModel viewModel) {
		// Stores the model, redraws every field, and records the update time for later
		// refreshIfNeeded calls.
		earthquakeData = viewModel;
		bindEarthquakeData();
		loader.updateLastUpdateTime();
	}

		@Override
	public int getCurrentPosition() {
		return 2131689473;
	}

	@Override
	public void showEmpty() {
		// Null checks drop calls that arrive while no view exists.
		if (binding != null && binding.refreshLayout != null) {
			binding.refreshLayout.setRefreshing(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with attachView in onResume.
		presenter.detachView();
	}

		@Override
		public void showContent() {
			if (binding != null && binding.refreshLayout != null) {
				binding.refreshLayout.setRefreshing(false);
			}
		}

	@Override
	public void onResume() {
		super.onResume();
		presenter.attachView(this);
		// Every resume loads the earthquake again, so coming back to the screen refreshes it.
		presenter.loadEarthquake(earthquakeId);
	}

		@Override
		public void showNetworkError() {
            if (getActivity() instanceof StatefulView) {
                // The manager receives the host and decides from the recorded update time whether
                // to reload.
                loader.refreshIfNeeded((StatefulView) getActivity());
			}
		}

	/**
	 * When earthquakeData is null or no detail is available a single fixed image
	 * serves as both image and placeholder.
	 */
	public final void showStatusNormal() {
		// Only button1 is selected. With detail available, the image is the detail URL when
		// hasDetailImage is true, otherwise a fixed drawable, and both cases get a placeholder and
		// an error image. In every case the image is cropped to fit.
		binding.button1.setSelected(true);
		binding.button3.setSelected(false);
		binding.button2.setSelected(false);

		(earthquakeData != null && earthquakeData.isDetailAvailable()
						? (earthquakeData.hasDetailImage()
										? Picasso.get().load(earthquakeData.getDetailImageUrl())
										: Picasso.get().load(2131231267))
										.placeholder(2131231265)
										.error(2131231264)
						: Picasso.get().load(2131231266)
										.placeholder(2131231266))
							.centerCrop()
							.fit()
							.into(binding.image);
	}

	/**
	 * Selects button2. The image is the global URL when present, with placeholder and error
	 * images. Otherwise, including when earthquakeData is null, it is a fixed drawable with only a
	 * placeholder.
	 */
	public final void showStatusWarning() {
		binding.button1.setSelected(false);
		binding.button3.setSelected(false);
		binding.button2.setSelected(true);

		(earthquakeData != null && earthquakeData.hasGlobalImage()
						? Picasso.get().load(earthquakeData.getGlobalImageUrl())
										.placeholder(2131231265)
										.error(2131231264)
						: Picasso.get().load(2131231267)
										.placeholder(2131231265))
						.centerCrop()
						.fit()
						.into(binding.image);
	}

	/**
	 * Selects button3, with the same fallback as the warning state but using the local image URL.
	 */
	public final void showStatusAlert() {
		binding.button1.setSelected(false);
		binding.button3.setSelected(true);
		binding.button2.setSelected(false);

		(earthquakeData != null && earthquakeData.hasLocalImage()
						? Picasso.get().load(earthquakeData.getLocalImageUrl())
										.placeholder(2131231265)
										.error(2131231264)
						: Picasso.get().load(2131231267)
										.placeholder(2131231265))
						.centerCrop()
						.fit()
						.into(binding.image);
	}

	public final void bindEarthquakeData() {
		// With detail, this fills the date, epicenter and table and shows the extra buttons.
		// Without it, only a fixed message is shown and button2 and button3 are hidden, so only
		// the first state can be reached.
		if (earthquakeData != null && earthquakeData.isDetailAvailable()) {
            binding.text2.setText(earthquakeData.formatDateTime(requireContext()));
            binding.text1.setText(earthquakeData.getEpicenter());
            binding.table.setMultiLineTableInfo(earthquakeData.buildInfoItems(requireContext()));

            binding.layout.setVisibility(View.VISIBLE);
            binding.button3.setVisibility(View.VISIBLE);
            binding.button2.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.GONE);
            binding.table.setVisibility(View.VISIBLE);
        } else {
            binding.text2.setText(getString(2131951725));
            binding.layout.setVisibility(View.GONE);
            binding.button3.setVisibility(View.GONE);
            binding.button2.setVisibility(View.GONE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.table.setVisibility(View.GONE);
        }

		// Always ends on the first state, which matches the only button still visible when no
		// detail exists.
		showStatusNormal();
	}
}
