package contracts;

/**
 * Adds a no-argument get to Source and db.a_2.
 */
public interface ValueProvider extends Source, db.a_2 {
    Object get();
}
