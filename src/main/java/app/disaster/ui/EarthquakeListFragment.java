/*
 * Shows a list of earthquakes as cards in a RecyclerView, with a link to the map. The list comes
 * from the newInstance arguments or from setEarthquakes. updateItems pushes it to the CardAdapter,
 * but only after onCreateView has built the adapter. A card tap passes its earthquake id to
 * openUrl on the parent fragment, provided the parent implements DisasterDetailCallbacks.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.LocationNewsPresenter;

import java.io.Serializable;
import java.util.List;

import jp.or.evnedor.news.activities.MapActivity;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

import app.viewmodel.DisasterEarthquakeDetailViewModel;
import app.viewmodel.DisasterEarthquakeViewModel;

import app.binding.RecyclerBinding5;

import adapters.CardAdapter;

public class EarthquakeListFragment extends
		BaseDisasterFragment{

	private static final String BUNDLE_KEY_EARTHQUAKE_DATA = "EarthquakeData";
	public DisasterDetailCallbacks callbacks;

	public List<DisasterEarthquakeViewModel> earthquakes;

	public CardAdapter adapter;
	public RecyclerBinding5 binding;

	public static EarthquakeListFragment newInstance(final int position, final DisasterCategory category,
													 final List<DisasterEarthquakeViewModel>
																		  earthquakes) {
		final EarthquakeListFragment fragment = new EarthquakeListFragment();
		final Bundle bundle = new Bundle();
		bundle.putInt("PagePosition", position);
		bundle.putSerializable("DisasterCategory", category);
		// The cast requires the caller to pass a List implementation that is Serializable, such as
		// ArrayList; any other throws ClassCastException here.
		bundle.putSerializable(BUNDLE_KEY_EARTHQUAKE_DATA, (Serializable) earthquakes);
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

		final Bundle args = getArguments();
		if (args != null) {
			position = args.getInt("PagePosition");
			category = (DisasterCategory) args.getSerializable("DisasterCategory");
			earthquakes = args.getParcelableArrayList(BUNDLE_KEY_EARTHQUAKE_DATA);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, 2131558475, container, false);

		bindViews(binding.getRoot());
		// bindViews must have found a RecyclerView in the layout; failing here gives a clear
		// message instead of a null dereference below.
		if (recyclerView == null) {
			throw new RuntimeException("must need RecyclerView.");
		}
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		adapter = new CardAdapter(requireContext());
		adapter.setListener(
						new CardAdapter.OnCardActionListener() {
							@Override
							public void onMoreClicked() {
								// Opens MapActivity for the earthquake disaster type.
								EarthquakeListFragment.this
												.startActivity(MapActivity
																.newIntent(requireContext(),
																				LocationNewsPresenter.DisasterType.Earthquake));
							}

							@Override
							public void onItemClicked(DisasterEarthquakeDetailViewModel earthquake) {
								// callbacks is null when the parent does not implement the
								// interface, and in that case the tap is dropped.
								if (getCallbacks(EarthquakeListFragment.this) != null) {
									getCallbacks(EarthquakeListFragment.this).openUrl(earthquake.getEarthquakeId());
								}
							}
						});
		recyclerView.setAdapter(adapter);

		// Shows the list read in onCreate, or one set earlier through setEarthquakes, now that the
		// adapter exists.
		updateItems();
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViews();

		// With adapter null, updateItems returns early until the next view is created.
		adapter = null;
		binding.unbind();
		binding = null;
	}

	public final void updateItems() {
		if (adapter == null) {
			return;
		}

		// A null list leaves the adapter's current cards as they are.
		if (earthquakes != null) {
			adapter.setCards(earthquakes);
		}
	}

	public void setEarthquakes(List<DisasterEarthquakeViewModel> earthquake) {
		// Null input is ignored. Otherwise the list replaces the current one, is saved to the
		// arguments for recreation, and is shown if a view exists.
		if (earthquake != null) {
			earthquakes = earthquake;
			if (getArguments() != null) {
				getArguments().putSerializable(BUNDLE_KEY_EARTHQUAKE_DATA, (Serializable) earthquake);
			}
			updateItems();
		}
	}

	/**
	 * Static accessor used from the anonymous listener; it returns null until onActivityCreated
	 * finds a callback parent.
	 */
	public static DisasterDetailCallbacks getCallbacks(final EarthquakeListFragment fragment) {
		return fragment.callbacks;
	}
}
