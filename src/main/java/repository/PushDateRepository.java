/*
 * Writes the given string unchanged to the private preferences file push_date_repository under the
 * key Date. apply() returns before the write reaches disk, and passing a null date removes the
 * key.
 */
package repository;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the "date" of the last push message received, as the message gives it.
 */
public class PushDateRepository {
    public final SharedPreferences preferences;

    public PushDateRepository(Context context) {
        preferences = context.getSharedPreferences("push_date_repository", Context.MODE_PRIVATE);
    }

    public void saveDate(String date) {
        preferences.edit().putString(kDate, date).apply();
    }

    private static final String kDate = "Date";
}
