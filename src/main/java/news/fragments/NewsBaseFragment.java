package news.fragments;

import androidx.fragment.app.Fragment;

import jp.or.evnedor.news.models.news.NewsCategory;

/**
 * Shared base for category page fragments; subclasses fill category and pagePosition from their
 * arguments in onCreate.
 */
public abstract class NewsBaseFragment extends Fragment {

    public NewsCategory category;
    public int pagePosition;

    public NewsCategory getCategory() {
        return category;
    }

    public int getPagePosition() {
        return pagePosition;
    }
}
