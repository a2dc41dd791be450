/*
 * Names the actions on the speed test card that an analytics event can report, each a shared
 * INSTANCE whose toString returns the value. The reported value is the returned string, not the
 * class name, so ViewDevices reports "view_devices" and CardAction reports just "card".
 */
package analytics;

public interface SpeedTestCardAction {

    public static final class CheckSpeedAction implements SpeedTestCardAction {
        public static final CheckSpeedAction INSTANCE = new CheckSpeedAction();

        @Override
        public String toString() {
            return "check_speed";
        }
    }

    public static final class MostActiveDeviceAction implements SpeedTestCardAction {
        public static final MostActiveDeviceAction INSTANCE = new MostActiveDeviceAction();

        @Override
        public String toString() {
            return "most_active_device";
        }
    }

    /**
     * Reports "card" with no verb, unlike the other card actions.
     */
    public static final class CardAction implements SpeedTestCardAction {
        public static final CardAction INSTANCE = new CardAction();

        @Override
        public String toString() {
            return "card";
        }
    }

    /** The card's action that opens the devices it counts. */
    public static final class ViewDevices implements SpeedTestCardAction {
        /**
         * Shared instance; the class keeps identity equality, so a newly constructed ViewDevices
         * does not equal it.
         */
        public static final ViewDevices INSTANCE = new ViewDevices();

        @Override
        public String toString() {
            return "view_devices";
        }
    }

    /** The card's action that opens the usage details. */
    public static final class ViewUsage implements SpeedTestCardAction {
        /**
         * Shared instance; a newly constructed ViewUsage prints the same text but is a distinct
         * object under equals.
         */
        public static final ViewUsage INSTANCE = new ViewUsage();

        @Override
        public String toString() {
            return "view_usage";
        }
    }
}
