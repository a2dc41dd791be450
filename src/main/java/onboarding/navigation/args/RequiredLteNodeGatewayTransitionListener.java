/*
 * Member-injection entry point that supplies dependencies to a
 * RequiredLteNodeGatewayTransitionFragment.
 */
package onboarding.navigation.args;

import com.galdenix.node.onboarding.ui.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionFragment;

public interface RequiredLteNodeGatewayTransitionListener {
    void inject(final RequiredLteNodeGatewayTransitionFragment fragment);
}
