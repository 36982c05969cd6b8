/*
 * Turns one news API response into fixed display fields for an article detail screen. The
 * constructor derives everything once. The body is split into sections, preferring a JSON blob
 * parsed with Moshi and falling back to the plain text when the blob is empty or fails to parse.
 * Video and share URLs depend on whether a Station is given. Related articles are filtered to
 * valid ones, related words are joined into one comma-separated string, and the single or multiple
 * genre group is flattened into two strings that default to empty.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.config.Station;
import jp.or.evnedor.news.models.news.GenreGroup;
import jp.or.evnedor.news.models.news.NewsDetailSection;
import jp.or.evnedor.news.models.news.NewsDetailSectionList;
import jp.or.evnedor.news.models.news.NewsDetailSectionType;
import jp.or.evnedor.news.models.news.RelationNewsItem;
import jp.or.evnedor.news.models.news.WordItem;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import kotlin.Pair;

public class NewsDetailViewModel implements Serializable {

    /**
     * Identity used by isSameNews; it comes from the link page id, not from the link.
     */
    public final String mNewsId;
    public final String mPublishedDate;
    public final String mTitle;
    public final String mDescription;
    public final List mNewsDetailSectionList = new ArrayList<>();
    public final String mVideoFileName;
    public final String mVideoUrl;
    public final String mImageUrl;
    public final String mIcon;
    public final String mShareText;
    public final String mShareUrl;
    public final String mLink;
    public final boolean mIsPlayableVideoInRoaming;
    public final Station mStation;
    public final String mRelationTagString;
    public final String mGenreGroupFirst;
    public final String mGenreGroupSecond;
    public List mRelationNewsList = new ArrayList<>();

    /**
     * Passes a null station, which selects the URL forms that carry no station code.
     */
    public NewsDetailViewModel(final Context context, final News news, final long currentTimeMillis, final boolean isRoaming) {
        this(context, news, null, currentTimeMillis, isRoaming);
    }

    /**
     * mShareText reads mTitle and mShareUrl, so its assignment has to stay after both of them.
     */
    public NewsDetailViewModel(final Context context, final News news, final Station station, final long currentTimeMillis, final boolean isRoaming) {
        mNewsId = news.getLinkPageId();
        mTitle = news.getTitle();
        mPublishedDate = formatPublishedDate(context, news);
        mDescription = news.getDescription();
        mNewsDetailSectionList.addAll(parseSections(news));
        mVideoFileName = news.getVideoName();
        mVideoUrl = buildVideoUrl(news.getVideoName(), station);
        mImageUrl = news.getSecureImageUrl();
        mIcon = news.getSecureThumbnailUrl();
        mShareUrl = buildShareUrl(news.getLink(), station);
        mShareText = mTitle + "\n" + mShareUrl;
        mLink = news.getLink();
        // Holds the article's video-article flag; canPlayVideo reads it only when roaming.
        mIsPlayableVideoInRoaming = news.isVideoArticle();
        // A missing relation-news block yields an empty list rather than null.
        mRelationNewsList.addAll(news.getRelationNews() != null ? buildRelationNewsList(context, news.getRelationNews().getRelationNewsList())
                : new ArrayList<>());
        mStation = station;
        // A missing relation-word block is replaced by an empty list, which joinWordTitles turns
        // into an empty string.
        mRelationTagString = joinWordTitles(news.getRelationWord() != null
                ? news.getRelationWord().getWordList()
                : Collections.emptyList());

        final Pair genreGroupPair = toGenreGroupPair(news.getGenreGroupValue());
        mGenreGroupFirst = (String) genreGroupPair.getFirst();
        mGenreGroupSecond = (String) genreGroupPair.getSecond();
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVideoFileName() {
        return mVideoFileName;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    /**
     * Without a video URL there is no playback. With one, roaming allows playback only for video
     * articles, and otherwise playback is always allowed.
     */
    public boolean canPlayVideo(final boolean isRoaming) {
        if (!TextUtils.isEmpty(mVideoUrl)) {
            if (isRoaming) {
                return mIsPlayableVideoInRoaming;
            }

            return true;
        }

        return false;
    }

    /**
     * A null id never matches, even against a news item whose id is also null.
     */
    public boolean isSameNews(final News news) {
        return mNewsId != null
                && mNewsId.equals(news.getLinkPageId());
    }

    /**
     * Returns null, not an empty string, when the news has no valid publication date; the pattern
     * comes from resources and uses the default locale.
     */
    public final String formatPublishedDate(final Context context, final News news) {
        String date = null;

        if (news.getHasValidPubDate()) {
            final SimpleDateFormat formatter = new SimpleDateFormat(context.getString(R.string.source_date_format), Locale.getDefault());
            date = formatter.format(news.getPubDateMillis());
        }

        return date;
    }

    public static RelatedNewsViewModel createRelationNewsViewModel(final Context context, final RelationNewsItem item) {
        return new RelatedNewsViewModel(context, item);
    }

    /**
     * Invalid items are dropped before wrapping, so the result can be shorter than the input.
     */
    public List buildRelationNewsList(final Context context, final List list) {
        return Stream.of(list).filter(item -> ((RelationNewsItem) item).isValid())
                .map(item -> createRelationNewsViewModel(context, (RelationNewsItem) item))
                .toList();
    }

    public static boolean isNotEmpty(final String st) {
        return st != null && !st.isEmpty();
    }

    public static void markSectionMultiple(final NewsDetailSection section) {
        section.setSectionType(NewsDetailSectionType.MULTIPLE);
    }

    /**
     * Null or empty titles are skipped, so titles "a", "" and "b" become "a,b"; an empty list
     * returns "" at once.
     */
    public String joinWordTitles(final List list) {
        if (list.isEmpty()) {
            return "";
        }

        return (String) Stream.of(list)
                .map(item -> ((WordItem) item).getTitle())
                .filter(item -> isNotEmpty((String) item))
                .collect(Collectors.joining(","));
    }

    // 【見出し】で区切られた本文をセクションに分割する
    public List parseSectionText(final String text) {
        final List<NewsDetailSection> sectionList = new ArrayList<>();

        if (!TextUtils.isEmpty(text)) {
            String str = text;

            // Each pass consumes a prefix of str. Text before the first 【 becomes an untitled
            // section, and a 【title】 at the start becomes a titled section that runs up to the
            // next 【. Example: "Intro【A】x【B】y" yields untitled "Intro", then text "x" titled "A",
            // then text "y" titled "B".
            while (true) {
                if (str.length() == 0) {
                    break;
                }

                final int index1 = str.indexOf("【");
                if (index1 == 0) {
                    // Finds the first 】; when there is none, the whole remainder is kept as one
                    // untitled section and parsing stops.
                    final int index2 = str.indexOf("】");
                    if (index2 > 0) {
                        final String title = str.substring(index1 + 1, index2);
                        final String content = str.substring(index2 + 1);
                        final int index3 = content.indexOf("【");
                        // A title followed directly by another 【 is not split: index3 is 0 there,
                        // so for "【A】【B】y" the whole "【B】y" becomes the text of section A and
                        // parsing stops.
                        if (index3 > 0) {
                            final String shortText = content.substring(0, index3);
                            sectionList.add(new NewsDetailSection(shortText, title));
                            str = content.substring(index3);
                            continue;
                        } else {
                            sectionList.add(new NewsDetailSection(content, title));
                            break;
                        }
                    } else {
                        sectionList.add(new NewsDetailSection(str));
                        break;
                    }
                } else if (index1 > 0) {
                    final String content = str.substring(0, index1);
                    sectionList.add(new NewsDetailSection(content));
                    str = str.substring(index1);
                    continue;
                } else {
                    sectionList.add(new NewsDetailSection(str));
                    break;
                }
            }
        }

        return sectionList;
    }

    /**
     * An IOException from Moshi falls back to the plain detail text; runtime exceptions are not
     * caught here.
     */
    public List parseSections(final News news) {
        try {
            if (!TextUtils.isEmpty(news.getDetail2Blob())) {
                return parseSectionJson(news.getDetail2Blob());
            }
        } catch (IOException e) {
            // パースに失敗した場合は本文テキストを使う
        }

        return parseSectionText(news.getDetail());
    }

    /**
     * Every parsed section is marked MULTIPLE before the list held by the parsed wrapper is
     * returned; a JSON null literal makes Moshi return null, which gives an empty list here.
     */
    public List parseSectionJson(final String detail2Blob) throws IOException {
        final NewsDetailSectionList list = (NewsDetailSectionList) new Moshi.Builder().build()
                .adapter(NewsDetailSectionList.class)
                .fromJson(detail2Blob);

        if (list != null) {
            Stream.of(list.getNewsList())
                    .forEach(section -> markSectionMultiple((NewsDetailSection) section));

            return list.getNewsList();
        }

        return new ArrayList<>();
    }

    /**
     * A trailing mp4 extension is removed before the name is placed in the stream playlist path,
     * and a station adds its video code as an extra path segment. A null or empty name returns
     * null.
     */
    public final String buildVideoUrl(final String videoFileName, final Station station) {
        if (!TextUtils.isEmpty(videoFileName)) {
            final String fileName = videoFileName.replaceAll(".mp4$", "");
            if (station == null) {
                return "https://vod-stream.broadcaster.example/news/" + fileName + "/index.m3u8";
            } else {
                return "https://vod-stream.broadcaster.example/lnews/" + station.getCodeForVideo() + "/" + fileName + "/index.m3u8";
            }
        }
        return null;
    }

    /**
     * Without a station the link goes under the news path, and with one it goes under the
     * station's link code; a null or empty link returns null.
     */
    public final String buildShareUrl(final String link, final Station station) {
        if (!TextUtils.isEmpty(link)) {
            if (station == null) {
                return "https://www.broadcaster.example/news/" + link;
            } else {
                return "https://www.broadcaster.example/" + station.getCodeForLink() + "/" + link;
            }
        }

        return null;
    }

    /**
     * Single gives (value, ""). Multiple takes at most the first two entries and pads with "", so
     * ["a"] gives ("a", "") and ["a", "b", "c"] gives ("a", "b"). Null or any other subtype gives
     * ("", ""), since instanceof is false for null.
     */
    public final Pair toGenreGroupPair(final GenreGroup genreGroup) {
        final Pair genreGroupPair;

        if (genreGroup instanceof GenreGroup.Single) {
            final String value = ((GenreGroup.Single) genreGroup).getValue();
            genreGroupPair = new Pair(value, "");
        } else if (genreGroup instanceof GenreGroup.Multiple) {
            final List<String> list = ((GenreGroup.Multiple) genreGroup).getValue();

            final String value1;
            final String value2;

            if (!list.isEmpty()) {
                value1 = list.get(0);
            } else {
                value1 = "";
            }

            if (list.size() > 1) {
                value2 = list.get(1);
            } else {
                value2 = "";
            }

            genreGroupPair = new Pair(value1, value2);
        } else {
            genreGroupPair = new Pair("", "");
        }

        return genreGroupPair;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getGenreGroupFirst() {
        return mGenreGroupFirst;
    }

    public String getGenreGroupSecond() {
        return mGenreGroupSecond;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getLink() {
        return mLink;
    }

    public List getSectionList() {
        return mNewsDetailSectionList;
    }

    public String getNewsId() {
        return mNewsId;
    }

    public String getPublishedDate() {
        return mPublishedDate;
    }

    public List getRelationNewsList() {
        return mRelationNewsList;
    }

    public String getRelationTagString() {
        return mRelationTagString;
    }

    public String getShareText() {
        return mShareText;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public Station getStation() {
        return mStation;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NewsDetailViewModel(");
        sb.append("mNewsId=").append(this.getNewsId());
        sb.append(", mPublishedDate=").append(this.getPublishedDate());
        sb.append(", mTitle=").append(this.getTitle());
        sb.append(", mDescription=").append(this.getDescription());
        sb.append(", mNewsDetailSectionList=").append(this.getSectionList());
        sb.append(", mVideoFileName=").append(this.getVideoFileName());
        sb.append(", mVideoUrl=").append(this.getVideoUrl());
        sb.append(", mImageUrl=").append(this.getImageUrl());
        sb.append(", mIcon=").append(this.getIcon());
        sb.append(", mShareText=").append(this.getShareText());
        sb.append(", mShareUrl=").append(this.getShareUrl());
        sb.append(", mLink=").append(this.getLink());
        sb.append(", mIsPlayableVideoInRoaming=").append(this.mIsPlayableVideoInRoaming);
        sb.append(", mStation=").append(this.getStation());
        sb.append(", mRelationTagString=").append(this.getRelationTagString());
        sb.append(", mGenreGroupFirst=").append(this.getGenreGroupFirst());
        sb.append(", mGenreGroupSecond=").append(this.getGenreGroupSecond());
        sb.append(", mRelationNewsList=").append(this.getRelationNewsList());
        sb.append(")");
        return sb.toString();
    }
}
