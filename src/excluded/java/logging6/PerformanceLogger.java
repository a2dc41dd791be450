/*
 * Lazily created, process-wide logger that writes to the Android log under the tag
 * FirebasePerformance. Each method returns immediately unless enabled is true, which is false on
 * construction. Formatting methods build their message with Locale.ENGLISH, so numbers look the
 * same on every device locale.
 */
package logging6;

import android.util.Log;

import java.util.Locale;
import java.util.Objects;

public final class PerformanceLogger {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile PerformanceLogger INSTANCE = null;
    public final ResourceRegistry delegate;
    public boolean enabled = false;

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static PerformanceLogger getInstance() {
        if (INSTANCE == null) {
            synchronized (PerformanceLogger.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PerformanceLogger();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Gets or creates ResourceRegistry.instance under that class's lock. This object is distinct
     * from ResourceRegistry.SHARED, which is created separately.
     */
    public PerformanceLogger() {
        ResourceRegistry registry;
        synchronized (ResourceRegistry.class) {
            if (ResourceRegistry.instance == null) {
                ResourceRegistry.instance = new ResourceRegistry();
            }
            registry = ResourceRegistry.instance;
        }
        this.delegate = registry;
    }

    /**
     * The delegate check throws if the registry is missing; otherwise the delegate plays no part
     * in the output.
     */
    public final void debug(String message) {
        if (this.enabled) {
            Objects.requireNonNull(this.delegate);
            Log.d("FirebasePerformance", message);
        }
    }

    public final void warn(String message) {
        if (this.enabled) {
            Objects.requireNonNull(this.delegate);
            Log.w("FirebasePerformance", message);
        }
    }

    /**
     * Formatting happens only after the enabled check, so disabled logging costs no String.format
     * call. For example, ("took %d ms", 42) logs "took 42 ms" at error level.
     */
    public final void errorFormat(String format, Object... args) {
        if (this.enabled) {
            ResourceRegistry registry = this.delegate;
            String message = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(registry);
            Log.e("FirebasePerformance", message);
        }
    }

    public final void infoFormat(String format, Object... args) {
        if (this.enabled) {
            ResourceRegistry registry = this.delegate;
            String message = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(registry);
            Log.i("FirebasePerformance", message);
        }
    }

    public final void debugFormat(String format, Object... args) {
        if (this.enabled) {
            ResourceRegistry registry = this.delegate;
            String message = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(registry);
            Log.d("FirebasePerformance", message);
        }
    }

    public final void warnFormat(String format, Object... args) {
        if (this.enabled) {
            ResourceRegistry registry = this.delegate;
            String message = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(registry);
            Log.w("FirebasePerformance", message);
        }
    }
}
