package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import jp.or.evnedor.news.activities.MaintenanceActivity;
import jp.or.evnedor.news.activities.OsVersionUpActivity;
import jp.or.evnedor.news.activities.ServiceEndActivity;
import jp.or.evnedor.news.activities.VersionUpActivity;
import jp.or.evnedor.news.models.Service;
import jp.or.evnedor.news.models.ServiceStatus;
import jp.or.evnedor.news.models.config.ConfigApplication;

import app.status.ApplicationStatus;

/**
 * ServiceIntents contains util static functions that are checking {@link Service} and
 * {@link ConfigApplication} information
 */
public abstract class ServiceIntents {
  
  /**
   * Calculate current application status, and return appropriate intent for startActivity()
   * 
   * @param from can not be null
   * @param service checked first when not null
   * @return intent, or null when both service and application are null or the service status
   *         is undefined
   */
  public static Intent createServiceIntent(
      Context from,
      Service service,
      ConfigApplication application) {
    
    // A non-null service decides the result on its own; application is then never examined.
    if (service != null) {
      if (service.getStatus() == app.status.ServiceStatus.MAINTENANCE.getStatus()) {
        return MaintenanceActivity.createIntent(from, findMatchingServiceStatus(service));
      } else if (service.getStatus() == app.status.ServiceStatus.SERVICE_END.getStatus()) {
        return ServiceEndActivity.createIntent(from, findMatchingServiceStatus(service));
      } else {
        // Any status other than maintenance or service end yields null, so the caller starts no
        // activity.
        new StringBuilder()
            .append("createInvalidServiceActivityIntent : undefine service status.").append(service.toString());
        return null;
      }
    }
    
    // Checks run in priority order: maintenance, then OS version, then app version.
    if (application != null) {
      if (ApplicationStatus.MAINTENANCE.getStatus().equals(application.getStatus())) {
        return new Intent(from, MaintenanceActivity.class);
      }
      // An unsupported OS version wins over an outdated app version, since updating the app would
      // not help.
      if (!isOsVersionSupported(Build.VERSION.SDK_INT, application)) {
        // if os version is not supported, instead of "version up" dialog, show Os-version Up Activity
        return new Intent(from, OsVersionUpActivity.class);
      }
      
      // The installed version is fixed at "8.0.0" here instead of read from the package.
      if (!isVersionAtLeast("8.0.0", application)) {
        String storeUrl = application.getStoreUrl();
        return VersionUpActivity.createIntent(from, storeUrl);
      }
      
      // An application that passes every check above still lands on the maintenance screen.
      new StringBuilder()
          .append("createInvalidServiceActivityIntent : undefine application status.").append(application.toString());
      return new Intent(from, MaintenanceActivity.class);
    }
    
    return null;
  }

  /**
   * Search {@link ServiceStatus} from {@link Service} by using {@link Service#getStatus()} value
   * as key.
   * 
   * @return service_status, or null if not found.
   */
  public static ServiceStatus findMatchingServiceStatus(Service service) {
    // A null status list yields null, which the activity intents then receive.
    if (service.getServiceStatusList() != null) {
      for (ServiceStatus status : service.getServiceStatusList()) {
        if (status.getStatus() == service.getStatus()) {
          return status;
        }
      }
    }
    return null;
  }

  /**
   * check application status, application version and os version against the server's
   * requirements.
   * 
   * @return true if the status is ok and both versions are accepted
   */
  public static boolean isApplicationOk(ConfigApplication app) {
    // Short-circuits on the first failing check, status first.
    return ApplicationStatus.OK.getStatus().equals(app.getStatus())
        && isVersionAtLeast("8.0.0", app)
        && isOsVersionSupported(Build.VERSION.SDK_INT, app);
  }

  /**
   * check installed application version is equal or newer than the minimum application version
   * retrieved from Server side.
   * 
   * @param packageVersion is current version, what actually installed to user's device
   * @param app is application status, which retrieved from server.
   * @return true if current version is equal or newer than the required one.
   */
  public static boolean isVersionAtLeast(String packageVersion, ConfigApplication app) {
    // Parts are compared numerically left to right, a missing part counting as 0: "8.0.0" vs "8.0"
    // is equal (true), vs "8.1" is false, vs "7.9.9" is true.
    String serverVersion = app.getRequiredApplicationVersion();
    
    String[] src = packageVersion.split("\\.");
    // A null required version throws NullPointerException here.
    String[] dst = serverVersion.split("\\.");
    
    int maxPart = Math.max(src.length, dst.length);
    
    for (int i = 0; i < maxPart; i++) {
      int srcPart = 0;
      int dstPart = 0;
      
      if (i < src.length) {
        try {
          srcPart = Integer.valueOf(src[i]);
        } catch (NumberFormatException e) {
          // a non-numeric part counts as 0
        }
      }
      
      if (i < dst.length) {
        try {
          dstPart = Integer.valueOf(dst[i]);
        } catch (NumberFormatException e) {
          // a non-numeric part counts as 0
        }
      }
      
      if (srcPart < dstPart) {
        return false;
      } else if (srcPart > dstPart) {
        return true;
      }
    }
    return true;
  }
  
  /**
   * check current os version is supported by server, or not.
   * 
   * @return true if current device's os version is supported by server,
   */
  public static boolean isOsVersionSupported(int currentOsVersion, ConfigApplication app) {
    // An empty or non-numeric required version falls back to 0, so every OS version passes.
    int requiredOsVersion = 0;
    try {
      requiredOsVersion = Integer.valueOf(app.getRequiredOsVersion());
    } catch (NumberFormatException e) {
    }
    return currentOsVersion >= requiredOsVersion;
  }
  
  /**
   * return true if the service status is ok
   * 
   * @param service the service to check
   * @return true if the service status is ok
   */
  public static boolean isServiceOk(Service service) {
    return (service.getStatus() == app.status.ServiceStatus.OK.getStatus());
  }
}
