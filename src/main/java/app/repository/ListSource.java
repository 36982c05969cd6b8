/*
 * Declares a single method that returns a list of items, with no element type.
 */
package app.repository;

import java.util.List;

public interface ListSource {
   List getItems();
}
