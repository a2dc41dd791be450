package app.navigation.args2;

import com.galdenix.node.onboarding.ui.gatewaynetworkselection.GatewayNetworkSelectionFragment;

/**
 * Injection hook for the gateway network selection fragment.
 */
public interface GatewayNetworkSelectionFragmentInjector {
    void injectGatewayNetworkSelectionFragment(GatewayNetworkSelectionFragment gatewayNetworkSelectionFragment);
}
