/*
 * Immutable news item model that Moshi fills from JSON keys, that Android passes between
 * components as a Parcelable, and that is also Serializable. The publish date is stored as text in
 * a fixed pattern and parsed back into epoch milliseconds when it is read. Image URL getters
 * upgrade the http scheme to https, and the id and roaming checks are derived from the link and
 * thumbnail fields. Only the detail blob and the related news can change after construction.
 */
package jp.or.evnedor.news.models.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lombok.NonNull;

public class News implements Serializable, Parcelable {
    private static final String TAG = News.class.getSimpleName();

    private static final String PUBLISH_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Thumbnail URLs containing this path segment mark items whose video is not playable while
     * roaming.
     */
    private static final String ROAMING_URL = "/news/r";

    @Json(name = "genre")
    private final String mGenre;
    @Json(name = "title")
    private final String mTitle;
    @Json(name = "pubDate")
    private final String mPublishDate;
    @Json(name = "description")
    private final String mDescription;
    @Json(name = "detail")
    private final String mDetail;
    @Json(name = "icon")
    private final String mThumbnailImageUrl;
    @Json(name = "image")
    private final String mImageUrl;
    @Json(name = "video")
    private final String mVideoName;
    @Json(name = "link")
    private final String mLink;
    /**
     * Has no JSON key and is not final, so it is filled later through its setter or a constructor.
     */
    private String mDetail2Blob;
    private RelationNews mRelationNews;

    /**
     * Formats epoch milliseconds into the stored text pattern, so this constructor and
     * getPublishDate round-trip only to whole seconds in the same default time zone, e.g. 1500 ms
     * is stored as text and reads back as 1000.
     */
    public News(final String genre, final String title, final long publishDate, final String description,
                final String detail, final String detail2Blob,
                final String thumbnailImageUrl, final String imageUrl,
                final String videoName, final String link, final RelationNews relationNews) {
        this(genre, title, convertPublishedDatetime(publishDate), description, detail, detail2Blob,
                thumbnailImageUrl, imageUrl, videoName, link, relationNews);
    }

    public News(final String genre, final String title, final String publishDate,
                final String description, final String detail, final String detail2Blob,
                final String thumbnailImageUrl, final String imageUrl,
                final String videoName, final String link, final RelationNews relationNews) {
        this.mGenre = genre;
        this.mTitle = title;
        this.mPublishDate = publishDate;
        this.mDescription = description;
        this.mDetail = detail;
        this.mDetail2Blob = detail2Blob;
        this.mThumbnailImageUrl = thumbnailImageUrl;
        this.mImageUrl = imageUrl;
        this.mVideoName = videoName;
        this.mLink = link;
        this.mRelationNews = relationNews;
    }

