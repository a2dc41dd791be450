/*
 * Card event carrying one enable flag, with value-based equality, so two events with the same flag
 * compare equal.
 */
package app.settings;

import cardevent.CardEvent;

public final class MiroNexEnablementEvent implements CardEvent {
    public final boolean isEnabled;

    public MiroNexEnablementEvent(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MiroNexEnablementEvent) && this.isEnabled == ((MiroNexEnablementEvent) obj).isEnabled;
    }

    /**
     * Yields 1 for true and 0 for false, matching equals, so equal events always share a hash.
     */
    public final int hashCode() {
        boolean enabled = this.isEnabled;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;
    }

    public final String toString() {
        return "SettingsMiroNexEnablementEvent(isEnabled=" + this.isEnabled + ')';
    }
}
