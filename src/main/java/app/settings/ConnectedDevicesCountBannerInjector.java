/*
 * Contract with one no-argument inject call, invoked by ConnectedDevicesCountBannerBase.
 */
package app.settings;

public interface ConnectedDevicesCountBannerInjector {
    void inject();
}
