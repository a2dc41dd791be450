package app.torrenix.navigation;

import com.galdenix.residential.ui.torrenix.TorreNixActionSheet;

/**
 * Entry point through which the component injects a TorreNixActionSheet's dependencies.
 */
public interface TorreNixActionSheetInjector {
    void inject(TorreNixActionSheet torreNixActionSheet);
}
