/*
 * Data-binding model for a paged carousel of TutorialItem entries that tracks the current
 * position. The title, item click listener and enabled state all come from the item at index.
 * setIndex clamps the position and notifies the bound properties so the view refreshes; next and
 * previous both go through it.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeatherCarouselViewModel extends BaseObservable implements Serializable {
    public final List items;
    public final View.OnClickListener clickListener;
    /**
     * Writing this field directly skips both clamping and the change notifications.
     */
    public int index = 0;

    public WeatherCarouselViewModel(List items, View.OnClickListener clickListener) {
        // Copies the list, so later changes to the caller's list do not change the carousel.
        this.items = new ArrayList<>(items);
        this.clickListener = clickListener;
    }

    public String getTitle() {
        final TutorialItem item = getCurrentItem();

        if(item != null) {
            return item.getActionLabel();
        }

        return null;
    }

    public int getIndex() {
        return index;
    }

    public View.OnClickListener getItemClickListener() {
        final TutorialItem item = getCurrentItem();

        if(item != null) {
            return item.getOnClickListener();
        }

        return null;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public List getItems() {
        return items;
    }

    public boolean isCurrentItemEnabled() {
        final TutorialItem item = getCurrentItem();

        if(item != null) {
            return item.hasAction();
        }

        return false;
    }


    public boolean hasNext() {
        // False for an empty list and on the last item. For example, with 3 items it is true only
        // at index 0 and 1.
        return (index < items.size() - 1);
    }

    public boolean hasPrevious() {
        return (index > 0);
    }


    public final TutorialItem getCurrentItem() {
        // Guards against an empty list, where the clamped index is still 0.
        if(index < items.size()) {
            return (TutorialItem)items.get(index);
        }

        return null;
    }

    public void setIndex(int index) {
        // Clamps into range: with 5 items, 7 becomes 4 and -1 becomes 0. With no items, min gives
        // -1 and max brings it back to 0.
        final int newIndex = Math.max(0, Math.min(index, items.size() - 1));

        // No notification is sent when the index is unchanged, such as next() on the last item.
        if(this.index != newIndex) {
            this.index = newIndex;

            // notify the bound properties that depend on the current index
            notifyPropertyChanged(7);
            notifyPropertyChanged(26);
            notifyPropertyChanged(20);
            notifyPropertyChanged(2);
            notifyPropertyChanged(1);
            notifyPropertyChanged(22);
        }
    }

    public void next() {
        setIndex(index + 1);
    }

    public void previous() {
        setIndex(index - 1);
    }
}
