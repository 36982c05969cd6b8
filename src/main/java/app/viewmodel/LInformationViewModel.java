/*
 * Builds a sectioned list from an information payload and maps flat adapter positions onto it. The
 * constructor formats the update time and calls buildSections. buildSections keeps each main
 * article that has a sub-article list as a titled section of table rows and drops any section left
 * empty. getItemCount, getSectionOf, getPositionInSection and the first and last checks all walk
 * the sections in order and treat their rows as one flat sequence, so they must work on the same
 * section list.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.LInformation;
import jp.or.evnedor.news.models.disaster.LInformationMainArticle;
import jp.or.evnedor.news.models.disaster.LInformationSubArticle;
import jp.or.evnedor.news.views.custom.SingleColumnTableView;

import androidx.core.util.Pair;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import com.annimon.stream.Stream;

public class LInformationViewModel implements Serializable {
    public List<LInformationSection> mLInformationSections;
    public String mTitle;
    public String mUpdateText;

    public static class LInformationSection implements Serializable {
        public final String mTitle;
        public final List<SingleColumnTableView.SingleColumnTableInfo> mSubArticles;

        public LInformationSection(String title, List<SingleColumnTableView.SingleColumnTableInfo> subArticles) {
            mTitle = title;
            mSubArticles = subArticles;
        }

        public List<SingleColumnTableView.SingleColumnTableInfo> getSubArticles() {
            return mSubArticles;
        }

        public String getTitle() {
            return mTitle;
        }
    }

    /**
     * With null data, the update text stays null and the section list is empty. mTitle is taken
     * from versionCode as given.
     */
    public LInformationViewModel(Context context, String versionCode, LInformation data) {
        if (data != null) {
            mUpdateText = formatUpdateTime(context, data.getUpdateTime());
        }

        mLInformationSections = buildSections(data);

        mTitle = versionCode;
    }

    public boolean hasSections() {
        return mLInformationSections != null && !mLInformationSections.isEmpty();
    }

    public static boolean hasArticle(LInformationSubArticle subArticle) {
        return subArticle != null;
    }

    public static SingleColumnTableView.SingleColumnTableInfo toTableArticle(LInformationSubArticle subArticle) {
        return new SingleColumnTableView.SingleColumnTableInfo(subArticle.getSubTitle(), subArticle.getSubTextList(), true);
    }

    /**
     * A main article with a null sub-article list emits nothing, so addSection never receives a
     * null list.
     */
    public static ObservableSource<Pair<String, List<LInformationSubArticle>>> mainToPairs(LInformationMainArticle article) {
        return article.getSubArticleList() != null ? Observable.just(Pair.create(article.getTitle(), article.getSubArticleList()))
                : Observable.empty();
    }

    /**
     * A section whose sub-articles are all null is empty after filtering and is not added, so
     * every stored section has at least one row.
     */
    private void addSection(List<LInformationSection> result, Pair<String, List<LInformationSubArticle>> p) {
        List<SingleColumnTableView.SingleColumnTableInfo> subArticles = toTableArticles(p.second);

        if (!subArticles.isEmpty()) {
            result.add(new LInformationSection(p.first, subArticles));
        }
    }

    /**
     * Subtracts each section's size until the remaining position falls inside a section. With
     * section sizes 3 and 2, position 4 skips the first section (4 becomes 1) and lands in section
     * 1. Positions below 0, or at or past getItemCount, throw IllegalArgumentException.
     */
    public int getSectionOf(int applyPosition) {
        int position = applyPosition;

        if (position >= getItemCount() || position < 0) {
            throw new IllegalArgumentException("invalid position." + position);
        } else {

            int start = 0;

            for (LInformationSection section : mLInformationSections) {
                if (section.getSubArticles() != null && section.getSubArticles().size() > position) {
                    break;
                }

                position -= section.getSubArticles() != null ? section.getSubArticles().size() : 0;
                start++;
            }

            return start;
        }
    }

    /**
     * Performs the same walk as getSectionOf but returns the leftover offset. With sizes 3 and 2,
     * position 4 gives 1 and position 2 gives 2. Out-of-range positions throw
     * IllegalArgumentException.
     */
    public int getPositionInSection(int applyPosition) {
        int position = applyPosition;

        if (position < getItemCount() && position >= 0) {

            for (LInformationSection section : mLInformationSections) {
                if (section.getSubArticles() != null && section.getSubArticles().size() > position) {
                    break;
                }

                position -= section.getSubArticles() != null ? section.getSubArticles().size() : 0;
            }

            return position;
        } else {
            throw new IllegalArgumentException("invalid position." + position);
        }
    }

    public List<SingleColumnTableView.SingleColumnTableInfo> toTableArticles(List<LInformationSubArticle> subArticles) {
        return Stream.of(subArticles)
                .filter(LInformationViewModel::hasArticle)
                .map(LInformationViewModel::toTableArticle)
                .toList();
    }

    public List<LInformationSection> getSections() {
        return mLInformationSections;
    }

    /**
     * Builds sections only when the flag equals 1. Any other value, or null data, gives an empty
     * list.
     */
    public List<LInformationSection> buildSections(LInformation data) {
        List<LInformationSection> list = new ArrayList<>();

        if (data != null && data.getLInfoFlag() == 1) {
            // With no scheduler applied, fromIterable and subscribe run synchronously on the
            // calling thread, so the list is filled before it is returned.
            Observable.fromIterable(data.getMainArticleList())
                    .flatMap(LInformationViewModel::mainToPairs)
                    .subscribe(p -> addSection(list, p));
        }

        return list;
    }

    /**
     * Sums the row counts across all sections. This total is the bound that the position lookups
     * check against.
     */
    public int getItemCount() {
        int count = 0;

        for (LInformationSection section : mLInformationSections) {
            List<SingleColumnTableView.SingleColumnTableInfo> subArticle = subArticlesOf(section);

            if (subArticle != null) {
                count += subArticle.size();
            }
        }

        return count;
    }

    private static List<SingleColumnTableView.SingleColumnTableInfo> subArticlesOf(LInformationSection section) {
        return section.mSubArticles;
    }

    public String getUpdateText() {
        return mUpdateText;
    }

    /**
     * Out-of-range positions are caught and reported as false. With sizes 3 and 2, position 2 is
     * last in section 0, because the size 3 equals 2 + 1.
     */
    public boolean isLastInSection(int position) {
        boolean isLast = false;
        int section;
        int posInSection;

        try {
            section = getSectionOf(position);
            posInSection = getPositionInSection(position);
        } catch (IllegalArgumentException ignored) {
            return isLast;
        }

        if (mLInformationSections.get(section).getSubArticles().size() == posInSection + 1) {
            isLast = true;
        }

        return isLast;
    }

    /**
     * True at each section's offset 0, so positions 0 and 3 for sizes 3 and 2. Invalid positions
     * give false.
     */
    public boolean isFirstInSection(int position) {
        boolean isFirst = false;

        try {
            int pos = getPositionInSection(position);

            if (pos == 0) {
                isFirst = true;
            }
        } catch (IllegalArgumentException ignored) {
        }

        return isFirst;
    }

    /**
     * Expects the pattern yyyyMMdd'T'HHmm, with a literal T between date and time. Empty or
     * unparsable input gives 0.
     */
    public long parseUpdateTime(String updateTime) {
        if (!TextUtils.isEmpty(updateTime)) {
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyyMMdd'T'HHmm", Locale.getDefault());

            try {
                Date parsed = inFormat.parse(updateTime);
                return parsed.getTime();
            } catch (ParseException ignored) {
            }
        }

        return 0;
    }

    /**
     * A time of 0 or less, which includes every parse failure, gives null instead of a formatted
     * string.
     */
    public String formatUpdateTime(Context context, String updateTime) {
        long time = parseUpdateTime(updateTime);

        if (time > 0) {
            SimpleDateFormat outFormat = new SimpleDateFormat(context.getString(R.string.l_information_update_format), Locale.getDefault());
            return outFormat.format(new Date(time));
        } else {
            return null;
        }
    }
}
