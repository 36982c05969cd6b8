/*
 * List-item variant that swaps in another icon and placeholder and adds hasLink, which tests the
 * inherited link field, a field that holds the article's image URL.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;

public class NewsItemExtendedViewModel extends NewsItemViewModel {

    public NewsItemExtendedViewModel(final Context context, final News news, final long currentTimeMillis, final boolean isRoaming) {
        super(context, news, currentTimeMillis, isRoaming);
    }

    @Override
    public int getIconResId() {
        return R.drawable.src_icon_bn;
    }

    @Override
    public int getPlaceholderResId() {
        return R.drawable.src_icon_bn;
    }

    public boolean hasLink() {
        return !TextUtils.isEmpty(getLink());
    }

}
