/*
 * Static factories for Disposables: empty() returns the shared EmptyDisposable, and fromRunnable
 * rejects a null Runnable before delegating to RxJava's factory.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class Disposables {

    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return io.reactivex.disposables.Disposables.fromRunnable(run);
    }
}
