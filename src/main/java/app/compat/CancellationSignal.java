/*
 * Cancellation flag with at most one listener, which always runs outside the lock. cancel sets the
 * flag once and calls the listener, keeping inProgress true while it does. setOnCancelListener
 * waits until that call ends before swapping listeners. If cancellation has already happened, it
 * calls a new listener at once.
 */
package app.compat;

public final class CancellationSignal {
    public boolean cancelled;
    public OnCancelListener listener;
    /**
     * True only while cancel is calling the listener; notifyAll wakes waiters when it clears.
     */
    public boolean inProgress;

    public interface OnCancelListener {
        void onCancel();
    }

    public final void setOnCancelListener(OnCancelListener onCancelListener) {
        synchronized (this) {
            while (this.inProgress) {
                // An interrupt is swallowed and the loop waits again, so this method goes on only
                // once inProgress is false.
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            // Setting the same listener again returns without calling it, even after cancellation.
            if (this.listener == onCancelListener) {
                return;
            }
            this.listener = onCancelListener;
            if (!this.cancelled || onCancelListener == null) {
                return;
            }
        }
        // When already cancelled, the new listener runs at once outside the lock; here it is
        // non-null.
        onCancelListener.onCancel();
    }

    public final void cancel() {
        OnCancelListener onCancelListener;
        synchronized (this) {
            if (!this.cancelled) {
                this.cancelled = true;
                this.inProgress = true;
                onCancelListener = this.listener;
            } else {
                // A repeated cancel does nothing, so cancel calls the listener at most once.
                return;
            }
        }
        if (onCancelListener != null) {
            try {
                onCancelListener.onCancel();
            } catch (Throwable t) {
                // Clears inProgress and wakes waiters before rethrowing, so a failing listener
                // does not leave setOnCancelListener waiting.
                synchronized (this) {
                    this.inProgress = false;
                    notifyAll();
                    throw t;
                }
            }
        }
        synchronized (this) {
            this.inProgress = false;
            notifyAll();
        }
    }
}
