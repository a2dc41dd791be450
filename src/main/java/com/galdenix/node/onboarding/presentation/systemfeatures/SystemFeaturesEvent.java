/*
 * Defines the system-features screen's events as ErrorState subtypes. Twelve are stateless
 * singletons reached through INSTANCE. The other, CheckForLocationPermissions, carries three flags
 * and has value-based equals, hashCode and toString. Receivers tell the singletons apart by type;
 * only the permission check compares by its fields.
 */
package com.galdenix.node.onboarding.presentation.systemfeatures;

import app.valranor.contract.ErrorState;

public abstract class SystemFeaturesEvent extends ErrorState {

    public static final class SystemFeaturesEventA extends SystemFeaturesEvent {

        public static final SystemFeaturesEventA INSTANCE = new SystemFeaturesEventA();
    }

    /**
     * The one event here that carries data: events with equal flag sets are equal, even as
     * separate objects.
     */
    public static final class CheckForLocationPermissions extends SystemFeaturesEvent {

        /**
         * All three flags are final and set only by the constructor, so an event never changes
         * after construction.
         */
        public final boolean isLocationServicesPermissionRequested;

        public final boolean isBluetoothScanningPermissionRequested;

        public final boolean isBluetoothConnectPermissionRequested;

        public CheckForLocationPermissions(boolean isLocationServicesPermissionRequested, boolean isBluetoothScanningPermissionRequested, boolean isBluetoothConnectPermissionRequested) {
            this.isLocationServicesPermissionRequested = isLocationServicesPermissionRequested;
            this.isBluetoothScanningPermissionRequested = isBluetoothScanningPermissionRequested;
            this.isBluetoothConnectPermissionRequested = isBluetoothConnectPermissionRequested;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckForLocationPermissions)) {
                return false;
            }
            // instanceof has already rejected null and other types, and the class is final, so
            // this cast cannot fail.
            CheckForLocationPermissions checkForLocationPermissions = (CheckForLocationPermissions) obj;
            // Flags are checked in declaration order, and the first mismatch returns false.
            if (this.isLocationServicesPermissionRequested != checkForLocationPermissions.isLocationServicesPermissionRequested) {
                return false;
            }
            if (this.isBluetoothScanningPermissionRequested != checkForLocationPermissions.isBluetoothScanningPermissionRequested) {
                return false;
            }
            return this.isBluetoothConnectPermissionRequested == checkForLocationPermissions.isBluetoothConnectPermissionRequested;
        }

        @Override
        public final int hashCode() {
            // Folds the flags as a*961 + b*31 + c. For (true, false, true): 1, then 1*31+0 = 31,
            // then 31*31+1 = 962. The eight combinations give eight distinct values from 0 to 993.
            int result = this.isLocationServicesPermissionRequested ? 1 : 0;
            result = result * 31 + (this.isBluetoothScanningPermissionRequested ? 1 : 0);
            result = result * 31 + (this.isBluetoothConnectPermissionRequested ? 1 : 0);
            return result;
        }

        @Override
        public final String toString() {
            // Prints, for example,
            // CheckForLocationPermissions(isLocationServicesPermissionRequested=true,
            // isBluetoothScanningPermissionRequested=false,
            // isBluetoothConnectPermissionRequested=true).
            StringBuilder builder = new StringBuilder("CheckForLocationPermissions(isLocationServicesPermissionRequested=");
            builder.append(this.isLocationServicesPermissionRequested);
            builder.append(", isBluetoothScanningPermissionRequested=");
            builder.append(this.isBluetoothScanningPermissionRequested);
            builder.append(", isBluetoothConnectPermissionRequested=");
            builder.append(this.isBluetoothConnectPermissionRequested);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Stateless like the lettered events; the named and the lettered singletons differ only by
     * class.
     */
    public static final class PermissionRequestRecorded extends SystemFeaturesEvent {

        public static final PermissionRequestRecorded INSTANCE = new PermissionRequestRecorded();
    }

    public static final class ShowPermissionDenied extends SystemFeaturesEvent {

        public static final ShowPermissionDenied INSTANCE = new ShowPermissionDenied();
    }

    public static final class ShowServicesUnavailable extends SystemFeaturesEvent {

        public static final ShowServicesUnavailable INSTANCE = new ShowServicesUnavailable();
    }

    public static final class SystemFeaturesEventF extends SystemFeaturesEvent {

        public static final SystemFeaturesEventF INSTANCE = new SystemFeaturesEventF();
    }

    public static final class SystemFeaturesEventG extends SystemFeaturesEvent {

        public static final SystemFeaturesEventG INSTANCE = new SystemFeaturesEventG();
    }

    public static final class SystemFeaturesEventH extends SystemFeaturesEvent {

        public static final SystemFeaturesEventH INSTANCE = new SystemFeaturesEventH();
    }

    public static final class SystemFeaturesEventI extends SystemFeaturesEvent {

        public static final SystemFeaturesEventI INSTANCE = new SystemFeaturesEventI();
    }

    public static final class SystemFeaturesEventJ extends SystemFeaturesEvent {

        public static final SystemFeaturesEventJ INSTANCE = new SystemFeaturesEventJ();
    }

    public static final class SystemFeaturesEventK extends SystemFeaturesEvent {

        public static final SystemFeaturesEventK INSTANCE = new SystemFeaturesEventK();
    }

    public static final class SystemFeaturesEventL extends SystemFeaturesEvent {

        public static final SystemFeaturesEventL INSTANCE = new SystemFeaturesEventL();
    }

    public static final class SystemFeaturesEventM extends SystemFeaturesEvent {

        /**
         * Last of the singletons; any event added here follows the same pattern, with its own
         * subclass and INSTANCE.
         */
        public static final SystemFeaturesEventM INSTANCE = new SystemFeaturesEventM();
    }
}
