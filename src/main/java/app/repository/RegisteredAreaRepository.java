/*
 * Manages the user's registered areas stored through the database DAO and refreshes their details
 * from the area API. refreshAreaDetails fills in the detail city code, name and evacuation code
 * for areas lacking both detail fields, and deletes areas the API no longer describes.
 * refreshOutdatedAreas compares per-prefecture update times from the chiiki store with each area's
 * own update time, then re-fetches area lists for stale prefectures and rebuilds or deletes each
 * area in them. Both pipelines run network calls on the io scheduler, gather all results with
 * toList, and only then write to the DAO.
 */
package app.repository;

import static app.util.PrefectureCodes.getPrefectureCode;
import static app.util.PrefectureCodes.joinEvacuationCodes;

import android.text.TextUtils;

import app.database.AppDatabase;
import app.exception.ApiException;
import app.push.PushTask;

import androidx.core.util.Pair;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.or.evnedor.news.api.IAreaApi;
import jp.or.evnedor.news.models.config.Area;
import jp.or.evnedor.news.models.config.AreaCode;
import jp.or.evnedor.news.models.config.AreaList;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.local.backup.RegisteredAreaDao;

public class RegisteredAreaRepository implements app.repository.AreaRepository {
    public final AppDatabase database;
    public final IAreaApi areaApi;
    public final app.repository.MapStore chiikiRepository;

    /**
     * Stopped once updateRegisteredAreas has rebuilt all stale areas, just before it emits true.
     */
    public final PushTask dataSync;


    public RegisteredAreaRepository(AppDatabase database, IAreaApi areaApi, app.repository.MapStore chiikiRepository, PushTask dataSync) {
        this.database = database;
        this.areaApi = areaApi;
        this.chiikiRepository = chiikiRepository;
        this.dataSync = dataSync;
    }

    @Override
    public List<RegisteredArea> getAllRegisteredAreas() {
        // Sorted ascending by the Order property, so list position follows the stored ordering.
        return registeredAreaDao().queryBuilder().orderAsc(RegisteredAreaDao.Properties.Order).list();
    }

    @Override
    public boolean hasOrder(int order) {
        // Linear scan over a fresh query; true when any area already uses that order value.
        List<RegisteredArea> areas = getAllRegisteredAreas();
        for (RegisteredArea area : areas) {
            if (area.getOrder() == order) return true;
        }

        return false;
    }

    @Override
    public void deleteArea(RegisteredArea area) {
        registeredAreaDao().delete(area);
    }

    @Override
    public void saveArea(RegisteredArea area) {
        // Throws ApiException when the same city and detail code are already registered under a
        // different order; re-saving an area at its own order passes and is written by
        // insertOrReplace.
        if (isDuplicate(area)) {
            throw new ApiException();
        }
        registeredAreaDao().insertOrReplace(area);
    }

    @Override
    public Flowable refreshAreaDetails() {
        // Only areas with both detail fields empty are fetched, with one areaList request per area
        // even when several share a prefecture; the stream emits the Boolean from
        // updateDetailCodes.
        return Observable.fromIterable(getAllRegisteredAreas())
                .subscribeOn(Schedulers.io())
                .filter(RegisteredAreaRepository::isDetailEmpty)
                .flatMap(this::fetchAreaDetail)
                .flatMap(this::pairWithFoundArea)
                .toList()
                .flatMap(this::updateDetailCodes)
                .toFlowable();
    }

    // 速報エリアリスト更新処理
    @Override
    public Flowable refreshOutdatedAreas() {
        List<RegisteredArea> areas = getAllRegisteredAreas();
        Map<String, Object> chiikiLastUpdate = chiikiRepository.getAll();
        // Emits false without any network work when there are no areas or no update times.
        if (areas.isEmpty() || chiikiLastUpdate.isEmpty()) return Flowable.just(false);

        List<Pair> cityAreaPairList = new ArrayList<>();
        // Only one representative area per prefecture is compared, and its update time decides the
        // refresh for every area of that prefecture.
        List<RegisteredArea> filteredList = distinctByCity(areas);
        for (RegisteredArea area : filteredList) {
            List<RegisteredArea> cityAreas = new ArrayList<>();
            for (String key : chiikiLastUpdate.keySet()) {
                if (getPrefectureCode(area.getCityCode()).equals(key)) {
                    // A null area update always counts as stale; otherwise the chiiki time must be
                    // strictly later. An area update that fails to parse becomes 0, so any
                    // parsable chiiki time marks it stale.
                    if (area.getUpdate() == null || parseUpdateTime((String) chiikiLastUpdate.get(key)) > parseUpdateTime(area.getUpdate())) {
                        // Collects every registered area in that prefecture, not just the
                        // representative one.
                        cityAreas.addAll(filterAreasByCity(areas, key));
                        cityAreaPairList.add(Pair.create(key, cityAreas));
                        // Stops at the first matching key, so each prefecture is added at most
                        // once.
                        break;
                    }
                }
            }
        }

        // Emits false when no prefecture turned out to be stale.
        if (cityAreaPairList.isEmpty()) return Flowable.just(false);

        return fetchUpdatedAreas(cityAreaPairList);
    }

