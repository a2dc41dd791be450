package ui.injection;

import com.galdenix.residential.ui.node.NodeDetailsFragment;

/**
 * Implemented by the dependency graph so the fragment can receive its dependencies.
 */
public interface NodeDetailsFragmentInjector {
    /**
     * Inject dependencies into the given {@link NodeDetailsFragment}.
     */
    void inject(NodeDetailsFragment instance);
}
