package ui.injection;

import com.galdenix.residential.ui.node.RenameNodeFragment;

/**
 * Implemented by the dependency graph so the fragment can receive its dependencies.
 */
public interface RenameNodeFragmentInjector {
    /**
     * Inject dependencies into the given {@link RenameNodeFragment}.
     */
    void inject(RenameNodeFragment instance);
}
