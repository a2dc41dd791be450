/*
 * Immutable value that pairs a device count with a basic-mode flag, with equality, hashing and a
 * text form all built from both fields.
 */
package app.timeout;

import android.support.v4.media.d_2;
import androidx.recyclerview.widget.z_2;

public final class TimeoutSettingsInformation {
    public TimeoutSettingsInformation(int deviceCount, boolean isBasicMode) {
        this.deviceCount = deviceCount;
        this.isBasicMode = isBasicMode;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) return true;
        if(!(object instanceof TimeoutSettingsInformation)) return false;

        TimeoutSettingsInformation information = (TimeoutSettingsInformation) object;

        if(deviceCount != information.deviceCount) return false;
        return isBasicMode == information.isBasicMode;
    }

    @Override
    public final int hashCode() {
        // Device count times 31, plus one when basic mode is on. For example, 3 devices in basic
        // mode give 3*31+1 = 94. Equal objects always get equal hashes.
        int result = Integer.hashCode(deviceCount) * 31;
        return result + (isBasicMode ? 1 : 0);
    }

    @Override
    public final String toString() {
        return z_2.a(d_2.a("TimeoutSettingsInformationDomainModel(deviceCount=").append(deviceCount)
                .append(", isBasicMode="), isBasicMode, ')');
    }
    public final boolean isBasicMode;
    public final int deviceCount;
}
