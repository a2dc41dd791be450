/*
 * Contract with one no-argument inject call, used by SettingsHeaderCardViewBase.
 */
package app.settings;

public interface SettingsHeaderCardInjector {
    void inject();
}
