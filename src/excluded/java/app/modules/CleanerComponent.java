/*
 * Factory whose create sets up a CleanupRegistry and starts a daemon thread that drains the
 * registry's reference queue. It also holds a table of rb_ attribute resource ids and, like the
 * sibling components, reads its schema value only after Tokens is loaded.
 */
package app.modules;

import com.google.android.gms.internal.measurement.z_2;
import com.plumewifi.plume.R;

import app.common.CleanupReference;
import app.common.CleanupRegistry;
import app.common.ReferenceCleanupTask;
import app.dispatch2.ComponentContainer;
import app.dispatch2.ComponentFactory;
import app.network4.SchemaProvider;
import app.network4.Token;
import app.network4.Tokens;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanerComponent implements ComponentFactory, SchemaProvider {

    public static final CleanerComponent INSTANCE;
    /**
     * Filled in the static block; the order of ids there fixes each attribute's index.
     */
    public static final int[] RB_ATTRS;
    public static final CleanerComponent CLEANER_INSTANCE;

    static {

        INSTANCE = new CleanerComponent();

        RB_ATTRS = new int[]{
                R.attr.rb_color,
                R.attr.rb_duration,
                R.attr.rb_radius,
                R.attr.rb_rippleAmount,
                R.attr.rb_scale,
                R.attr.rb_strokeWidth,
                R.attr.rb_type
        };
        CLEANER_INSTANCE = new CleanerComponent();
    }

    @Override
    public final Object create(ComponentContainer container) {

        CleanupRegistry registry = new CleanupRegistry();

        // The registry registers a reference to itself in its own pendingReferences set, the same
        // set the cleanup task is given.
        CleanupReference registryReference = new CleanupReference(
                registry, registry.referenceQueue, registry.pendingReferences
        );

        registry.pendingReferences.add(registryReference);
        ReferenceQueue<Object> referenceQueue = registry.referenceQueue;
        Set<CleanupReference> references = registry.pendingReferences;

        // Background daemon that cleans up references as they are enqueued.
        ReferenceCleanupTask cleanupTask = new ReferenceCleanupTask(
                referenceQueue, references
        );
        // Each call starts a new thread; setDaemon must come before start, since Thread.setDaemon
        // throws IllegalThreadStateException on a live thread, and a daemon thread does not keep
        // the JVM running.
        Thread thread = new Thread(cleanupTask, "MlKitCleaner");

        thread.setDaemon(true);
        thread.start();

        return registry;
    }


    @Override
    public final Object getValue() {

        // Only touches Tokens so that its static state is set up.
        Token tokens = Tokens.INSTANCE;

        return z_2.c.x().a();
    }
}
