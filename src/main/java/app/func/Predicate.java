/*
 * Single-argument boolean test over an untyped Object value, without generics.
 */
package app.func;

public interface Predicate {
    boolean test(Object value);
}
