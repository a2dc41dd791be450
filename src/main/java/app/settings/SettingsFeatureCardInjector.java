/*
 * Contract with one no-argument inject call, used by SettingsFeatureCardViewBase.
 */
package app.settings;

public interface SettingsFeatureCardInjector {
    void inject();
}
