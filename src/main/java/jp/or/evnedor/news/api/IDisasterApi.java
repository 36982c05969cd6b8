/*
 * Retrofit declarations for the disaster and weather feeds, each returning an RxJava Single that
 * emits one parsed document or an error. List files such as flash news, the tsunami set, caution
 * publish and the landslide, tornado and downpour lists take no argument. Detail files are reached
 * by filling @Path segments with values the caller already holds, such as a date, a prefecture
 * code, an authorities code, a cycle number or an event id. Those values become parts of a file
 * name on the server, so each must match the server's naming exactly.
 */
package jp.or.evnedor.news.api;

import io.reactivex.Single;

import jp.or.evnedor.news.models.disaster.CautionPrefecture;
import jp.or.evnedor.news.models.disaster.CautionPublishInformationList;
import jp.or.evnedor.news.models.disaster.DownpoursDetailInformation;
import jp.or.evnedor.news.models.disaster.DownpoursList;
import jp.or.evnedor.news.models.disaster.EarthquakeList;
import jp.or.evnedor.news.models.disaster.FlashNewsList;
import jp.or.evnedor.news.models.disaster.JAlertAll;
import jp.or.evnedor.news.models.disaster.LandslideDetailInformation;
import jp.or.evnedor.news.models.disaster.LandslideList;
import jp.or.evnedor.news.models.disaster.TornadoDetailInformation;
import jp.or.evnedor.news.models.disaster.TornadoList;
import jp.or.evnedor.news.models.disaster.TsunamiCautionAllList;
import jp.or.evnedor.news.models.disaster.TsunamiDetailInformation;
import jp.or.evnedor.news.models.disaster.TsunamiPublishInformation;
import jp.or.evnedor.news.models.disaster.TsunamiRelativeEarthquake;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The disaster feeds: XML (read by SimpleXml) except the J-Alert list, which is JSON.
 */
public interface IDisasterApi {
	@GET("news/sokuho/flash_news.xml")
	Single<FlashNewsList> flashNewsList();

	@GET("news/jalert/jalert.json")
	Single<JAlertAll> jAlert();

	/**
	 * The date string goes into the file name as given, so its format must match the server's file
	 * names; Retrofit URL-encodes path values.
	 */
	@GET("news/earthquake/{date}.xml")
	Single<EarthquakeList> earthquakeList(@Path("date") String date);

	@GET("news/tsunami/publish.xml")
	Single<TsunamiPublishInformation> tsunamiPublishInformation();

	@GET("news/tsunami/detail.xml")
	Single<TsunamiDetailInformation> tsunamiDetailInformation();

	@GET("news/tsunami/caution.xml")
	Single<TsunamiCautionAllList> tsunamiCautionList();

	@GET("news/tsunami/relative.xml")
	Single<TsunamiRelativeEarthquake> tsunamiRelativeEarthquake();

	@GET("weather/caution/publish.xml")
	Single<CautionPublishInformationList> cautionPublishInformationList();

	@GET("weather/caution/{prefectureCode}.xml")
	Single<CautionPrefecture> cautionList(@Path("prefectureCode") String prefectureCode);

	@GET("weather/landslide/list.xml")
	Single<LandslideList> landslidePrefList();

	@GET("weather/landslide/{prefectureCode}.xml")
	Single<LandslideDetailInformation> landslideDetailInformation(@Path("prefectureCode") String prefectureCode);

	@GET("weather/tornado/list.xml")
	Single<TornadoList> tornadoList();

	/**
	 * Returns the same TornadoList type as tornadoList, but reads the occurred file.
	 */
	@GET("weather/tornado/occurred.xml")
	Single<TornadoList> occurredTornadoList();

	/**
	 * Three values form one path, e.g. prefecture "P", authorities "A" and cycle "2" give
	 * weather/tornado/P/A_2.xml.
	 */
	@GET("weather/tornado/{prefectureCode}/{authoritiesCode}_{cycleNo}.xml")
	Single<TornadoDetailInformation> tornadoDetailInformation(@Path("prefectureCode") String prefectureCode,
															  @Path("authoritiesCode") String authoritiesCode,
															  @Path("cycleNo") String cycleNo);

	/**
	 * Uses the same naming as tornadoDetailInformation, under the occurred directory.
	 */
	@GET("weather/tornado/occurred/{prefectureCode}/{authoritiesCode}_{cycleNo}.xml")
	Single<TornadoDetailInformation> tornadoOccurredDetailInformation(@Path("prefectureCode") String prefectureCode,
																	  @Path("authoritiesCode") String authoritiesCode,
																	  @Path("cycleNo") String cycleNo);

	@GET("weather/downpours/list.xml")
	Single<DownpoursList> downpoursList();

	/**
	 * Authorities code and event id are joined with an underscore, e.g. "A" and "7" give
	 * weather/downpours/A_7.xml.
	 */
	@GET("weather/downpours/{authoritiesCode}_{eventId}.xml")
	Single<DownpoursDetailInformation> downpoursDetailInformation(@Path("authoritiesCode") String authoritiesCode,
																  @Path("eventId") String eventId);
}
