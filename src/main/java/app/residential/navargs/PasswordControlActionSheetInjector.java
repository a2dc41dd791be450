package app.residential.navargs;

import com.galdenix.residential.ui.settings.adapt.actionsheet.PasswordControlActionSheet;

/**
 * Implemented by the dependency graph so the action sheet can receive its dependencies.
 */
public interface PasswordControlActionSheetInjector {
    /**
     * Inject dependencies into the given {@link PasswordControlActionSheet}.
     */
    void inject(PasswordControlActionSheet instance);
}
