/*
 * Contract with one no-argument inject call, used by SettingsNodeCardViewBase.
 */
package app.settings;

public interface SettingsNodeCardInjector {
    void inject();
}
