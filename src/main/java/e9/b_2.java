/*
 * An Observable subclass that holds one value, set at construction, in field b.
 */
package e9;

import j8.Observable;

public abstract class b_2<T> extends Observable<T> {

    public final Object b;

    public b_2(Object value) {
        this.b = value;
    }

}
