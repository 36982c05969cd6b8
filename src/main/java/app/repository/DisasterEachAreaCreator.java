/*
 * An RxJava Function8 that combines eight values into one DisasterEachArea by casting each
 * argument to the type the constructor expects.
 */
package app.repository;

import java.util.List;

import jp.or.evnedor.news.api.response.TyphoonAll;
import jp.or.evnedor.news.models.disaster.CautionPrefecture;
import jp.or.evnedor.news.models.disaster.DisasterEachArea;
import jp.or.evnedor.news.models.disaster.LInformation;
import jp.or.evnedor.news.models.disaster.LandslideDetailInformation;
import jp.or.evnedor.news.models.disaster.TimeSeriesWarningAll;

public final class DisasterEachAreaCreator implements io.reactivex.functions.Function8 {

    @Override
    public final Object apply(Object eachAreaList, Object twoHourList, Object rainFallTodayAndYesterdayList, Object cautionPrefecture, Object landslideDetailInformation, Object timeSeriesWarningAll, Object detailList, Object typhoonAll) {
        // The argument order must match the order of the sources given to the combining operator.
        // A value of the wrong type in a slot fails here with ClassCastException. The three List
        // slots are raw, so their element types are not checked.
        return new DisasterEachArea((List) eachAreaList, (List) twoHourList, (LInformation) rainFallTodayAndYesterdayList, (CautionPrefecture) cautionPrefecture, (LandslideDetailInformation) landslideDetailInformation, (TimeSeriesWarningAll) timeSeriesWarningAll, (List) detailList, (TyphoonAll) typhoonAll);
    }
}
