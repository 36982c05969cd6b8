/*
 * Returns the allowed hosts as one untyped List for callers to check.
 */
package app.repository;

import java.util.List;

/**
 * The hosts the in-app web view may open.
 */
public interface BookmarkRepository {
    List getAll();
}
