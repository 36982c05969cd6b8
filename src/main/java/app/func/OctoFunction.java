/*
 * Eight-argument function over untyped Object values returning one Object result.
 */
package app.func;

public interface OctoFunction {
    Object apply(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth);
}
