/*
 * Two-argument boolean check over untyped Object values, with no generics.
 */
package app.func;

public interface BiPredicate {
    boolean test(Object first, Object second);
}
