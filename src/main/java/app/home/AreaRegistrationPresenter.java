/*
 * Builds a registered-area record from a chosen area and code, saves it through the repository and
 * reports the outcome to an attached loading-state view. The view must be attached before
 * registerArea runs, because each of its calls uses the view without a null check.
 */
package app.home;

import app.exception.ApiException;

import app.repository.AreaRepository;
import app.repository.MapStore;

import app.push.PushTask;

import app.util.PrefectureCodes;

import app.views.LoadStateView;

import jp.or.evnedor.news.models.AreaType;
import jp.or.evnedor.news.models.config.Area;
import jp.or.evnedor.news.models.config.AreaCode;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

public class AreaRegistrationPresenter {

    public final AreaType areaType;
    public final PushTask registrationCache;
    public final AreaRepository areaRepository;
    public final MapStore cityStore;
    public LoadStateView view;

    public AreaRegistrationPresenter(AreaType areaType2, AreaRepository areaRepository2, PushTask registrationCache2, MapStore mapStore) {
        areaType = areaType2;
        areaRepository = areaRepository2;
        registrationCache = registrationCache2;
        cityStore = mapStore;
    }

    public void attachView(LoadStateView loadStateView) {
        view = loadStateView;
    }

    public void detachView() {
        view = null;
    }

    public void registerArea(Area area, AreaCode areaCode) {
        // A missing landslide code becomes an empty string. A leading null and the area type's
        // index fill the record's first and last slots.
        RegisteredArea item = new RegisteredArea(null, cityStore.getString(area.getCityCode()), area.getName(), area.getCityCode(), areaCode.getCode(), areaCode.getName(), area.getCautionCode().getCode(), area.getLandslideCode() != null ? area.getLandslideCode().getCode() : "", PrefectureCodes.joinEvacuationCodes(areaCode.getCode(), area.getWholeAreaCode()), areaType.getIndex());
        try {
            areaRepository.saveArea(item);
            // Runs only when saveArea returns without an ApiException.
            registrationCache.stop();
            view.showLoading();
        } catch (ApiException e) {
            view.showException(e);
        }
        // Reached after both the success path and the exception path.
        view.showEmpty();
    }
}
