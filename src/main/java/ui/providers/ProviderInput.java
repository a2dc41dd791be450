/*
 * Immutable value pair of an online flag and a millisecond timestamp, with equals, hashCode and
 * toString written out over both fields.
 */
package ui.providers;

public final class ProviderInput {
    public final boolean isDeviceOnline;

    public final long lastStateChangedAtMillisecond;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderInput)) {
            return false;
        }
        ProviderInput providerInput = (ProviderInput) obj;
        // Equal only when the flag and the timestamp both match.
        if (this.isDeviceOnline != providerInput.isDeviceOnline || this.lastStateChangedAtMillisecond != providerInput.lastStateChangedAtMillisecond) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean online = this.isDeviceOnline;
        int i = 0;
        if (online) {
            i = 1;
        }
        // Online counts as 1 and offline as 0, times 31, added to Long.hashCode of the timestamp;
        // e.g. online with timestamp 5 gives 5 + 31 = 36.
        return Long.hashCode(this.lastStateChangedAtMillisecond) + (i * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProviderInput(isDeviceOnline=");
        builder.append(this.isDeviceOnline);
        builder.append(", lastStateChangedAtMillisecond=");
        // Produces e.g. ProviderInput(isDeviceOnline=true, lastStateChangedAtMillisecond=5).
        return builder.append(this.lastStateChangedAtMillisecond).append(')').toString();
    }

    public ProviderInput(boolean isDeviceOnline, long lastStateChangedAtMillisecond) {
        this.isDeviceOnline = isDeviceOnline;
        this.lastStateChangedAtMillisecond = lastStateChangedAtMillisecond;
    }
}
