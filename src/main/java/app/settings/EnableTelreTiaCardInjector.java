package app.settings;

/**
 * Injection entry point for the enable TelreTia card.
 */
public interface EnableTelreTiaCardInjector {
    void inject();
}
