/*
 * Returns a fresh Calendar for the default time zone and locale on each call.
 */
package app.di;

import java.util.Calendar;

public class SystemCalendarProvider implements CalendarProvider {
    @Override
    public Calendar getCalendar() {
        return Calendar.getInstance();
    }
}
