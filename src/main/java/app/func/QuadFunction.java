/*
 * Four-argument function taking untyped Object values and returning an Object.
 */
package app.func;

public interface QuadFunction {
    Object apply(Object first, Object second, Object third, Object fourth);
}
