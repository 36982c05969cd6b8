package app.disposables;

import checks.ObjectUtil;
import disposal.EmptyDisposable;

public abstract class Disposables {

    /**
     * Returns one shared instance rather than creating a new object.
     */
    public static Subscriber empty() {
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Wraps the runnable so that it runs on dispose.
     */
    public static Subscriber fromRunnable(Runnable run) {
        ObjectUtil.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
