/*
 * Adds two conversions to an Observable subclass: h rewraps an h2_2 instance's c() in g2_2, and i
 * wraps h's result in o2_2.
 */
package e9;

import j8.Observable;

import app.func.f_2;

import x8.g2_2;
import x8.h2_2;
import x8.o2_2;

public abstract class a_2<T> extends Observable<T> {

    public abstract void g(final f_2 emitter);

    public final a_2<T> h() {
        if (this instanceof h2_2) {
            return g9.a_2.k(new g2_2<T>(((h2_2<T>) this).c()));
        }
        return this;
    }

    public Observable<T> i() {
        return g9.a_2.o(new o2_2<T>(h()));
    }
}
