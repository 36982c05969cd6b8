/*
 * Holds one alert record parsed from JSON by Moshi: a time string, an information text, and a map
 * from region keys to lists of strings. getDatetime converts the time text into epoch milliseconds
 * on each call. It returns null when the text is empty or cannot be parsed.
 */
package jp.or.evnedor.news.models.disaster;

import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class JAlert {

    private final static String TAG = "JAlert";

    @Json(name = "time")
	private final String mDatetime;

    @Json(name = "info")
    private final String mInformation;

    @Json(name = "region")
    private final Map<String, List<String>> mRegionMap;

    public JAlert(final String pDatetime, final String pInformation,
                  final Map<String, List<String>> pRegionMap) {
        this.mDatetime = pDatetime;
        this.mInformation = pInformation;
        this.mRegionMap = pRegionMap;
    }

    /**
     * アラートが発表された日時を返すアクセッサ.
     *
	 * @return アラートが発表された日時
     */
	public Long getDatetime() {
        Long lResult = null;
        if (!TextUtils.isEmpty(this.mDatetime)) {
            // The pattern expects a year-month-day date followed by 24-hour hours:minutes:seconds.
            // The formatter uses the default time zone, and that zone decides which instant the
            // text maps to.
            final DateFormat lFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date lDate = null;
            try {
                // DateFormat.parse reads from the start of the text and may ignore trailing
                // characters after a matching prefix. Only text that fails to match at the start
                // throws.
                lDate = lFormat.parse(this.mDatetime);
            } catch (ParseException pException) {
                // an unparsable date yields null
            }
            if (lDate != null) {
                lResult = lDate.getTime();
            }
        }
        return lResult;
	}

    /**
     * アラートの詳細
     *
     * @return アラートの詳細
     */
    public String getInformation() {
        return this.mInformation;
    }

    /**
     * アラート対象の地域情報
     *
     * @return アラート対象の地域情報
     */
    public Map<String, List<String>> getRegionMap() {
        return this.mRegionMap;
    }

}
