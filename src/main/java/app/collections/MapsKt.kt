package app.collections

/**
 * Builds a read-only map from the given pairs, sizing the map up front when the count is known.
 */
internal fun <K, V> Iterable<Pair<K, V>>.toMapFromPairs(): Map<K, V> {
    if (this is Collection<*>) {
        return when (size) {
            0 -> emptyMap()
            // A List is read by index; any other collection of size one falls back to its
            // iterator.
            1 -> mapOf<K, V>((this as? List<Pair<K, V>>)?.get(0) ?: iterator().next())
            else -> toMapInto(LinkedHashMap<K, V>(mapCapacity(size)))
        }
    }
    // Size is unknown here, so fill first, then shrink to an empty or singleton map where
    // possible.
    return toMapInto(LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}

/** Returns an empty read-only map. */
@Suppress("UNCHECKED_CAST")
public fun <K, V> emptyMap(): Map<K, V> = EmptyMap as Map<K, V>

@PublishedApi
internal fun <K, V> Map<K, V>.optimizeReadOnlyMap() =
    when (size) {
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> this
    }

/**
 * Puts all the given [pairs] into this map.
 */
public fun <K, V> MutableMap<in K, in V>.putAllPairs(pairs: Iterable<Pair<K, V>>) {
    for ((key, value) in pairs) {
        put(key, value)
    }
}

/**
 * Puts all pairs of this collection into the [destination] map and returns it.
 */
public fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMapInto(destination: M): M {
    destination.putAllPairs(this)
    return destination
}

/**
 * Returns a new map containing all key-value pairs from the original map.
 */
public fun <K, V> Map<out K, V>.toMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        // A single entry becomes a singleton map; larger maps are copied into a LinkedHashMap that
        // keeps entry order.
        1 -> toSingletonMap()
        else -> toMutableMap()
    }
}

/**
 * Returns new [MutableMap] filled with all key-value pairs
 * of the original map.
 */
public fun <K, V> Map<out K, V>.toMutableMap(): MutableMap<K, V> = LinkedHashMap(this)
