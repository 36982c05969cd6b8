/*
 * Five-argument function taking untyped Object values and returning an Object.
 */
package app.func;

public interface QuinFunction {
    Object apply(Object first, Object second, Object third, Object fourth, Object fifth);
}
