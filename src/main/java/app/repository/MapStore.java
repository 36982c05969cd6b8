/*
 * Contract to look up a string by area and to read every entry as a Map.
 */
package app.repository;

import java.util.Map;

public interface MapStore {
    String getString(final String area);

    Map getAll();
}
