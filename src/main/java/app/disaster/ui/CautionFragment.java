/*
 * Shows caution data for one page: the updated time, an image and a table of prefecture tags, all
 * taken from a DisasterCautionViewModel. The model comes in through the arguments from newInstance
 * and is read in onCreate. It is bound on every onResume and whenever setCaution supplies a new
 * one. setCaution also writes the model back into the arguments so that a recreated fragment
 * starts from the latest data. Tapping a tag builds a detail model and passes it to the parent
 * fragment, and the button opens the map for warnings.
 */
package app.disaster.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import app.binding.PrefecturesBinding;
import app.home.LocationNewsPresenter;
import app.viewmodel.DisasterCautionDetailViewModel;
import app.viewmodel.DisasterCautionViewModel;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.MapActivity;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

public class CautionFragment extends BaseDisasterFragment {
    public DisasterCautionViewModel caution;
    public DisasterDetailCallbacks host;
    public PrefecturesBinding binding;

    public CautionFragment() {
    }

    public static CautionFragment newInstance(
            int position,
            DisasterCategory category,
            DisasterCautionViewModel vm
    ) {
        CautionFragment fragment = new CautionFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_POSITION, position);
        args.putSerializable(CATEGORY, category);
        args.putSerializable(CAUTION_DATA, vm);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null model is ignored. getArguments is expected to be non-null, which holds for instances
     * made by newInstance.
     */
    public void setCaution(DisasterCautionViewModel model) {
        if (model != null) {
            caution = model;
            getArguments().putSerializable(CAUTION_DATA, caution);
            bindCaution(caution);
        }
    }

    /**
     * Returns early when no view exists, before onCreateView or after onDestroyView, so the null
     * binding is never touched. TextUtils.isEmpty treats null as empty, so a null time hides the
     * title as well.
     */
    public final void bindCaution(DisasterCautionViewModel model) {
        if (!isViewCreated()) return;
        if (!TextUtils.isEmpty(model.getUpdatedTime())) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(model.getUpdatedTime());
        } else {
            binding.title.setVisibility(View.GONE);
        }
        // The image and tags need a Context, so a detached fragment keeps the ones it showed
        // before. Picasso shows the placeholder while loading and the error drawable if the load
        // fails, and centerCrop with fit sizes the image to the icon view.
        if (getContext() != null) {
            Picasso.get()
                    .load(model.resolveImageUrl(getContext()))
                    .placeholder(R.drawable.ic_news_4_big_img_default)
                    .error(R.drawable.ic_news_4_big_img_noimage)
                    .centerCrop()
                    .fit()
                    .into(binding.icon);
            binding.prefectures.setTagsTableInfo(model.buildTagGroups(getContext()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The navigator is only set when that object implements DisasterDetailCallbacks. Otherwise host
        // stays null and tag clicks are ignored.
        if (getParentFragment() instanceof DisasterDetailCallbacks) {
            host = (DisasterDetailCallbacks) getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments without the caution key give null. That null is replaced by an empty model
        // below so that bindCaution never receives null.
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt(PAGE_POSITION);
            category = (DisasterCategory) args.getSerializable(CATEGORY);
            caution = (DisasterCautionViewModel) args.getSerializable(CAUTION_DATA);
        }
        if (caution == null) {
            caution = new DisasterCautionViewModel();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // bindViews runs here so that viewCreated is already true when onResume calls bindCaution.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disaster_caution, container, false);
        bindViews(binding.getRoot());
        binding.confirmButton.setOnClickListener(this::openMap);
        binding.prefectures.setOnTagClickListener(this::onTagClicked);
        return binding.getRoot();
    }

    /**
     * The tag id becomes the id of the detail model, and the tag title becomes its title.
     */
    private void onTagClicked(String tagTitle, String tagId) {
        if (host == null) return;
        DisasterCautionDetailViewModel vm = new DisasterCautionDetailViewModel(tagId);
        vm.setTitle(getContext(), tagTitle);
        // A tag click does nothing when no navigator was found.
        host.onDownpoursItemSelected(vm);
    }

    /**
     * Opens the map with the Warning disaster type.
     */
    private void openMap(View view) {
        startActivity(MapActivity.newIntent(getContext(), LocationNewsPresenter.DisasterType.Warning));
    }

    /**
     * clearViews runs before the binding is released, so any later bindCaution call returns early
     * instead of using the null binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
        binding.unbind();
        binding = null;
    }

    /**
     * Binding again on each resume shows whatever model setCaution stored while the page was off
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        bindCaution(caution);
    }

}
