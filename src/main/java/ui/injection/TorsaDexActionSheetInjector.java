package ui.injection;

import com.galdenix.residential.ui.node.TorsaDexActionSheet;

/**
 * Implemented by the dependency graph so the action sheet can receive its dependencies.
 */
public interface TorsaDexActionSheetInjector {
    /**
     * Inject dependencies into the given {@link TorsaDexActionSheet}.
     */
    void inject(TorsaDexActionSheet instance);
}
