/*
 * Per-section state for a news detail page. It copies a NewsDetailSection's fields and derives
 * layout predicates from its align code, detail type and which strings are empty. Header sections,
 * identified by detail type, are the only ones that can show a link, and they are excluded from
 * the text-only and subtitle-only layouts.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.news.NewsDetailSection;
import jp.or.evnedor.news.models.news.NewsDetailSectionType;

public class NewsSectionViewModel {

    public enum NewsSectionAlign {
        ALIGN_NONE,
        ALIGN_ABOVE,    // 画像上
        ALIGN_BELOW;   // 画像下

        /**
         * Returns a new array in declaration order on every call.
         */
        public static NewsSectionAlign[] all() {
            return new NewsSectionAlign[]{
                    ALIGN_NONE,
                    ALIGN_ABOVE,
                    ALIGN_BELOW,
            };
        }
    }
    public final NewsDetailSectionType sectionType;
    public final String mSubTitle;
    public final String mText;
    public final String mImage;
    public final NewsSectionAlign align;
    public final String mDetailType;
    public final String mLinkName;
    public final String mLinkUrl;

    public NewsSectionViewModel(@NonNull NewsDetailSection item) {
        sectionType = item.getSectionType();
        mSubTitle = item.getSubTitle();
        mText = item.getText();
        mImage = item.getImage();
        align = parseAlign(item.getAlign());
        mDetailType = item.getDetailType();
        mLinkName = item.getLinkName();
        mLinkUrl = item.getLinkUrl();
    }


    /**
     * Codes "01", "03" and "04" map to ABOVE, and "02" maps to BELOW. Null, empty or any other
     * code gives NONE.
     */
    @NonNull
    public final NewsSectionAlign parseAlign(String align) {
        if(TextUtils.isEmpty(align)){
            return NewsSectionAlign.ALIGN_NONE;
        }
        if (align.equals("01")||align.equals("03")||align.equals("04")) {
            return NewsSectionAlign.ALIGN_ABOVE;
        }
        if (align.equals("02")) {
            return NewsSectionAlign.ALIGN_BELOW;
        }
        return NewsSectionAlign.ALIGN_NONE;
    }

    public NewsSectionAlign getAlign() {
        return align;
    }

    public String getText() {
        return mText;
    }

    /**
     * Returns the same fixed drawable for every section, whatever its content; getLinkResId does
     * the same.
     */
    public int getImageResId() {
        return R.drawable.ic_launcher_background;
    }

    public String getImage() {
        return mImage;
    }

    public String getLinkName() {
        return mLinkName;
    }

    public int getLinkResId() {
        return R.drawable.ic_launcher_background;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    /**
     * 画像上の状態かどうか
     * @return true：画像がテキスト上にある/false：画像なし or 画像がテキスト下
     */
    public boolean isImageAboveText() {
        return !TextUtils.isEmpty(mImage) && (getAlign() == NewsSectionAlign.ALIGN_ABOVE);
    }

    /**
     * 画像下の状態かどうか
     * @return true：画像がテキスト下にある/false：画像なし or 画像がテキスト上
     */
    public boolean isImageBelowText() {
        return !TextUtils.isEmpty(mImage) && (getAlign() == NewsSectionAlign.ALIGN_BELOW);
    }

    /**
     * テキストのみの状態
     */
    public boolean isTextOnly() {
        // A header section returns false even when it has text.
        return !isHeaderType() && !TextUtils.isEmpty(mText);
    }

    /**
     * リンクテキスト情報が存在する状態
     */
    public boolean hasLink() {
        // Unlike the text and subtitle checks, a link only counts on header sections, so a
        // non-header with a link name returns false.
        return isHeaderType() && !TextUtils.isEmpty(mLinkName);
    }

    /**
     * サブタイトルのみの状態
     */
    public boolean isSubTitleOnly() {
        return !isHeaderType() && !TextUtils.isEmpty(mSubTitle);
    }

    /**
     * 見出しかどうか
     */
    public boolean isHeaderType() {
        // Only the detail types "1", "2" and "3" are headers; null and every other value are not.
        if (mDetailType == null) {
            return false;
        } else if (mDetailType.equals("1")
                || mDetailType.equals("2")
                || mDetailType.equals("3")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always true; this model never hides a section.
     */
    public boolean isVisible(){
        return true;
    }
}
