/*
 * Declares a single accessor that returns a web movie API constants configuration object.
 */
package app.repository;

import jp.or.evnedor.news.models.config.NewsWebMovieApiConstants;

public interface WebMovieConstantsProvider {
   NewsWebMovieApiConstants getWebMovieConstants();
}
