/*
 * Top-level screen state that holds the flash news model, the disaster bar model, an optional
 * disaster detail model and two warning-icon flags. The update methods push new config or news
 * data into the child models. The flags are only recomputed when updateDisasterWarningIcon,
 * setDisasterViewModel or updateLiveWarningIcon runs, so after a change elsewhere they keep their
 * old value until one of those is called. Clearing the disaster model makes the next disaster-icon
 * recompute return false.
 */
package app.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import jp.or.evnedor.news.models.config.ConfigDisaster;
import jp.or.evnedor.news.models.config.ConfigInfoList;
import jp.or.evnedor.news.models.disaster.FlashNewsList;
import jp.or.evnedor.news.models.live.ConfigLive;
import jp.or.evnedor.news.models.live.ConfigLiveList;

public class MainViewModel implements Serializable {
    public FlashNewsViewModel mFlashNewsViewModel = new FlashNewsViewModel();
    public DisasterBarViewModel mDisasterBarViewModel = new DisasterBarViewModel();

    @Nullable
    public DisasterViewModel mDisasterViewModel;

    public boolean mIsNeedWarningIconOnDisaster = false;
    public boolean mIsNeedWarningIconOnLive = false;

    /**
     * The disaster model is built from the context up front, and both warning flags start false
     * until an update method runs.
     */
    public MainViewModel(@NonNull Context context) {
        mDisasterViewModel = new DisasterViewModel(context);
    }

    public void clearDisasterViewModel() {
        mDisasterViewModel = null;
    }

    /**
     * These bar accessors forward to differently named DisasterBarViewModel getters; for example,
     * the image accessor returns the bar's title and the header accessor returns its description
     * image URL.
     */
    public String getDisasterBarItems(){
        return mDisasterBarViewModel.getId();
    }

    public DisasterDestination getDisasterBarDetail(){
        return mDisasterBarViewModel.getDestDisasterScreen();
    }

    public String[] getDisasterBarTitle(){
        return mDisasterBarViewModel.getMessages();
    }

    public String getDisasterBarImage(){
        return mDisasterBarViewModel.getTitle();
    }

    public DisasterViewModel getDisasterViewModel(){
        return mDisasterViewModel;
    }

    public FlashNewsViewModel getFlashNewsViewModel() {
        return mFlashNewsViewModel;
    }

    public String getDisasterbarHeader() {
        return mDisasterBarViewModel.getDescImageUrl();
    }

    public boolean isNeedWarningIconOnDisaster() {
        return mIsNeedWarningIconOnDisaster;
    }

    public boolean isNeedWarningIconOnLive() {
        return mIsNeedWarningIconOnLive;
    }

    /**
     * The flag is false whenever the disaster model is null, for example after
     * clearDisasterViewModel. Otherwise it is true when either isCurrentAreaWarning or
     * hasAreaWarning reports true.
     */
    public void updateDisasterWarningIcon() {
        mIsNeedWarningIconOnDisaster = mDisasterViewModel != null
                && (mDisasterViewModel.isCurrentAreaWarning() || mDisasterViewModel.hasAreaWarning());
    }


    /**
     * Stops at the first qualifying live entry. Any entry qualifies when isNeedInsideData is
     * false; otherwise only a non-domestic entry qualifies. Example: isNeedInsideData true with
     * two domestic entries leaves the flag false, and an empty list always gives false.
     */
    public void updateLiveWarningIcon(boolean isNeedInsideData, ConfigLiveList configLiveList) {
        boolean needWarningIcon = false;

        for (ConfigLive live : configLiveList.getLiveList()) {
            boolean isDomestic = live.getDomestic();
            if (!isNeedInsideData || !isDomestic) {
                needWarningIcon = true;
                break;
            }
        }
        mIsNeedWarningIconOnLive = needWarningIcon;
    }

    /**
     * Applies the config only when the bar reports its unique id as new, so delivering the same
     * disaster again does not update the bar a second time.
     */
    public void updateDisaster(@NonNull ConfigDisaster disaster) {
        if (mDisasterBarViewModel.isNewId(disaster.getUniqueId())) {
            mDisasterBarViewModel.update(disaster);
        }
    }

    /**
     * A null argument keeps the current model rather than clearing it, and the disaster icon flag
     * is recomputed in both cases.
     */
    public void setDisasterViewModel(@Nullable DisasterViewModel disasterViewModel) {
        if(disasterViewModel != null) {
            mDisasterViewModel = disasterViewModel;
        }
        updateDisasterWarningIcon();
    }

    public void updateFlashNews(@NonNull FlashNewsList flashNewsList, @Nullable ConfigInfoList infoList){
        mFlashNewsViewModel.update(flashNewsList,infoList);
    }

    @Override
    public String toString() {
        return "MainViewModel(mFlashNewsViewModel=" + this.getFlashNewsViewModel() + ", mDisasterBarViewModel=" + this.mDisasterBarViewModel + ", mDisasterViewModel=" + this.getDisasterViewModel() + ", mIsNeedWarningIconOnDisaster=" + this.isNeedWarningIconOnDisaster() + ", mIsNeedWarningIconOnLive=" + this.isNeedWarningIconOnLive() + ")";

    }
}
