package app.lorremex;

import reactive.DisasterAreaBindingBase;

import java.util.concurrent.Callable;

import errors.ExceptionHelper;

import app.func.IoFunction;

/** Override base schedulers. */
public abstract class LorreMex {

  /**
   * When null, initScheduler calls the supplied Callable directly instead of passing it through a
   * hook.
   */
  public static volatile IoFunction schedulerInitHandler;
  /**
   * When null, wrapScheduler returns its argument unchanged.
   */
  public static volatile IoFunction schedulerWrapHandler;

  /**
   * Checked and unchecked throwables from the hook are both rethrown through
   * ExceptionHelper.wrapOrThrow, so callers need no throws clause.
   */
  public static Object applyHandler(IoFunction f, Object obj) {
    try {
      return f.apply(obj);
    } catch (Throwable ex) {
      throw ExceptionHelper.wrapOrThrow(ex);
    }
  }

  /**
   * The handler receives the Callable itself, not its result, so it decides whether and when to
   * call it.
   */
  public static DisasterAreaBindingBase initSchedulerWithHandler(IoFunction handler, Callable callable) {
    DisasterAreaBindingBase defaultScheduler = (DisasterAreaBindingBase) applyHandler(handler, callable);
    // A hook that yields null fails here at once instead of handing a null scheduler to later
    // callers.
    if (defaultScheduler == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    }
    return defaultScheduler;
  }

  public static DisasterAreaBindingBase callScheduler(Callable callable) {
    try {
      DisasterAreaBindingBase scheduler = (DisasterAreaBindingBase) callable.call();
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return scheduler;
    } catch (Throwable ex) {
      throw ExceptionHelper.wrapOrThrow(ex);
    }
  }

  /**
   * Calls the associated hook function, or the callable itself when no hook is set.
   * @param single the callable that supplies the default scheduler
   * @return the value returned by the hook or the callable
   * @throws NullPointerException if single is {@code null}
   */
  public static DisasterAreaBindingBase initScheduler(Callable single) {
    if (single == null) {
      throw new NullPointerException("scheduler == null");
    }
    // Read once into a local so a concurrent change to the volatile field cannot split the null
    // check from the use.
    IoFunction f = schedulerInitHandler;
    if (f == null) {
      return callScheduler(single);
    }
    return initSchedulerWithHandler(f, single);
  }

  /**
   * Calls the associated hook function.
   * @param scheduler the hook's input value
   * @return the value returned by the hook
   * @throws NullPointerException if scheduler is {@code null}
   */
  public static DisasterAreaBindingBase wrapScheduler(DisasterAreaBindingBase scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    // Same single volatile read as in initScheduler.
    IoFunction f = schedulerWrapHandler;
    if (f == null) {
      return scheduler;
    }
    return (DisasterAreaBindingBase) applyHandler(f, scheduler);
  }
}
