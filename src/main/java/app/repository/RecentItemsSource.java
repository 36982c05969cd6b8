/*
 * Single-method contract that supplies a raw list of items to callers.
 */
package app.repository;

import java.util.List;

public interface RecentItemsSource {
    List getItems();
}
