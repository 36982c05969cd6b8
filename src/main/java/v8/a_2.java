/*
 * Provides a static factory that wraps a downstream w_2 in an a_3 adapter, which forwards values,
 * completion and errors to its j_2 base and keeps the upstream b_2 in h so disposal reaches it.
 */
package v8;

import j8.m_2;
import j8.p_2;
import j8.w_2;

import app.disposables.b_2;

import p8.c_2;

import s8.j_2;

public abstract class a_2 extends p_2 {

    public static m_2 g(w_2 downstream) {
        return new a_3(downstream);
    }

    public static final class a_3 extends j_2 implements m_2 {
        public b_2 h;

        public a_3(w_2 downstream) {
            super(downstream);
        }

        @Override
        public void a(Object value) {
            d(value);
        }

        @Override
        public void dispose() {
            super.dispose();
            h.dispose();
        }

        @Override
        public void onComplete() {
            b();
        }

        @Override
        public void onError(Throwable cause) {
            e(cause);
        }

        @Override
        public void onSubscribe(b_2 disposable) {
            // The disposable is stored and the downstream notified only when c_2.h accepts it
            // given the current h.
            if (c_2.h(this.h, disposable)) {
                this.h = disposable;
                b.onSubscribe(this);
            }
        }
    }

}
