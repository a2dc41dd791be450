package gatewayonlineinjection;

import com.galdenix.node.onboarding.ui.gatewayonline.GatewayOnlineFragment;

/**
 * Injection hook for the gateway online fragment.
 */
public interface GatewayOnlineFragment_GeneratedInjector {
    void injectGatewayOnlineFragment(GatewayOnlineFragment gatewayOnlineFragment);
}
