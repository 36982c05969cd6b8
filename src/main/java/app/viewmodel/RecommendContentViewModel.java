/*
 * Wraps one configured recommended content item for binding: its image, title and description, and
 * how to open it. All fields are copied once from ConfigRecommendContent in the constructor.
 * openContent first tries the in-app link as a VIEW intent and otherwise hands the content URL to
 * UrlLauncher.
 */
package app.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import app.util.UrlLauncher;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.config.ConfigRecommendContent;

public class RecommendContentViewModel extends BaseObservable {
    public final String imageUrl;
    public final String title;
    public final String description;
    public final String url;
    public final boolean browsable;
    public final String inAppLinkUrl;

    public RecommendContentViewModel(ConfigRecommendContent recommendContent) {
        // Without a user id, the URL is requested with a null userId.
        this(recommendContent, null);
    }

    public RecommendContentViewModel(@NonNull ConfigRecommendContent recommendContent, @Nullable String userId) {
        imageUrl = recommendContent.getImageUrl();
        title = recommendContent.getTitle();
        description = recommendContent.getDescription();
        // The content URL depends on userId, as computed by ConfigRecommendContent.getUrl.
        url = recommendContent.getUrl(userId);
        browsable = recommendContent.isBrowse();
        inAppLinkUrl = recommendContent.getInAppLinkUrl();
    }

    @DrawableRes
    public int getPlaceholderRes() {
        // The placeholder and the fallback use the same drawable.
        return R.drawable.recommend_content_thumbnail_placeholder;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @DrawableRes
    public int getFallbackRes() {
        return R.drawable.recommend_content_thumbnail_placeholder;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void openContent(@NonNull Context context, Boolean fromBottomSheet) {
        // A null or empty in-app link goes straight to the URL launcher, and so does a link that
        // no activity can handle.
        if (!TextUtils.isEmpty(inAppLinkUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(inAppLinkUrl));
                context.startActivity(intent);
                // Returns here so the content URL is not opened as well.
                return;
            } catch (ActivityNotFoundException ignored) {
                // fall back to opening the content URL
            }
        }
        UrlLauncher.openUrl(context, url, title, browsable, true, fromBottomSheet, false);
    }
}
