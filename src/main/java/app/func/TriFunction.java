/*
 * Three-argument function taking untyped Object values and returning an Object.
 */
package app.func;

public interface TriFunction {
    Object apply(Object first, Object second, Object third);
}
