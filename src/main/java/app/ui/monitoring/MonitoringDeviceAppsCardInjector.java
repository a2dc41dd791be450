/*
 * Declares one inject method with no parameters and no result.
 */
package app.ui.monitoring;

public interface MonitoringDeviceAppsCardInjector {
    void inject();
}
