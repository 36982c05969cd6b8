package jp.or.evnedor.news.utils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.c_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.n_2;

import eb.l_2;

import contracts.h_2;

import ra.s_2;

/**
 * The value will be properly cleaned up when the owner's view is being destroyed.
 * Reading the value while it is not set or already cleared throws an IllegalStateException.
 */
public final class AutoClearedValue {
    /**
     * Holds the fragment whose lifecycle drives clearing; set once in the constructor.
     */
    public final Fragment fragment;
    /**
     * Null means not set or already cleared; getValue throws in both cases.
     */
    public Object value = null;

    public AutoClearedValue(Fragment fragment) {
        this.fragment = fragment;
        // Registration happens in the constructor, so this must be created while the fragment's
        // own lifecycle can still accept observers.
        this.fragment.F1().a(new d_2() {
            @Override
            public void a(n_2 owner) { c_2.d(this, owner); }

            @Override
            public void b(final n_2 owner) {
                // Observes the view lifecycle owner stream, so each new view (after a back-stack
                // return) gets its own clearing observer.
                fragment.w2().f(fragment, new FunctionObserver(new db.l_2(){
                    @Override
                    public Object invoke(Object lifecycleOwner) {
                        // The stream emits null when the view is gone; nothing is registered then
                        // and the value stays as it was.
                        if (lifecycleOwner != null) {
                            final androidx.lifecycle.h_2 lifecycle = ((n_2) lifecycleOwner).F1();
                            if (lifecycle != null) {
                                lifecycle.a(new d_2() {
                                    @Override
                                    public void a(n_2 owner) { c_2.d(this, owner); }

                                    @Override
                                    public void b(n_2 owner) { c_2.a(this, owner); }

                                    @Override
                                    public void d(n_2 owner) { c_2.c(this, owner); }

                                    @Override
                                    public void e(n_2 owner) { c_2.f(this, owner); }

                                    @Override
                                    public void f(n_2 owner) {
                                        // Cleared when the view lifecycle reaches this callback,
                                        // so a value tied to an old view is never returned for a
                                        // new one.
                                        value = null;
                                    }

                                    @Override
                                    public void g(n_2 owner) { c_2.e(this, owner); }
                                });
                            }
                        }
                        return s_2.a;
                    }
                }));
            }

            @Override
            public void e(n_2 owner) { c_2.f(this, owner); }

            @Override
            public void f(n_2 owner) { c_2.b(this, owner); }

            @Override
            public void g(n_2 owner) { c_2.e(this, owner); }

            @Override
            public void d(n_2 owner) { c_2.c(this, owner);
            }
        });
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public Object getValue(Fragment thisRef, h_2 property) {
        l_2.e(property, "property");
        // Null doubles as the unset marker, so a null value can never be stored meaningfully.
        if (this.value != null) {
            return this.value;
        } else {
            throw new IllegalStateException("利用できない可能性がある場合、自動消去される値の取得を呼び出さないようにする");
        }
    }

    public void setValue(Fragment thisRef, h_2 property, Object value) {
        l_2.e(property, "property");
        // Rejects null here, keeping null reserved for the cleared state.
        l_2.e(value, "value");
        this.value = value;
    }

}
