/*
 * Abstract base type that carries no state and only a no-argument constructor.
 */
package app.viewmodel;

public abstract class BaseViewModel {
    public BaseViewModel() {
        super();
    }
}
