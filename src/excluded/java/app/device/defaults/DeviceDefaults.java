/*
 * Holds one shared DeviceDetails built from fixed constructor arguments.
 */
package app.device.defaults;

public final class DeviceDefaults {
    public static final DeviceDetails defaultDevice = new DeviceDetails(0, 0, null, 7, null);
}
