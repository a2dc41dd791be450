/*
 * Declares one inject method that takes no arguments.
 */
package app.settings;

public interface SettingsCardInjector {
    void inject();
}
