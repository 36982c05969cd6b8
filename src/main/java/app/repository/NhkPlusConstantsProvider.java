/*
 * Declares a single accessor that returns an API constants configuration object.
 */
package app.repository;

import jp.or.evnedor.news.models.config.NhkPlusApiConstants;

public interface NhkPlusConstantsProvider {
   NhkPlusApiConstants getNhkPlusConstants();
}
