package app.settings;

/**
 * Injection entry point for the logout card.
 */
public interface LogoutViewInjector {
    void inject();
}
