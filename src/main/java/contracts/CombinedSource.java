package contracts;

import kotlin.reflect.KProperty;

/**
 * Joins LookupSource and KProperty without adding members.
 */
public interface CombinedSource extends LookupSource, KProperty {
}
