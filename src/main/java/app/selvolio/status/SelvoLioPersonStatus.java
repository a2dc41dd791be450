/*
 * Three person statuses, disabled, enabled and not enabled, each pairing a color id with a text id
 * for display. Each subclass is a singleton that passes its fixed pair to the base constructor, so
 * the two fields never change after construction.
 */
package app.selvolio.status;

import com.plumewifi.plume.R;

public abstract class SelvoLioPersonStatus {
    public final int colorRes;
    public final int textRes;

    public static final class DisabledStatus extends SelvoLioPersonStatus {
        public static final DisabledStatus instance = new DisabledStatus();

        public DisabledStatus() {
            super(R.color.sore, R.string.outside_home_protection_person_guard_disabled_status);
        }
    }

    public static final class EnabledStatus extends SelvoLioPersonStatus {
        public static final EnabledStatus instance = new EnabledStatus();

        public EnabledStatus() {
            super(R.color.goodY, R.string.outside_home_protection_person_enabled_status);
        }
    }

    public static final class NotEnabledStatus extends SelvoLioPersonStatus {
        public static final NotEnabledStatus instance = new NotEnabledStatus();

        public NotEnabledStatus() {
            super(R.color.soreX, R.string.outside_home_protection_person_not_enabled_status);
        }
    }

    /**
     * Color comes first and text second; all three subclasses follow this order, and since both
     * are ints, a swap would compile unnoticed.
     */
    public SelvoLioPersonStatus(int colorRes, int textRes) {
        this.colorRes = colorRes;
        this.textRes = textRes;
    }
}
