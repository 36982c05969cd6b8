/*
 * Shows one tutorial page per TutorialItem in a ViewPager. Each page is inflated into the
 * container and bound to its item. The page's root view is the key object: isViewFromObject
 * compares against it and destroyItem removes it.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.R;

import app.viewmodel.TutorialItem;

import app.binding.ImageTextBinding2;

public class AreaPagerAdapter extends PagerAdapter {

    public final List<TutorialItem> items;

    public AreaPagerAdapter(List<TutorialItem> items) {
        // Copies the given list, so later changes to the caller's list do not change the page
        // count.
        this.items = new ArrayList<>(items);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageTextBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()), R.layout.pager_tutorial, container, true);
        binding.setItem(items.get(position));
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
