/*
 * Declares one getter through which callers obtain the alert constants configuration.
 */
package app.repository;

import jp.or.evnedor.news.models.config.JAlertConstants;

public interface AlertConstantsProvider {
    JAlertConstants getAlertConstants();
}
