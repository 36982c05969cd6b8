package contracts;

/**
 * Joins BaseSource with ra.b_2 without adding members.
 */
public interface ExtendedSource extends BaseSource, ra.b_2 {
}
