/*
 * Models a device's status as one of five subclasses, each passing a fixed display label to the
 * base constructor. The label is the only state, set once and final, so the status text is fixed
 * by which subclass is built, for example new BlockedStatus(0).label is "Blocked".
 */
package app.devices.model;

public abstract class DeviceStatus {
    /**
     * Final and assigned only in the constructor, so it cannot change after the status is created.
     */
    public final String label;

    public static final class PrivateStatus extends DeviceStatus {
        public PrivateStatus(int i) {
            super("Private");
        }
    }

    public static final class ApprovedStatus extends DeviceStatus {
        public ApprovedStatus(int i) {
            super("Approved");
        }
    }

    public static final class BlockedStatus extends DeviceStatus {
        public BlockedStatus(int i) {
            super("Blocked");
        }
    }

    public static final class PendingStatus extends DeviceStatus {
        public PendingStatus(int i) {
            super("Pending");
        }
    }

    public static final class QuarantinedStatus extends DeviceStatus {
        public QuarantinedStatus(int i) {
            super("Quarantined");
        }
    }

    /**
     * Every subclass calls this with its own literal, so each status's label is one of Private,
     * Approved, Blocked, Pending or Quarantined.
     */
    public DeviceStatus(String label) {
        this.label = label;
    }
}
