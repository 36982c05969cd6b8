/*
 * A process-wide singleton that wraps a serialized PublishSubject with a map holding the last
 * event of each exact class. post records the event, then emits it. observe puts the recorded
 * event, if any, ahead of live events of that class. consume removes the record, so observers that
 * come later start with live events only.
 */
package app.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus. The last event of each class is kept until it is consumed, so an observer
 * that subscribes later still receives it.
 */
public class EventBus2 {

    private static final EventBus2 INSTANCE = new EventBus2();

    /**
     * toSerialized lets post be called from several threads.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> lastEvents = new ConcurrentHashMap<>();

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        // Keyed by the event's exact runtime class, so observing a superclass gets no replay of a
        // subclass event. A null event throws NullPointerException here.
        lastEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> eventClass) {
        Object last = lastEvents.get(eventClass);
        Observable<T> events = bus.ofType(eventClass);
        // The replayed event is looked up once, when observe is called, not again at each
        // subscription.
        return last == null ? events : events.startWith(eventClass.cast(last));
    }

    public void consume(Class<?> eventClass) {
        lastEvents.remove(eventClass);
    }
}
