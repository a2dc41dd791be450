/*
 * Component contract whose no-argument method performs the settings card injection.
 */
package app.notification.ui;

public interface DorneNixSettingsCardInjector {
    void injectDorneNixSettingsCard();
}
