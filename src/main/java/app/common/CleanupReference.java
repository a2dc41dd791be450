package app.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** A phantom reference that carries its registry and a cleanup action. */
public final class CleanupReference extends PhantomReference<Object> {

  public final Set<CleanupReference> registry;

  public final Runnable cleanupAction;

  public CleanupReference(
      Object referent,
      ReferenceQueue<Object> referenceQueue,
      Set<CleanupReference> registry) {
    // Because this is a phantom reference, get() always returns null, and the referent is reached
    // only through the queue.
    super(referent, referenceQueue);
    this.registry = registry;
    // Every reference built by this constructor gets the no-op cleanup action.
    this.cleanupAction = NoOpRunnable.INSTANCE;
  }
}