    /**
     * Copies fields one by one, so the copy and the source share the same RelationNews object.
     */
    public News(final News news) {
        this.mGenre = news.mGenre;
        this.mTitle = news.mTitle;
        this.mPublishDate = news.mPublishDate;
        this.mDescription = news.mDescription;
        this.mDetail = news.mDetail;
        this.mDetail2Blob = news.mDetail2Blob;
        this.mThumbnailImageUrl = news.mThumbnailImageUrl;
        this.mImageUrl = news.mImageUrl;
        this.mVideoName = news.mVideoName;
        this.mLink = news.mLink;
        this.mRelationNews = news.mRelationNews;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a change to either order
     * corrupts every field after it.
     */
    public News(Parcel in) {
        mGenre = in.readString();
        mTitle = in.readString();
        mPublishDate = in.readString();
        mDescription = in.readString();
        mDetail = in.readString();
        mDetail2Blob = in.readString();
        mThumbnailImageUrl = in.readString();
        mImageUrl = in.readString();
        mVideoName = in.readString();
        mLink = in.readString();
        mRelationNews = (RelationNews)in.readSerializable();
    }

    private String convertHttpToHttps(final String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replace("http://", "https://");
    }

    private static String convertPublishedDatetime(final long publishDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(PUBLISH_DATETIME_FORMAT, Locale.getDefault());
        return sdf.format(new Date(publishDate));
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDetail() {
        return mDetail;
    }

    public String getDetail2Blob() {
        return mDetail2Blob;
    }

    @NonNull
    public String getGenre() {
        return mGenre;
    }

    public String getImageUrl() {
        return convertHttpToHttps(mImageUrl);
    }

    public String getLink() {
        return mLink;
    }

    /**
     * Takes the text after the last "/" and cuts it at the last ".html", e.g. "/a/b/x123.html"
     * gives "x123"; without ".html" it returns null.
     */
    public String getNewsId() {
        if (TextUtils.isEmpty(mLink)) {
            return null;
        }
        final String[] split = mLink.split("/");
        final String lastPath = split[split.length - 1];
        final int index = lastPath.lastIndexOf(".html");
        if (index == -1) {
            return null;
        }
        return lastPath.substring(0, index);
    }

    /**
     * Parses with the default locale and time zone; a null date gives 0 and so does text that
     * fails to parse.
     */
    public long getPublishDate() {
        final SimpleDateFormat sdf = new SimpleDateFormat(PUBLISH_DATETIME_FORMAT, Locale.getDefault());
        if (mPublishDate == null) {
            return 0L;
        }
        try {
            Date date = sdf.parse(mPublishDate);
            return date.getTime();
        } catch (ParseException e) {
            new StringBuilder().append("invalid pubDate format : " + mPublishDate);
        }
        return 0L;
    }

    public RelationNews getRelationNews() {
        return mRelationNews;
    }

    public String getThumbnailImageUrl() {
        return convertHttpToHttps(mThumbnailImageUrl);
    }

    @NonNull
    public String getTitle() {
        return mTitle;
    }

    public String getVideoName() {
        return mVideoName;
    }

    /**
     * Reads the raw thumbnail field, not the https form, and needs both a thumbnail and a video
     * name, otherwise false.
     */
    public boolean isPlayableVideoInRoaming() {
        if (TextUtils.isEmpty(mThumbnailImageUrl) || TextUtils.isEmpty(mVideoName)) {
            return false;
        }
        return !mThumbnailImageUrl.contains(ROAMING_URL);
    }

    /**
     * Needs non-empty date text that parses to a positive time, so dates before the epoch count as
     * invalid too.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mPublishDate) && getPublishDate() > 0;
    }

    /**
     * Android uses this to rebuild News objects and arrays from a Parcel.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(final Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(final int size) {
            return new News[size];
        }
    };

    public void setDetail2Blob(final String detail2Blob) {
        this.mDetail2Blob = detail2Blob;
    }

    public void setRelationNews(final RelationNews relationNews) {
        this.mRelationNews = relationNews;
    }

    @Override
    public String toString() {
        // Shows the parsed milliseconds rather than the stored date text, and the https-converted
        // image URLs.
        return "News(mGenre=" + this.getGenre() + ", mTitle=" + this.getTitle() + ", mPublishDate=" + this.getPublishDate() + ", mDescription=" + this.getDescription() + ", mDetail=" + this.getDetail() + ", mThumbnailImageUrl=" + this.getThumbnailImageUrl() + ", mImageUrl=" + this.getImageUrl() + ", mVideoName=" + this.getVideoName() + ", mLink=" + this.getLink() + ", mDetail2Blob=" + this.getDetail2Blob() + ", mRelationNews=" + this.getRelationNews() + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGenre);
        dest.writeString(mTitle);
        dest.writeString(mPublishDate);
        dest.writeString(mDescription);
        dest.writeString(mDetail);
        dest.writeString(mDetail2Blob);
        dest.writeString(mThumbnailImageUrl);
        dest.writeString(mImageUrl);
        dest.writeString(mVideoName);
        dest.writeString(mLink);
        // Stored as a Serializable, so RelationNews must be serializable for parcelling to
        // succeed.
        dest.writeSerializable(mRelationNews);
    }
}
