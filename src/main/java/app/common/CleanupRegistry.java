package app.common;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds the reference queue and the set of references whose cleanup is still pending.
 */
public final class CleanupRegistry {
    /**
     * Every CleanupReference built with this queue is enqueued here once its referent becomes
     * phantom reachable.
     */
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    // Thread-safe as it uses synchronized methods
    public final Set<CleanupReference> pendingReferences = Collections.synchronizedSet(new HashSet<>());
}
