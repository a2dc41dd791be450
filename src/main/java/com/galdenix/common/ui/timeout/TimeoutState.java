/*
 * Models a timeout as one of three fixed flag sets, each subclass with a shared INSTANCE. Active
 * sets only isActive, Paused sets isPaused and isResumable, and Expired sets only isExpired.
 */
package com.galdenix.common.ui.timeout;

public abstract class TimeoutState {
    public final boolean isActive;
    public final boolean isExpired;
    public final boolean isPaused;
    public final boolean isResumable;

    /**
     * Parameters come in a different order from the fields: isPaused is second and isExpired is
     * last, so subclasses pass (active, paused, resumable, expired).
     */
    public TimeoutState(boolean isActive, boolean isPaused, boolean isResumable, boolean isExpired) {
        this.isActive = isActive;
        this.isPaused = isPaused;
        this.isResumable = isResumable;
        this.isExpired = isExpired;
    }

    public static final class Active extends TimeoutState {
        public static final Active INSTANCE = new Active();

        public Active() {
            super(true, false, false, false);
        }
    }

    public static final class Paused extends TimeoutState {
        public static final Paused INSTANCE = new Paused();

        public Paused() {
            super(false, true, true, false);
        }
    }

    public static final class Expired extends TimeoutState {
        public static final Expired INSTANCE = new Expired();

        public Expired() {
            super(false, false, false, true);
        }
    }
}
