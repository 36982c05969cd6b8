/*
 * Declares a refreshable disaster source, reads of cached earthquake, warning and area lists, and
 * a cache reset.
 */
package app.repository;

import io.reactivex.Flowable;

import java.util.List;

public interface DisasterStore {
   Flowable refreshDisaster();

   List getCachedEarthquakes();

   List getCachedWarnings();

   List getCachedAreas();

   void clearCache();
}
