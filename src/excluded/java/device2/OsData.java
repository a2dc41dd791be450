/*
 * Captures the running Android release and codename from Build.VERSION when constructed, plus a
 * rooted flag supplied by the caller, and exposes all three through the DeviceInfo.OsInfo
 * accessors. Equality and hashing are value-based over those three fields, so two instances built
 * on the same device with the same flag are interchangeable.
 */
package device2;

import android.os.Build;

public final class OsData extends DeviceInfo.OsInfo {
    public final boolean isRooted;
    public final String osCodeName;
    public final String osRelease;

    public final String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.isRooted + "}";
    }

    /**
     * Reads both platform strings once and rejects a null one with a NullPointerException naming
     * the field; release is checked first, so if both are null the message names osRelease.
     */
    public OsData(boolean isRooted) {
        super();
        String release = Build.VERSION.RELEASE;
        String codeName = Build.VERSION.CODENAME;
        if (release != null) {
            this.osRelease = release;
            if (codeName != null) {
                this.osCodeName = codeName;
                this.isRooted = isRooted;
                return;
            }
            throw new NullPointerException("Null osCodeName");
        }
        throw new NullPointerException("Null osRelease");
    }

    @Override
    public final boolean isRooted() {
        return this.isRooted;
    }

    @Override
    public final String getOsCodeName() {
        return this.osCodeName;
    }

    @Override
    public final String getOsRelease() {
        return this.osRelease;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceInfo.OsInfo)) {
            return false;
        }

        DeviceInfo.OsInfo other = (DeviceInfo.OsInfo) o;
        // Compares through the other object's getters, so any OsInfo implementation reporting the
        // same release, codename and flag counts as equal.
        return !this.osRelease.equals(other.getOsRelease()) || !this.osCodeName.equals(other.getOsCodeName()) || this.isRooted != other.isRooted() ? false : z;
    }

    @Override
    public final int hashCode() {
        int result = this.osRelease.hashCode();
        int osCodeNameHash = this.osCodeName.hashCode();
        // Seeds with the release hash, then alternately XORs and multiplies by 1000003, finishing
        // with 1231 for rooted or 1237 for not rooted, as Boolean.hashCode does.
        return (((result ^ 1000003) * 1000003) ^ osCodeNameHash) * 1000003 ^ (this.isRooted ? 1231 : 1237);
    }
}
