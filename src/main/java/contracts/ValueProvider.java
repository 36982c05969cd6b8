package contracts;

import kotlin.reflect.KProperty;

/**
 * Adds a no-argument get to KProperty and Function0.
 */
public interface ValueProvider extends KProperty, kotlin.jvm.functions.Function0 {
    Object get();
}
