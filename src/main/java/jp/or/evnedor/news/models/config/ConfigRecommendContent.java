/*
 * Describes one recommended-content card from the configuration JSON, and lets it pass through a
 * Parcel or Java serialization. getUrl turns the stored link template into a usable address by
 * filling in the prefecture code and the platform name. The Parcel constructor and writeToParcel
 * handle the seven fields in one fixed order, so the two must change together.
 */
package jp.or.evnedor.news.models.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.io.Serializable;

import app.util.PrefectureCodes;

public class ConfigRecommendContent implements Serializable, Parcelable {

    public static final Parcelable.Creator<ConfigRecommendContent> CREATOR = new Parcelable.Creator<ConfigRecommendContent>() {
        @Override
        public ConfigRecommendContent createFromParcel(Parcel in) {
            return new ConfigRecommendContent(in);
        }

        @Override
        public ConfigRecommendContent[] newArray(int size) {
            return new ConfigRecommendContent[size];
        }
    };
    /**
     * These are the placeholders that getUrl replaces in mLinkUrl, and every occurrence of each
     * one is replaced.
     */
    private static final String KEY_PLATFORM = "!platform!";
    private static final String KEY_PREFECTURE_CODE = "!prefcode!";
    /**
     * Starts true, and mSplitBelow starts false, so an object from the no-argument constructor
     * keeps these values unless the JSON binding sets the fields.
     */
    @Json(name = "browse")
    private boolean mBrowse = true;

    @Json(name = "split_below")
    private boolean mSplitBelow = false;

    @Json(name = "image")
    private String mImageUrl;

    @Json(name = "title")
    private String mTitle;

    @Json(name = "description")
    private String mDescription;

    @Json(name = "link_url")
    private String mLinkUrl;

    @Json(name = "in_app_link_url")
    private String mInAppLinkUrl;

    public ConfigRecommendContent(String imageUrl, String title, String description, String linkUrl, boolean browse, String inAppLinkUrl, boolean splitBelow) {
        mImageUrl = imageUrl;
        mTitle = title;
        mDescription = description;
        mLinkUrl = linkUrl;
        mBrowse = browse;
        mInAppLinkUrl = inAppLinkUrl;
        mSplitBelow = splitBelow;
    }

    /**
     * Used only by CREATOR. It reads in the order writeToParcel writes: image, title, description,
     * link, browse byte, in-app link, split byte. Any nonzero byte reads as true.
     */
    private ConfigRecommendContent(Parcel source) {
        mImageUrl = source.readString();
        mTitle = source.readString();
        mDescription = source.readString();
        mLinkUrl = source.readString();
        mBrowse = source.readByte() != 0;
        mInAppLinkUrl = source.readString();
        mSplitBelow = source.readByte() != 0;
    }

    public ConfigRecommendContent() {
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getInAppLinkUrl() {
        return mInAppLinkUrl;
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    /**
     * Returns the same field as isSplitBelow.
     */
    public boolean getSplitBellow() {
        return mSplitBelow;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns null when the link is null or empty. Otherwise prefCode goes through
     * PrefectureCodes.stripLeadingZeros, and a null or empty result becomes "", since
     * String.replace throws on a null replacement. For the link "p/!platform!/!prefcode!" and a
     * stripped code of "13", the result is "p/android/13"; with an empty code it is "p/android/".
     */
    public String getUrl(String prefCode) {
        if (TextUtils.isEmpty(mLinkUrl)) {
            return null;
        }

        prefCode = PrefectureCodes.stripLeadingZeros(prefCode);
        if (TextUtils.isEmpty(prefCode)) {
            prefCode = "";
        }

        String platform = "android";

        return mLinkUrl
                .replace(KEY_PREFECTURE_CODE, prefCode)
                .replace(KEY_PLATFORM, platform);
    }

    public boolean isBrowse() {
        return mBrowse;
    }

    public boolean isSplitBelow() {
        return mSplitBelow;
    }

    @Override
    public String toString() {
        return "ConfigRecommendContent("
                + "mImageUrl=" + getImageUrl()
                + ", mTitle=" + getTitle()
                + ", mDescription=" + getDescription()
                + ", mLinkUrl=" + getLinkUrl()
                + ", mBrowse=" + isBrowse()
                + ", mInAppLinkUrl=" + getInAppLinkUrl()
                + ", mSplitBelow=" + isSplitBelow()
                + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImageUrl);
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mLinkUrl);
        // written as single bytes to match readByte() in the parcel constructor
        dest.writeByte((byte) (mBrowse ? 1 : 0));
        dest.writeString(mInAppLinkUrl);
        dest.writeByte((byte) (mSplitBelow ? 1 : 0));
    }
}
