/*
 * A single-method contract for items that report a name through getItemName.
 */
package jp.or.evnedor.news.models;

public interface Switchable {
    String getItemName();
}
