package contracts;

/**
 * Joins LookupSource and Source without adding members.
 */
public interface CombinedSource extends LookupSource, Source {
}
