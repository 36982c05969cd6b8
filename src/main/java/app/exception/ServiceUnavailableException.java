/*
 * Checked exception that reports a closed service or app and keeps the reason as a Service status
 * or a Config; both getters return the stored references as given.
 */
package app.exception;

import jp.or.evnedor.news.models.Service;
import jp.or.evnedor.news.models.config.Config;

/**
 * The service or the application is not open (maintenance, service end, version or OS too old).
 * Holds the service status or the config that said so; the other one is null.
 */
public class ServiceUnavailableException extends Exception {

    private final Service service;
    private final Config config;

    public ServiceUnavailableException(Service service, Config config) {
        this.service = service;
        this.config = config;
    }

    public Service getService() {
        return service;
    }

    public Config getConfig() {
        return config;
    }
}
