/*
 * Holds a value tied to a fragment's view. The constructor registers on the fragment lifecycle,
 * and when the fragment is created it observes the view lifecycle owner LiveData. To each new view
 * lifecycle it adds an observer that sets the value to null on destroy. getValue and setValue take
 * the property-delegate shape, with the owning fragment and a KProperty, and refuse null in
 * opposite directions: reads throw while the value is unset, and writes reject null.
 */
package jp.or.evnedor.news.utils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * The value will be properly cleaned up when the owner's view is being destroyed.
 * Reading the value while it is not set or already cleared throws an IllegalStateException.
 */
public final class AutoClearedValue<T> {
    public final Fragment fragment;
    /**
     * Null means unset or cleared; it is written by setValue and by each view-destroy observer.
     */
    public T value = null;

    public AutoClearedValue(Fragment fragment) {
        this.fragment = fragment;
        this.fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(final LifecycleOwner owner) {
                // This runs each time the fragment gets a new view, so every recreated view
                // lifecycle gets its own clearing observer; a null owner is skipped.
                fragment.getViewLifecycleOwnerLiveData().observe(fragment, new FunctionObserver(new Function1<Object, Object>(){
                    @Override
                    public Object invoke(Object lifecycleOwner) {
                        if (lifecycleOwner != null) {
                            final androidx.lifecycle.Lifecycle lifecycle = ((LifecycleOwner) lifecycleOwner).getLifecycle();
                            if (lifecycle != null) {
                                lifecycle.addObserver(new DefaultLifecycleObserver() {
                                    @Override
                                    public void onDestroy(LifecycleOwner owner) {
                                        value = null;
                                    }
                                });
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }));
            }
        });
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public T getValue(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Null is the only unset signal, so any stored value is returned as is.
        if (this.value != null) {
            return this.value;
        } else {
            throw new IllegalStateException("利用できない可能性がある場合、自動消去される値の取得を呼び出さないようにする");
        }
    }

    public void setValue(Fragment thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

}
