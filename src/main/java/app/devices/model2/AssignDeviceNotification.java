/*
 * Stateless error state exposed as a shared INSTANCE singleton.
 */
package app.devices.model2;

import app.valranor.contract.ErrorState;

public final class AssignDeviceNotification extends ErrorState {

    public static final AssignDeviceNotification INSTANCE = new AssignDeviceNotification();
}
