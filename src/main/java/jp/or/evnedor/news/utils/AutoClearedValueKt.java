/*
 * Static factory that rejects a null fragment and wraps it in a new AutoClearedValue, which starts
 * unset.
 */
package jp.or.evnedor.news.utils;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class AutoClearedValueKt {
    public static final <T> AutoClearedValue<T> autoClearedValue(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new AutoClearedValue<>(fragment);
    }
}
