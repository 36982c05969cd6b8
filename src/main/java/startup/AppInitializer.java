/*
 * Runs the component initializers declared as metadata on the app's InitializationProvider entry,
 * and each initializer may depend on others. runStartup reads that provider's metadata and hands
 * it to discoverComponents, which records each matching class and initializes it.
 * initializeComponent does the same on demand for a single class. Both go through doInitialize,
 * which builds dependencies first, depth first, and caches each result in mInitialized, so each
 * create runs at most once per instance. getInstance hands out one process-wide instance built
 * from the application context.
 */
package startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.startup.InitializationProvider;
import androidx.startup.R;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

  /**
   * Guards creation of sInstance and the on-demand path in initializeComponent.
   */
  public static final Object LOCK = new Object();

  /**
   * volatile lets the unlocked first null check in getInstance see a fully built instance.
   */
  public static volatile AppInitializer sInstance;

  /**
   * Maps each initializer class to the result of its create. Presence of the key means the class
   * is done, even when the stored result is null.
   */
  public final Map<Class<?>, Object> mInitialized;

  public final Set<Class<? extends Initializer<?>>> mDiscovered;

  public final Context mContext;

  public AppInitializer(@NonNull Context context) {
    // Keeps only the application context, so the singleton does not hold on to the caller's
    // context.
    mContext = context.getApplicationContext();
    mDiscovered = new HashSet<>();
    mInitialized = new HashMap<>();
  }

  @NonNull
  public static AppInitializer getInstance(@NonNull Context context) {
    if (sInstance == null) {
      synchronized (LOCK) {
        if (sInstance == null) {
          sInstance = new AppInitializer(context);
        }
      }
    }
    return sInstance;
  }

  public void runStartup() {
    try {
      Trace.beginSection("Startup");
      ComponentName provider = new ComponentName(mContext.getPackageName(),
          InitializationProvider.class.getName());
      ProviderInfo providerInfo = mContext.getPackageManager()
          .getProviderInfo(provider, PackageManager.GET_META_DATA);
      Bundle metadata = providerInfo.metaData;
      discoverComponents(metadata);
    } catch (PackageManager.NameNotFoundException exception) {
      throw new StartupException(exception);
    } finally {
      Trace.endSection();
    }
  }

  // Collects the initializers declared in the provider metadata and initializes each of them.
  public void discoverComponents(Bundle metadata) {
    String startup = mContext.getString(R.string.androidx_startup);
    if (metadata != null) {
      try {
        Set<Class<?>> components = new HashSet<>();
        Set<String> keys = metadata.keySet();
        for (String key : keys) {
          String value = metadata.getString(key, null);
          // Only keys whose value equals the androidx_startup string count, and the key itself is
          // the initializer class name.
          if (startup.equals(value)) {
            Class<?> clazz = Class.forName(key);
            // Classes that do not implement Initializer are skipped silently.
            if (Initializer.class.isAssignableFrom(clazz)) {
              Class<? extends Initializer<?>> component =
                  (Class<? extends Initializer<?>>) clazz;
              mDiscovered.add(component);
            }
          }
        }
        // Initialization starts only after the whole metadata scan and shares one in-progress set.
        // HashSet order is unspecified, but doInitialize still builds each dependency before its
        // dependent.
        for (Class<? extends Initializer<?>> component : mDiscovered) {
          doInitialize(component, components);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  public boolean isDiscovered(@NonNull Class<? extends Initializer<?>> component) {
    return mDiscovered.contains(component);
  }

  @SuppressWarnings("unchecked")
  public <T> T initializeComponent(@NonNull Class<? extends Initializer<?>> component) {
    // discoverComponents reaches doInitialize without taking this lock; only this on-demand path
    // is synchronized.
    synchronized (LOCK) {
      Object instance = mInitialized.get(component);
      if (instance == null) {
        Set<Class<?>> components = new HashSet<>();
        instance = doInitialize(component, components);
      }
      return (T) instance;
    }
  }

  public final Object doInitialize(Class<? extends Initializer< ?>> component, Set<Class<?>> initializing) {
    boolean traceEnabled = Trace.isEnabled();
    try {
      if (traceEnabled) {
        Trace.beginSection(component.getSimpleName());
      }
      // For example, if A depends on B and B on A, initializing A adds A, recurses into B, adds B,
      // recurses into A, finds A in the set and throws.
      if (initializing.contains(component)) {
        String message = String.format(
            "Cannot initialize %s. Cycle detected.", component.getName()
        );
        throw new IllegalStateException(message);
      }
      Object result;
      // containsKey is used rather than a null check, so a component whose create returned null is
      // still treated as finished.
      if (!mInitialized.containsKey(component)) {
        initializing.add(component);
        try {
          // Requires a no-argument constructor. Any throwable from here on, including a cycle
          // error raised in a nested call, is wrapped in StartupException.
          Object instance = component.getDeclaredConstructor().newInstance();
          Initializer<?> initializer = (Initializer<?>) instance;

          List<Class<? extends Initializer<?>>> dependencies =
              initializer.dependencies();

          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> clazz : dependencies) {
              if (!mInitialized.containsKey(clazz)) {
                doInitialize(clazz, initializing);
              }
            }
          }

          result = initializer.create(mContext);

          // The component is removed only after create returns, so it stays marked in progress
          // while its dependencies are built.
          initializing.remove(component);
          mInitialized.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = mInitialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }

  public Object getComponent(Class<? extends Initializer<?>> component) {
    return initializeComponent(component);
  }

}
