package nodesetupoptions;

import com.galdenix.node.onboarding.ui.selectnodesetup.NodeSetupOptionsFragment;

/**
 * Injection hook for the node setup options fragment.
 */
public interface NodeSetupOptionsFragment_GeneratedInjector {
    void injectNodeSetupOptionsFragment(NodeSetupOptionsFragment nodeSetupOptionsFragment);
}
