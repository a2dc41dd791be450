package entrypoints;

import com.galdenix.node.onboarding.ui.addnodes.AddNodesFragment;

/**
 * Injection hook for the add nodes fragment.
 */
public interface AddNodesFragmentEntryPoint {
    void injectAddNodesFragment(AddNodesFragment addNodesFragment);
}
