/*
 * Carries one heatstroke alert record read from JSON by Moshi: an area code, a mode that selects
 * the target day, and separate alert values for today and tomorrow. getTargetDayAlert picks one of
 * the two day values according to the mode, and the alert checks in HeatstrokePrefecture compare
 * that result.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

public class HeatstrokeAlert {

    @Json(name = "area6cd")
	private final String mAlertCode;

    @Json(name = "mode")
    private final int mAlertTargetDay;

    /**
     * Mode value that selects the today alert. Any mode other than TODAY or TOMORROW is treated as
     * no alert.
     */
    private static final int TODAY = 1;

    private static final int TOMORROW = 2;

    @Json(name = "flag1")
    private final int mTodayAlert;

    @Json(name = "flag2")
    private final int mTomorrowAlert;

    public HeatstrokeAlert(final String pAlertCode, final int pAlertTargetDay,
            final int pTodayAlert, final int pTomorrowAlert) {
        this.mAlertCode = pAlertCode;
        this.mAlertTargetDay = pAlertTargetDay;
        this.mTodayAlert = pTodayAlert;
        this.mTomorrowAlert = pTomorrowAlert;
    }

    /**
     * アラートコードを返すアクセッサ.
     *
	 * @return アラートコード
     */
    public String getAlertCode() {
		return this.mAlertCode;
	}

    /**
     * どの日のアラートなのかを返すアクセッサ.
     *
     * @return アラートの対象日
     */
    public int getAlertTargetDay() {
        return this.mAlertTargetDay;
    }

    /**
     * アラートを返すアクセッサ.取得モードに沿って当日か翌日のアラートを返す.
     *
     * @return 取得モードに沿って当日か翌日のアラート
     */
    public int getTargetDayAlert() {
        int lAlert;
        // Mode 1 returns mTodayAlert and mode 2 returns mTomorrowAlert. Any other mode, such as 0
        // or 3, returns 0 instead of failing. For example, mode 2 with flag2 = 3 yields 3.
        switch (this.mAlertTargetDay) {
            case TODAY:
                lAlert = this.mTodayAlert;
                break;
            case TOMORROW:
                lAlert = this.mTomorrowAlert;
                break;
            default:
                lAlert = 0;
        }
        return lAlert;
    }

    /**
     * 当日のアラートを返すアクセッサ.
     *
     * @return 当日のアラート
     */
	public int getTodayAlert() {
		return this.mTodayAlert;
	}

    /**
     * 翌日のアラートを返すアクセッサ.
     *
     * @return 翌日のアラート
     */
	public int getTomorrowAlert() {
		return this.mTomorrowAlert;
	}

	public String toString() {
        return "HeatstrokeAlert(mAlertCode=" + getAlertCode() + ", mAlertTargetDay=" + getAlertTargetDay() + ", mTodayAlert=" + getTodayAlert() + ", mTomorrowAlert=" + getTomorrowAlert() + ")";
	}

}
