package jp.or.evnedor.news.models.disaster;

import androidx.annotation.NonNull;

import java.io.Serializable;

import jp.or.evnedor.news.models.Switchable;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;

import app.util.PrefectureCodes;

/**
 * Model class for each Disaster information categories
 */

public class DisasterCategory implements Serializable, Switchable {
    

    /**
     * Type of selected disaster columns.
     */
    public enum Type {
        JALERT,
        CURRENT,
        AREA,
        TSUNAMI,
        EARTHQUAKE,
        TYPHOON,
        CAUTION,
        LANDSLIDE,
        TORNADO,
        DOWNPOURS
    }

    /* Type of selected disaster column. */
    @NonNull
    private final Type mType;
    // Name of category
    @NonNull
    private final String mName;
    // Information concerning registered area.
    private final RegisteredArea mRegisteredArea;
    // Disaster type for global
    private final String mGlobalType;
    // Disaster type for local
    private final String mLocalType;
    // データ再読み込み時にモード切替扱いにするか否か
    private boolean mIsResetScrollPosition;

    /**
     * Constructor
     * @param type          type of category
     * @param name          name of category
     * @param globalType    disaster type for global
     * @param localType     disaster type for local
     */
    public DisasterCategory(@NonNull Type type, @NonNull String name,
                            String globalType, String localType) {
        // Delegates with a null registered area, so equals compares this category as having no
        // area; whether that counts as the same as another null area is left to
        // PrefectureCodes.isSameArea.
        this(type, name, null, globalType, localType);
    }

    /**
     * Constructor
     * @param type              type of category
     * @param name              name of category
     * @param registeredArea    information concerning registered area.
     * @param globalType        disaster type for global
     * @param localType         disaster type for local
     */
    public DisasterCategory(@NonNull Type type, @NonNull String name,
                            RegisteredArea registeredArea,
                            String globalType, String localType) {
        // Only mIsResetScrollPosition is mutable; everything set here is fixed for the life of the
        // object.
        mType = type;
        mName = name;
        mRegisteredArea = registeredArea;
        mGlobalType = globalType;
        mLocalType = localType;
    }

    /**
     * Compare to DisasterCategory object.
     * @param obj    object of DisasterCategory class
     * @return  Return true if type and registered area match, otherwise false.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality ignores name, global type, local type and the scroll-reset flag: two categories
        // with the same Type and an area PrefectureCodes treats as the same are equal even if
        // their names differ.
        boolean state = false;
        // instanceof is false for null, so equals(null) returns false; subclasses also pass this
        // check.
        if (obj instanceof DisasterCategory) {
            DisasterCategory category = (DisasterCategory) obj;
            RegisteredArea registeredArea = category.getRegisteredArea();
            // Type is an enum, so == is the correct identity comparison here.
            if (mType == category.getType() &&
                    PrefectureCodes.isSameArea(mRegisteredArea, registeredArea)) {
                state = true;
            }
        }
        return state;
    }

    /**
     * Get disaster type.(or global)
     * @return  Selected Disaster type
     */
    public String getGlobalType() {
        return mGlobalType;
    }

    /**
     * Get item name of selected category.
     * @return  Item name
     */
    @Override
    public String getItemName() {
        // Returns the same value as getName; getItemName satisfies Switchable.
        return mName;
    }

    /**
     * Get disaster type.(or local)
     * @return  Local Disaster type
     */
    public String getLocalType() {
        return mLocalType;
    }

    /**
     * Get name of the category
     * @return Name of the category
     */
    public String getName() {
        return mName;
    }

    /**
     * Get information concerning registered area.
     * @return Information concerning registered area.
     */
    public RegisteredArea getRegisteredArea() {
        return mRegisteredArea;
    }

    /**
     * Get Type of disaster column
     * @return One of disaster type
     */
    @NonNull
    public Type getType() {
        return mType;
    }

    /**
     * Return true of mode ON, otherwise return false.
     * @return Mode state
     */
    public boolean isResetScrollPosition() {
        // Starts false because no constructor sets it; only setResetScrollPosition changes it.
        return mIsResetScrollPosition;
    }

    /**
     * Set the mode state.
     * @param isResetScrollPosition Mode state
     */
    public void setResetScrollPosition(boolean isResetScrollPosition) {
        mIsResetScrollPosition = isResetScrollPosition;
    }

    /**
     * hashCode is not overridden alongside equals, so equal categories can still land in different
     * buckets of a HashMap or HashSet.
     */
    @Override
    public String toString() {
        return "DisasterCategory(mType=" + getType() + ", mName=" + getName() + ", mRegisteredArea=" + getRegisteredArea() + ", mGlobalType=" + getGlobalType() + ", mLocalType=" + getLocalType() + ", mIsResetScrollPosition=" + isResetScrollPosition() + ")";
    }
}
