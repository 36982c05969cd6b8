/*
 * Combines a Kotlin property and one-argument function, adding keyed get and a subscriber.
 */
package contracts;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface LookupSource extends KProperty, Function1 {
    interface Subscriber extends ExtendedSource, Function1 {
    }

    Object get(Object key);

    Subscriber provideSubscriber();
}
