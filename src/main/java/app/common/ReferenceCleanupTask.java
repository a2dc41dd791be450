/*
 * Waits on the reference queue and runs the cleanup action of each dequeued CleanupReference,
 * looping until the pending set is empty.
 */
package app.common;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Drains the {@link ReferenceQueue} while references are pending and runs their cleanup actions.
 */
public final class ReferenceCleanupTask implements Runnable {

  public final ReferenceQueue referenceQueue;

  public final Set pendingReferences;

  public ReferenceCleanupTask(ReferenceQueue referenceQueue, Set pendingReferences) {
    this.referenceQueue = referenceQueue;
    this.pendingReferences = pendingReferences;
  }

  @Override
  public void run() {
    ReferenceQueue referenceQueue = this.referenceQueue;
    Set pendingReferences = this.pendingReferences;
    while (!pendingReferences.isEmpty()) {
      try {
        // remove() blocks until the garbage collector enqueues a reference. An interrupt is
        // swallowed below and the loop checks the set again.
        CleanupReference ref = (CleanupReference) referenceQueue.remove();
        Set<?> registry = ref.registry;
        // Only the call that removes the reference from its registry runs the action, so each
        // action runs at most once.
        if (registry.remove(ref)) {
          ref.clear();
          ref.cleanupAction.run();
        }
      } catch (InterruptedException e) {
        // ignore
      }
    }
  }
}
