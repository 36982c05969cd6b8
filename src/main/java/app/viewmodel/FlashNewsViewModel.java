/*
 * Builds ticker content from two feeds: flash-news entries and configuration info entries. Each
 * feed is filtered to entries that carry text and turned into FlashNewsItem values with a parsed
 * timestamp. mergeItems combines both lists, sorts them newest first with flash news ahead of info
 * on equal times, and keeps at most 20. update stores that list together with the published flag,
 * and toViewItems turns the stored list into marquee entries with a numeric type and space-joined
 * text.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.config.ConfigInfo;
import jp.or.evnedor.news.models.config.ConfigInfoList;
import jp.or.evnedor.news.models.disaster.FlashNews;
import jp.or.evnedor.news.models.disaster.FlashNewsList;
import jp.or.evnedor.news.views.custom.NewsFlashView;

import lombok.NonNull;
import com.annimon.stream.Stream;

public class FlashNewsViewModel implements Serializable {
    /**
     * Becomes true only after update has produced at least one item.
     */
    public boolean mIsPublished = false;
    public List<FlashNewsItem> mFlashNewsItemList = new ArrayList<>();

    /**
     * Two kinds of item; compareWith ranks FLASH_NEWS above INFO when their times are equal.
     */
    public enum ItemType implements Serializable {
        FLASH_NEWS, INFO;

        public static ItemType[] all() {
            return new ItemType[]{FLASH_NEWS, INFO};
        }
    }

    public static class FlashNewsItem implements Serializable, Comparable<FlashNewsItem> {
        public ItemType mType;
        /**
         * Epoch milliseconds, or 0 when the source date was missing or could not be parsed. A 0
         * date sorts such items last in newest-first order.
         */
        public long mDate;
        public List<String> mTextList = new ArrayList<>();
        public String mView;

        public FlashNewsItem(ItemType type, long millis, @NonNull List<String> textList, String view) {
            mType = type;
            mDate = millis;
            mTextList = textList;
            mView = view;
        }

        /**
         * Returns null for a zero or negative date, so items whose date could not be parsed show
         * no date.
         */
        public String formatDate(Context context) {
            if (mDate > 0) {
                SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.format_short_date_mm_dd_hh_mm), Locale.getDefault());
                return format.format(new Date(mDate));
            }

            return null;
        }

        // getter / setter impl------------------------------------------------------------------------------------------------------------------------
        public ItemType getType() {
            return mType;
        }

        public long getDate() {
            return mDate;
        }

        public String getView() {
            return mView;
        }

        /**
         * The reduce has no identity value, so get() needs at least one text. Both builders
         * guarantee this: flash items pass hasTextList, and info items hold a non-empty
         * description. For example, ["a","b","c"] gives "a b c".
         */
        public String getSpaceJoinedText() {
            return Stream.of(mTextList)
                    .reduce(FlashNewsItem::joinWithSpace)
                    .get();
        }

        /**
         * Same reduction with a newline separator, so ["a","b"] becomes "a\nb". An empty list
         * would make get() throw.
         */
        public String getNewlineJoinedText() {
            return Stream.of(mTextList)
                    .reduce(FlashNewsItem::joinWithNewline)
                    .get();
        }

        public static String joinWithSpace(String v1, String v2) {
            return String.format("%s %s", v1, v2);
        }

        public static String joinWithNewline(String v1, String v2) {
            return String.format("%s\n%s", v1, v2);
        }

        // interface impl------------------------------------------------------------------------------------------------------------------------------
        @Override
        public int compareTo(FlashNewsItem o) {
            return compareWith(o);
        }

        // override impl-------------------------------------------------------------------------------------------------------------------------------
        public int compareWith(FlashNewsItem other) {
            int dateCompareResult = Long.compare(getDate(), other.getDate());

            if (dateCompareResult == 0) {
                if (getType() == other.getType()) {
                    return 0;
                } else {
                    if ((getType() == ItemType.FLASH_NEWS)) {
                        return 1;
                    } else if (other.getType() == ItemType.FLASH_NEWS) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            } else {
                return dateCompareResult;
            }
        }

        @Override
        public String toString() {
            return "FlashNewsViewModel.FlashNewsItem(mType=" + this.getType() + ", mDate=" + this.getDate() + ", mTextList=" + this.mTextList + ", mView=" + this.getView() + ")";
        }
    }

    /**
     * Rejects a null item, a null text list and an empty text list.
     */
    public static boolean hasTextList(FlashNews item) {
        return item != null && item.getTextList() != null && item.getTextList().size() > 0;
    }

    /**
     * Parses the flash-news date pattern yyyy/MM/dd HH:mm. An empty string or a parse failure
     * gives 0.
     */
    public long parseDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

            try {
                Date parsed = inFormat.parse(date);
                return parsed.getTime();
            } catch (ParseException ignored) {
            }
        }

        return 0;
    }

    public FlashNewsViewModel.ItemType typeOf(ConfigInfo info) {
        // Only the exact type string "sokuho" marks an info entry as flash news. A null info, an
        // empty type or any other value gives INFO.
        if (info != null && !TextUtils.isEmpty(info.getType()) && info.getType().equals("sokuho")) {
            return FlashNewsViewModel.ItemType.FLASH_NEWS;
        } else {
            return FlashNewsViewModel.ItemType.INFO;
        }
    }

    /**
     * Parses the compact pattern yyyyMMddHHmmss used for info publication times. Empty or
     * unparsable input gives 0.
     */
    public long parseCompactDate(String datetime) {
        if (!TextUtils.isEmpty(datetime)) {
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

            try {
                Date parsed = inFormat.parse(datetime);
                return parsed.getTime();
            } catch (ParseException ignored) {
            }
        }

        return 0;
    }

    /**
     * Flash-news entries always get the FLASH_NEWS type and a null view value.
     */
    private FlashNewsViewModel.FlashNewsItem flashNewsToItem(FlashNews item) {
        ItemType type = ItemType.FLASH_NEWS;
        long date = parseDate(item.getDate());
        List<String> textList = item.getTextList();

        return new FlashNewsViewModel.FlashNewsItem(type, date, textList, null);
    }

    // newest first
    public static int compareFlashItems(FlashNewsItem a, FlashNewsItem b) {
        // Arguments are reversed, so when a is newer than b the result is negative and a comes
        // first. On a tie, a FLASH_NEWS a also comes before an INFO b.
        return b.compareWith(a);
    }

    public static boolean hasDescription(ConfigInfo info) {
        return info != null && !TextUtils.isEmpty(info.getDescription());
    }

    /**
     * The type comes from typeOf, so an info entry can itself be classed as flash news. Its single
     * text is the description, and its view value is carried through.
     */
    private FlashNewsViewModel.FlashNewsItem infoToItem(ConfigInfo item) {
        ItemType type = typeOf(item);
        long date = parseCompactDate(item.getPublishedDatetime());
        List<String> textList = Collections.singletonList(item.getDescription());

        return new FlashNewsViewModel.FlashNewsItem(type, date, textList, item.getView());
    }

    public static boolean isPresent(FlashNewsViewModel.FlashNewsItem item) {
        return item != null;
    }

    // newest first
    public static int compareInfoItems(FlashNewsViewModel.FlashNewsItem a, FlashNewsViewModel.FlashNewsItem b) {
        // Applies the same reversed ordering as compareFlashItems, here to the merged list.
        return b.compareWith(a);
    }

    public List<FlashNewsViewModel.FlashNewsItem> flashNewsItems(FlashNewsList list) {
        if (list != null && list.getFlashNewsList() != null) {
            // Sorting comes before limit(20), so the 20 items kept are the newest rather than the
            // first 20 in feed order.
            return Stream.of(list.getFlashNewsList())
                    .filter(FlashNewsViewModel::hasTextList)
                    .map(this::flashNewsToItem)
                    .sorted(FlashNewsViewModel::compareFlashItems)
                    .limit(20)
                    .toList();
        }

        return new ArrayList<>();
    }

    public List<FlashNewsViewModel.FlashNewsItem> infoItems(ConfigInfoList list) {
        if (list != null && list.getInfoList() != null) {
            // Info items are neither sorted nor capped here; mergeItems does both after combining
            // the feeds.
            return Stream.of(list.getInfoList())
                    .filter(FlashNewsViewModel::hasDescription)
                    .map(this::infoToItem)
                    .toList();
        }

        return new ArrayList<>();
    }

    public List<FlashNewsViewModel.FlashNewsItem> mergeItems(FlashNewsList flashNewsList, ConfigInfoList configInfoList) {
        // Each feed's list is built first, then both are sorted together and cut to 20. For
        // example, 20 flash items plus 5 newer info items keep all 5 info items and the 15 newest
        // flash items.
        return Stream.concat(Stream.of(flashNewsItems(flashNewsList)), Stream.of(infoItems(configInfoList)))
                .filter(FlashNewsViewModel::isPresent)
                .sorted(FlashNewsViewModel::compareInfoItems)
                .limit(20)
                .toList();
    }

    public void update(FlashNewsList flashNewsList, ConfigInfoList configInfoList) {
        // Clearing the flag first means an exception thrown in mergeItems leaves it false rather
        // than carrying over the previous value.
        mIsPublished = false;
        mFlashNewsItemList = mergeItems(flashNewsList, configInfoList);
        mIsPublished = mFlashNewsItemList.size() > 0;
    }

    public List<NewsFlashView.MarqueeItem> toViewItems() {
        List<NewsFlashView.MarqueeItem> list = new ArrayList<>();

        for (FlashNewsViewModel.FlashNewsItem item : mFlashNewsItemList) {
            // FLASH_NEWS maps to marquee type 1 and INFO to type 2. The initial 0 is always
            // replaced, because the switch covers both enum constants.
            int type = 0;
            switch (item.getType()) {
                case FLASH_NEWS:
                    type = 1;
                    break;
                case INFO:
                    type = 2;
                    break;
            }

            list.add(new NewsFlashView.MarqueeItem(type, item.getSpaceJoinedText()));
        }

        return list;
    }

    // override impl-----------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        return "FlashNewsViewModel(mIsPublished=" + this.isPublished() + ", mFlashNewsItemList=" + this.getItems() + ")";
    }

    // property impl ----------------------------------------------------------------------------------------------------------------------------------
    public List<FlashNewsViewModel.FlashNewsItem> getItems() {
        return mFlashNewsItemList;
    }

    public boolean isPublished() {
        return mIsPublished;
    }
}
