/*
 * Keeps a set of Disposables so they can be disposed together. add stores each entry until clear
 * or dispose hands the whole set to disposeAll, and remove and delete take single entries out. The
 * volatile disposed flag is checked once without the lock and again inside synchronized(this).
 * Once the flag is true the container stays terminal: later adds dispose their argument at once,
 * and size reports zero.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily on the first add and set to null by clear and dispose; read and written only
     * under this object's monitor.
     */
    public OpenHashSet disposables;

    public volatile boolean disposed;

    @Override
    public boolean remove(Disposable subscriber) {
        // The entry is disposed only when delete actually removed it, so a Disposable not held
        // here is left untouched.
        if (delete(subscriber)) {
            subscriber.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet ds = disposables;
                    if (ds == null) {
                        ds = new OpenHashSet();
                        disposables = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the argument is disposed instead of
        // being stored, and false tells the caller so.
        disposable.dispose();
        return false;

    }

    @Override
    public boolean delete(Disposable subscriber) {
        ObjectHelper.requireNonNull(subscriber, "disposables is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet d = disposables;
            return d != null && d.remove(subscriber);
        }
    }

    public void clear(){
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            disposables = null;
        }

        // Disposal runs after the lock is released, so entry callbacks never execute while holding
        // this monitor; unlike dispose, clear leaves the container accepting new adds.
        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    public void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // keys() exposes the hash table's slots, including empty null ones, which fail the
        // instanceof test and are skipped.
        Object[] array = set.keys();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once; other errors are collected so every
                    // remaining entry still gets disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown through ExceptionHelper, and several failures are
            // bundled into one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            OpenHashSet d = disposables;
            return d != null ? d.size() : 0;
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
