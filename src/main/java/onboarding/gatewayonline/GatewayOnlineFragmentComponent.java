/*
 * Declares a single injection hook that receives the gateway-online fragment.
 */
package onboarding.gatewayonline;

import com.galdenix.node.onboarding.ui.gatewayonline.GatewayOnlineFragment;

public interface GatewayOnlineFragmentComponent {
    void onGatewayOnlineRequested(GatewayOnlineFragment fragment);
}
