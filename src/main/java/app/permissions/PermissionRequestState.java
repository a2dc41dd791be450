/*
 * Immutable value recording whether location, Bluetooth scan and Bluetooth connect permissions
 * have been requested. Equality compares all three flags, and the hash is built from the same
 * flags, so equal instances hash alike and can serve as map keys.
 */
package app.permissions;

public final class PermissionRequestState {
    public final boolean isLocationPermissionRequested;
    public final boolean isBluetoothScanningPermissionRequested;
    public final boolean isBluetoothConnectPermissionRequested;

    @Override
    public String toString() {
        // The printed label is LocationAndBluetoothPermissionRequestedDomainModel rather than the
        // class name, so look for that text in logs.
        return "LocationAndBluetoothPermissionRequestedDomainModel(" +
                "isLocationPermissionRequested=" + this.isLocationPermissionRequested +
                ", isBluetoothScanningPermissionRequested=" + this.isBluetoothScanningPermissionRequested +
                ", isBluetoothConnectPermissionRequested=" + this.isBluetoothConnectPermissionRequested + ')';
    }

    public PermissionRequestState(boolean isLocationPermissionRequested, boolean isBluetoothScanningPermissionRequested, boolean isBluetoothConnectPermissionRequested) {
        this.isLocationPermissionRequested = isLocationPermissionRequested;
        this.isBluetoothScanningPermissionRequested = isBluetoothScanningPermissionRequested;
        this.isBluetoothConnectPermissionRequested = isBluetoothConnectPermissionRequested;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This also rejects null, because instanceof is false for null.
        if (!(other instanceof PermissionRequestState)) {
            return false;
        }

        PermissionRequestState that = (PermissionRequestState)other;
        // Flags are compared in declaration order, and the first mismatch returns false.
        if (this.isLocationPermissionRequested != that.isLocationPermissionRequested) {
            return false;
        }
        if (this.isBluetoothScanningPermissionRequested != that.isBluetoothScanningPermissionRequested) {
            return false;
        }
        return (this.isBluetoothConnectPermissionRequested == that.isBluetoothConnectPermissionRequested);
    }

    @Override
    public int hashCode() {
        // Each flag becomes 0 or 1, and the result is location*961 + scan*31 + connect. All true
        // gives 993, location alone gives 961 and all false gives 0.
        int flag1 = isLocationPermissionRequested ? 1 : 0;
        if (flag1 != 0) flag1 = 1;
        int result = flag1 * 31;

        int flag2 = isBluetoothScanningPermissionRequested ? 1 : 0;
        if (flag2 != 0) flag2 = 1;
        result = (result + flag2) * 31;

        int flag = isBluetoothConnectPermissionRequested ? 1 : 0;
        return result + (flag == 0 ? flag : 1);
    }
}
