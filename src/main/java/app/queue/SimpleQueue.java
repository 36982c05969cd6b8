/*
 * Minimal queue contract of offer, poll, isEmpty and clear; poll may throw IOException.
 */
package app.queue;

import java.io.IOException;

public abstract interface SimpleQueue {

    public void clear();

    public boolean isEmpty();

    public boolean offer(Object paramObject);

    public Object poll() throws IOException;
}
