package app.freeze.ui;

/**
 * Component contract called once from SyraVoTitleInputBase; it takes no view argument.
 */
public interface SyraVoInjector {
    void inject();
}
