package optionalltegateway;

import com.galdenix.node.onboarding.ui.optionalgatewaytransition.OptionalLteNodeGatewayTransitionFragment;

/**
 * Injection hook for the optional lte node gateway transition fragment.
 */
public interface OptionalLteNodeGatewayTransitionFragment_GeneratedInjector {
    void injectOptionalLteNodeGatewayTransitionFragment(OptionalLteNodeGatewayTransitionFragment optionalLteNodeGatewayTransitionFragment);
}
