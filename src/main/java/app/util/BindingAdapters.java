/*
 * Static helpers that push single values into Android views: resources, pager position, selection,
 * text appearance, visibility, and data for the custom tag and weather views. The three image
 * loaders share the same Picasso setup. Each turns an empty url into null and adds a placeholder
 * or error drawable only when that resource id is non-zero. loadZoomImage also switches zoom on
 * the ZoomImageView through a Picasso callback, so zoom depends on whether the image loaded.
 */
package app.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.viewmodel.CategoryNode;
import jp.or.evnedor.news.views.custom.TagsView;
import jp.or.evnedor.news.views.custom.WeatherMapView;
import jp.or.evnedor.news.views.custom.WeeklyWeatherView;
import jp.or.evnedor.news.views.custom.ZoomImageView;

public abstract class BindingAdapters {

    public static void setBackgroundRes(View v, @DrawableRes int res) {
        v.setBackgroundResource(res);
    }

    public static void setPagerItem(ViewPager v, int item) {
        v.setCurrentItem(item);
    }

    public static void loadImage(ImageView v, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        // Picasso rejects an empty path string with an exception, while a null path cancels any
        // pending request on the view and shows the placeholder, so empty and null urls both end
        // on the placeholder.
        String viewUrl = TextUtils.isEmpty(url) ? null : url;
        RequestCreator builder = Picasso.get()
                .load(viewUrl);
        // A resource id of 0 means none, so no placeholder is set.
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }

        if (error != 0) {
            builder = builder.error(error);
        }

        // centerCrop needs a target size. fit() supplies it by waiting until the ImageView is
        // measured, so without fit() the request fails with an exception when into() builds it.
        builder
                .config(Bitmap.Config.ARGB_8888)
                .centerCrop()
                .fit()
                .into(v);
    }

    public static void loadImageWithOptions(ImageView v, String url, @DrawableRes int placeholder, @DrawableRes int error, boolean disableCrossfade) {
        String viewUrl = TextUtils.isEmpty(url) ? null : url;
        RequestCreator builder = Picasso.get()
                .load(viewUrl);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }

        if (error != 0) {
            builder = builder.error(error);
        }

        // The flag only decides whether centerCrop and fit are applied. When it is true, the image
        // is decoded at its own size, and since config is never called here, Picasso's default
        // bitmap config applies.
        if (!disableCrossfade) {
            builder.centerCrop()
                    .fit();
        }

        builder.into(v);
    }

    public static void setImageRes(ImageView v, @DrawableRes int res) {
        v.setImageResource(res);
    }

    public static void setTagsClickListener(TagsView tagsView, TagsView.OnTagClickListener clickListener) {
        tagsView.setOnTagsClickListener(clickListener);
    }

    public static void setButtonSelected(Button button, boolean select) {
        button.setSelected(select);
    }

    public static void setTextStyle(TextView v, @StyleRes int styleRes) {
        TextViewCompat.setTextAppearance(v, styleRes);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setWeatherArea(WeatherMapView mapView, CategoryNode node) {
        mapView.setWeatherArea(node);
    }

    public static void setWeatherData(WeatherMapView mapView, List records) {
        mapView.setWeatherData(records);
    }

    public static void setWeeklyWeather(WeeklyWeatherView weeklyWeatherView, List items) {
        weeklyWeatherView.setWeeklyWeather(items);
    }

    public static void loadZoomImage(ZoomImageView v, String url, @DrawableRes int placeholder, @DrawableRes int error, boolean fit) {
        String viewUrl = TextUtils.isEmpty(url) ? null : url;
        RequestCreator builder = Picasso.get()
                .load(viewUrl);

        if (placeholder != 0) {
            // Zoom is turned off while the placeholder shows, and only the success callback turns
            // it back on. With no placeholder, zoom keeps its previous state until the callback
            // fires.
            v.setZoom(false);
            builder = builder.placeholder(placeholder);
        }

        if (error != 0) {
            builder = builder.error(error);
        }

        // onError also disables zoom, so an error drawable stays unzoomable.
        Callback listener = new Callback() {
            @Override
            public void onSuccess() {
                v.setZoom(true);
            }

            @Override
            public void onError(Exception e) {
                v.setZoom(false);
            }
        };

        builder.into(v, listener);

        // into() returns before loading unless the image is in the memory cache, so resetScale can
        // run before the loaded bitmap is in place.
        if (fit) {
            v.resetScale();
        }
    }
}
