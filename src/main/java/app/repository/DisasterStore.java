package app.repository;

import j8.h_2;

import java.util.List;

/**
 * Refreshes disaster data and exposes the cached lists.
 */
public interface DisasterStore {
   h_2 refreshDisaster();

   List getCachedEarthquakes();

   List getCachedWarnings();

   List getCachedAreas();

   void clearCache();
}