    public final long parseUpdateTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            // Parsed as yyyyMMddHHmmss in the device's default locale and time zone; null, empty
            // or unparsable text yields 0.
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            try {
                return format.parse(time).getTime();
            } catch (ParseException e) {
                return 0L;
            }
        }

        return 0L;
    }

    /**
     * Keeps the input order; keyCode is compared with each area's derived prefecture code.
     */
    public final List<RegisteredArea> filterAreasByCity(List<RegisteredArea> areas, String keyCode) {
        List<RegisteredArea> cityAreas = new ArrayList<>();
        for (RegisteredArea area : areas) {
            if (getPrefectureCode(area.getCityCode()).equals(keyCode)) {
                cityAreas.add(area);
            }
        }
        return cityAreas;
    }

    // 同じエリア内に、2つ以上存在する場合はひとつに絞る
    public final List<RegisteredArea> distinctByCity(List<RegisteredArea> areas) {
        // Quadratic scan that keeps, for each prefecture code, the first area in the input order
        // and drops later ones.
        List<RegisteredArea> filteredList = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            boolean isAdd = true;
            String cityCode = getPrefectureCode(areas.get(i).getCityCode());
            for (int j = 0; j < filteredList.size(); j++) {
                if (cityCode.equals(getPrefectureCode(filteredList.get(j).getCityCode()))) {
                    isAdd = false;
                    break;
                }
            }

            if (isAdd) filteredList.add(areas.get(i));
        }

        return filteredList;
    }

    /**
     * Sends one areaList request per stale prefecture and applies all results together in
     * updateRegisteredAreas, which emits true.
     */
    public final Flowable fetchUpdatedAreas(List<Pair> pairList) {
        return Observable.fromIterable(pairList)
                .subscribeOn(Schedulers.io())
                .flatMap(this::fetchAreaListPair)
                .toList()
                .flatMap(this::updateRegisteredAreas)
                .toFlowable();
    }

    /**
     * Pairs the area with its prefecture's whole area list so pairWithFoundArea can pick the
     * matching entry.
     */
    private ObservableSource<Pair> fetchAreaDetail(RegisteredArea area) {
        String prefectureCode = getPrefectureCode(area.getCityCode());
        return areaApi.areaList(prefectureCode)
                .map(areaList -> pairAreaWithList(area, areaList))
                .toObservable();
    }

    private ObservableSource<Pair> fetchAreaListPair(Pair pair) {
        String prefectureCode = (String) pair.first;
        // Unchecked casts: first must be the prefecture code String and second the area List built
        // in refreshOutdatedAreas.
        final List<RegisteredArea> registeredAreaList = (List<RegisteredArea>) pair.second;

        return areaApi.areaList(prefectureCode)
                .map(areaList -> pairListWithAreas(registeredAreaList, areaList))
                .toObservable();
    }

    private ObservableSource<Pair> pairWithFoundArea(Pair pair) {
        final RegisteredArea area = (RegisteredArea) pair.first;
        final AreaList areas = (AreaList) pair.second;

        // foundArea is null when the list has no entry for the city code, and updateDetailCodes
        // then deletes the area.
        final Area foundArea = findArea(areas, area.getCityCode());

        return Observable.just(Pair.create(area, foundArea));
    }

    public final Area findArea(AreaList areas, String cityCode) {
        return areas.filterArea(cityCode);
    }

    private SingleSource updateDetailCodes(final List<Pair> allPairs) {
        // Ends true when any area was deleted or any found area lists more than one detail entry;
        // for example, two areas with one and three detail entries give true.
        boolean hasDetail = false;
        for (Pair pair : allPairs) {
            RegisteredArea area = (RegisteredArea) pair.first;
            Area foundArea = (Area) pair.second;
            if (foundArea == null || foundArea.getDetailAreaList().isEmpty()) {
                deleteArea(area);
                hasDetail = true;
            } else {
                List<AreaCode> detailList = foundArea.getDetailAreaList();
                // Once true, the flag stays true for the rest of the loop.
                if (!hasDetail) hasDetail = 1 < detailList.size();
                // The first detail entry is taken as the default detail city.
                area.setDetailCityCode(detailList.get(0).getCode());
                area.setDetailCityName(detailList.get(0).getName());
                area.setEvacuationCode(joinEvacuationCodes(area.getDetailCityCode(), foundArea.getWholeAreaCode()));
                // saveArea may throw ApiException on a duplicate, and RxJava turns that into an
                // error ending the stream.
                saveArea(area);
            }
        }

        return Single.just(hasDetail);
    }

    private SingleSource updateRegisteredAreas(final List<Pair> allPairs) {
        for (Pair pair : allPairs) {
            List<RegisteredArea> registeredAreaList = (List<RegisteredArea>) pair.first;
            AreaList areaList = (AreaList) pair.second;

            for (RegisteredArea area : registeredAreaList) {
                // An area missing from the freshly fetched list is deleted and skipped.
                final Area foundArea = areaList.filterArea(area.getCityCode());
                if (foundArea == null) {
                    new StringBuilder().append("updateRegisteredArea: ").append(area.getCityCode());
                    deleteArea(area);
                    continue;
                }

                // The stored detail city code must still exist under the found area; otherwise the
                // area is deleted.
                AreaCode detailArea = foundArea.filterAreaCode(area.getDetailCityCode());
                if (detailArea == null) {
                    deleteArea(area);
                } else {
                    String cityCode = detailArea.getCode();
                    String cityName = detailArea.getName();

                    // With ChiikiUpdateRepository as the store, this yields the prefecture's
                    // "update" text, or null when none is stored.
                    final String areaName = chiikiRepository.getString(area.getCityCode());
                    String cautionCode = foundArea.getCautionCode().getCode();
                    // The landslide code falls back to an empty string when the found area has
                    // none.
                    String landslideCode = foundArea.getLandslideCode() != null ? foundArea.getLandslideCode().getCode() : "";
                    String evacuation = joinEvacuationCodes(cityCode, foundArea.getWholeAreaCode());
                    // The rebuilt area keeps the old id and order while taking its names and codes
                    // from the fresh API data.
                    RegisteredArea newArea = new RegisteredArea(area.getId(), areaName, foundArea.getName(), foundArea.getCityCode(), cityCode, cityName, cautionCode, landslideCode, evacuation, area.getOrder());
                    saveArea(newArea);
                }
            }
        }

        dataSync.stop();
        return Single.just(true);
    }

    public static Pair pairAreaWithList(RegisteredArea area, AreaList list) {
        return Pair.create(area, list);
    }

    public static Pair pairListWithAreas(List<RegisteredArea> list, AreaList areaList) {
        return Pair.create(list, areaList);
    }

    public static boolean isDetailEmpty(RegisteredArea area) {
        // Both fields must be empty; an area with only one of them set is not refetched by
        // refreshAreaDetails.
        String code = area.getDetailCityCode();
        String name = area.getDetailCityName();
        return TextUtils.isEmpty(code) && TextUtils.isEmpty(name);
    }

    public final RegisteredAreaDao registeredAreaDao() {
        return database.getDaoSession().getRegisteredAreaDao();
    }

    public boolean isDuplicate(RegisteredArea area) {
        String code = area.getCityCode();
        String detail = area.getDetailCityCode();
        // The city code and detail code must be non-null, since equals is called on them; an entry
        // with the same city and detail at the same order is not counted as a duplicate.
        int order = area.getOrder();
        for (RegisteredArea other : getAllRegisteredAreas()) {
            // 別の順位で登録済みの場合はtrueを返す
            if (code.equals(other.getCityCode()) &&
                    detail.equals(other.getDetailCityCode()) &&
                    order != other.getOrder()) {
                return true;
            }
        }

        return false;
    }
}
