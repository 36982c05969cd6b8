/*
 * Supplies a Calendar on demand; DataComponentImpl passes it to the disaster repository.
 */
package app.di;

import java.util.Calendar;

public interface CalendarProvider {
    Calendar getCalendar();
}
