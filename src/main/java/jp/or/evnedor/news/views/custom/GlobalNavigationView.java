/*
 * A bottom navigation bar with one icon, title and warning badge per NavigationItem, looked up
 * through ids built from their names. setSelected marks one item as selected across its container,
 * icon and title, and setWarningVisible shows or hides a badge. The selected item and badge
 * visibilities are saved in GlobalNavigationSavedState and reapplied through restoreState. The
 * enum's index values tie each array position to an item.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import jp.or.evnedor.news.R;

public class GlobalNavigationView extends FrameLayout {
    /**
     * Filled by initViews; position i belongs to the item whose index is i.
     */
    public ImageView[] icons = new ImageView[NavigationItem.count()];
    public TextView[] titles = new TextView[NavigationItem.count()];
    public ImageView[] warningIcons = new ImageView[NavigationItem.count()];

    public final void initViews(Context context) {
        inflate(context, R.layout.global_nav, this);

        for (int i = 0; i < NavigationItem.count(); i++) {
            // Ids are looked up by name, icon1 to icon5 and likewise for titles and warnings; each
            // must exist in global_nav, because later methods use the arrays without null checks.
            icons[i] = findViewById(getResources().getIdentifier("icon" + (i + 1), "id", context.getPackageName()));
            titles[i] = findViewById(getResources().getIdentifier("title" + (i + 1), "id", context.getPackageName()));
            warningIcons[i] = findViewById(getResources().getIdentifier("warning" + (i + 1), "id", context.getPackageName()));
        }
    }

    private void updateWarningAt(int index, boolean[] states) {
        setWarningVisible(states[index], index);
    }

    /**
     * Each position in the warning array selects which warning icon to update.
     */
    public final void restoreState(GlobalNavigationSavedState savedState) {
        // Selection comes first, then one badge per saved entry; setWarningVisible ignores an
        // index at or past count().
        setSelected(savedState.selectedIndex);
        for (int i = 0; i < savedState.warningStates.length; i++) {
            updateWarningAt(i, savedState.warningStates);
        }
    }

    public GlobalNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setSelected(int index) {
        // An index at or past count() changes nothing; a negative one deselects every item, since
        // no position matches it. Each icon's parent must be a RelativeLayout for the cast to
        // work.
        if (NavigationItem.count() > index) {
            for (int i = 0; i < NavigationItem.count(); i++) {
                RelativeLayout layout = (RelativeLayout) icons[i].getParent();
                layout.setSelected(i == index);
                icons[i].setSelected(i == index);
                titles[i].setSelected(i == index);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(final Parcelable savedInstanceState) {
        // Only states this class produced are unpacked; anything else goes to the superclass.
        if (savedInstanceState == null || !(savedInstanceState instanceof GlobalNavigationSavedState)) {
            super.onRestoreInstanceState(savedInstanceState);
            return;
        }

        GlobalNavigationSavedState savedState = (GlobalNavigationSavedState) savedInstanceState;
        super.onRestoreInstanceState(savedState.getSuperState());

        restoreState(savedState);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        GlobalNavigationSavedState savedState = new GlobalNavigationSavedState(superState);

        // Takes the first selected icon; if none is selected, selectedIndex keeps its default of
        // 0, so a restore selects NEWS.
        NavigationItem[] navItems = NavigationItem.values();
        for (int i = 0; i < navItems.length; i++) {
            if (icons[i].isSelected()) {
                savedState.selectedIndex = NavigationItem.indexOf(navItems[i]);
                break;
            }
        }

        // Each badge is stored at its item's index, so restoreState applies it to the same item.
        savedState.warningStates[NavigationItem.indexOf(NavigationItem.NEWS)] = warningIcons[NavigationItem.indexOf(NavigationItem.NEWS)].getVisibility() == View.VISIBLE;
        savedState.warningStates[NavigationItem.indexOf(NavigationItem.WEATHER)] = warningIcons[NavigationItem.indexOf(NavigationItem.WEATHER)].getVisibility() == View.VISIBLE;
        savedState.warningStates[NavigationItem.indexOf(NavigationItem.MAP)] = warningIcons[NavigationItem.indexOf(NavigationItem.MAP)].getVisibility() == View.VISIBLE;
        savedState.warningStates[NavigationItem.indexOf(NavigationItem.DISASTER)] = warningIcons[NavigationItem.indexOf(NavigationItem.DISASTER)].getVisibility() == View.VISIBLE;
        savedState.warningStates[NavigationItem.indexOf(NavigationItem.LIVE)] = warningIcons[NavigationItem.indexOf(NavigationItem.LIVE)].getVisibility() == View.VISIBLE;

        return savedState;
    }

    public void setWarningVisible(boolean isVisible, int index) {
        // Indexes at or past count() are ignored; GONE rather than INVISIBLE also frees the
        // badge's space.
        if (NavigationItem.count() > index) {
            warningIcons[index].setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * selectedIndex is written before the warning array and must be read in that order;
     * readBooleanArray needs the lengths to match, and both sides size the array by count().
     */
    public static class GlobalNavigationSavedState extends BaseSavedState {
        public boolean[] warningStates = new boolean[NavigationItem.count()];
        public int selectedIndex;

        /*パーセルのプロパティを初期化し、データを読み込みます。*/
        public GlobalNavigationSavedState(Parcel in) {
            super(in);
            selectedIndex = in.readInt();
            in.readBooleanArray(warningStates);
        }

        public GlobalNavigationSavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selectedIndex);
            out.writeBooleanArray(warningStates);
        }

        /**
         * Both overloads build the state from the parcel alone.
         */
        public static final Creator<GlobalNavigationSavedState> CREATOR = new ClassLoaderCreator<GlobalNavigationSavedState>() {
            @Override
            public GlobalNavigationSavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new GlobalNavigationSavedState(in);
            }
            @Override
            public GlobalNavigationSavedState createFromParcel(Parcel in) {
                return new GlobalNavigationSavedState(in);
            }
            @Override
            public GlobalNavigationSavedState[] newArray(int size) {
                return new GlobalNavigationSavedState[size];
            }
        };
    }

    /**
     * The index values follow declaration order, 0 to 4, and the view arrays and the saved warning
     * array are indexed by them; key is a string name per item.
     */
    public enum NavigationItem {
        NEWS(0, "news"),
        WEATHER(1, "weather"),
        MAP(2, "datamap"),
        DISASTER(3, "disaster"),
        LIVE(4, "live");

        public final int index;
        public final String key;

        NavigationItem(int index, String key) {
            this.index = index;
            this.key = key;
        }

        public int getIndex() {
            return index;
        }

        public String getKey() {
            return key;
        }

        public static int count() {
            return values().length;
        }

        /**
         * Returns null when no key matches, including for a null argument.
         */
        public static NavigationItem fromKey(String key) {
            for (NavigationItem navItems : NavigationItem.values()) {
                if (navItems.getKey().equals(key)) {
                    return navItems;
                }
            }
            return null;
        }

        public static int indexOf(NavigationItem navItem) {
            return navItem.getIndex();
        }

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static NavigationItem[] allItems() {
            return new NavigationItem[] {NEWS, WEATHER, MAP, DISASTER, LIVE};
        }
    }
}
