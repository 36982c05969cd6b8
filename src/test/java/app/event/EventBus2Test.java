/*
 * Posts a ToastEvent to the shared singleton bus, then subscribes twice. The first subscriber gets
 * the one replayed value; after consume, the second gets none.
 */
package app.event;

import org.junit.Test;

/**
 * The bus keeps the last event of each class for observers that come later, until it is consumed.
 */
public class EventBus2Test {

    @Test
    public void aLateObserverGetsTheLastEventUntilItIsConsumed() {
        EventBus2 bus = EventBus2.getInstance();
        bus.post(new ToastEvent("通信エラー", false));

        bus.observe(ToastEvent.class).test().assertValueCount(1);
        bus.consume(ToastEvent.class);
        bus.observe(ToastEvent.class).test().assertNoValues();
    }
}
