package requiredltegateway;

import com.galdenix.node.onboarding.ui.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionFragment;

/**
 * Injection hook for the required lte node gateway transition fragment.
 */
public interface RequiredLteNodeGatewayTransitionFragment_GeneratedInjector {
    void injectRequiredLteNodeGatewayTransitionFragment(RequiredLteNodeGatewayTransitionFragment requiredLteNodeGatewayTransitionFragment);
}
