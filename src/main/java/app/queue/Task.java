/*
 * A Callable whose call returns a raw Object and throws no checked exception.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface Task extends Callable {

    @Override
    public Object call();
}
