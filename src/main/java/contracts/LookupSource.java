package contracts;

import db.l_2;

public interface LookupSource extends Source, l_2 {
    /**
     * Subscriber type handed out by provideSubscriber.
     */
    interface Subscriber extends ExtendedSource, l_2 {
    }

    Object get(Object key);

    Subscriber provideSubscriber();
}
