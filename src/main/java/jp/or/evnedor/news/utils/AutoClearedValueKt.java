package jp.or.evnedor.news.utils;

import androidx.fragment.app.Fragment;

import eb.l_2;

public abstract class AutoClearedValueKt {
    /**
     * Each call registers fresh lifecycle observers on the fragment, so call once per field.
     */
    public static final AutoClearedValue autoClearedValue(Fragment fragment) {
        l_2.e(fragment, "<this>");
        return new AutoClearedValue(fragment);
    }
}
