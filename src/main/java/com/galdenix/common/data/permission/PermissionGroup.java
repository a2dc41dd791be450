/*
 * Groups Android runtime permission names into fixed sets. Each set is a nested singleton subclass
 * whose getPermissions returns a static list. Callers take a group's INSTANCE and read its list.
 * The Bluetooth-location list is chosen once, when its class is initialised, from the device's SDK
 * level, and stays the same for the life of the process.
 */
package com.galdenix.common.data.permission;

import android.Manifest;
import android.os.Build;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PermissionGroup {
    public abstract Collection<String> getPermissions();

    /**
     * Camera permission data model.
     */
    public static final class CameraPermissionGroup extends PermissionGroup {
        public static final CameraPermissionGroup INSTANCE = new CameraPermissionGroup();
        public static final List<String> permissions = CollectionsKt.listOf(Manifest.permission.CAMERA);

        @Override
        public final Collection<String> getPermissions() {
            return permissions;
        }
    }

    public static final class BluetoothLocationPermissionGroup extends PermissionGroup {
        public static final BluetoothLocationPermissionGroup INSTANCE = new BluetoothLocationPermissionGroup();
        /**
         * On API level S and later the list holds three entries: the Bluetooth connect and scan
         * permissions plus fine location. Below S it holds fine location alone.
         */
        public static final List<String> permissions =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? CollectionsKt.listOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        : CollectionsKt.listOf(Manifest.permission.ACCESS_FINE_LOCATION);

        @Override
        public final Collection<String> getPermissions() {
            return permissions;
        }
    }
}
