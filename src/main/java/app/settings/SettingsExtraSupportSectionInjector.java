/*
 * Contract with one no-argument inject call, used by SettingsExtraSupportSectionViewBase.
 */
package app.settings;

public interface SettingsExtraSupportSectionInjector {
    void inject();
}
