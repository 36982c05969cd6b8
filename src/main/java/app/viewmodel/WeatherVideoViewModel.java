/*
 * Gives a weather video's display and playback values from a WeatherMovie: a formatted date, a
 * stream URL built from the movie's label, and an image URL built from its update time. All three
 * are computed once in the constructor.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.or.evnedor.news.R;

import app.weather.WeatherMovie;

public class WeatherVideoViewModel implements Serializable {
    public final WeatherMovie forecast;
    public String date;

    //整形済みのURL(m3u8ファイル or JPGファイル)を持つ
    public String videoUrl;
    public String imageUrl;

    public WeatherVideoViewModel(Context context, WeatherMovie forecast) {
        this.forecast = forecast;
        // formatDate gives null when the update time is empty or cannot be parsed.
        this.date = formatDate(context, forecast.getUpdatedDatetime());
        // The playlist URL is keyed by the movie's label, which getVideoId also returns.
        this.videoUrl = String.format(Locale.getDefault(), "https://vod-stream.broadcaster.example/news/weather/%s/index.m3u8", forecast.toLabel());
        // The image URL uses the raw update-time string, not the formatted date.
        this.imageUrl = String.format(Locale.getDefault(), "https://www3.broadcaster.example/news/weather/weather%s_01.jpg", forecast.getUpdatedDatetime());
    }

    public String getVideoId() {
        return forecast.toLabel();
    }

    public String getDate() {
        return date;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String formatDate(Context context, String date) {
        // Empty or null input returns null without trying to parse it.
        if (!TextUtils.isEmpty(date)) {
            DateFormat inputFormat = new SimpleDateFormat("", Locale.getDefault());
            // The output pattern comes from a string resource; a parse failure returns null.
            DateFormat outputFormat = new SimpleDateFormat(context.getString(R.string.weather_forecast_date_format), Locale.getDefault());
            try {
                Date parsedDate = inputFormat.parse(date);
                return outputFormat.format(parsedDate);
            } catch (ParseException e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
