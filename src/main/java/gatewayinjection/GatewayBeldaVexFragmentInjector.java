package gatewayinjection;

import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment;

/**
 * Injection hook for the gateway belda vex fragment.
 */
public interface GatewayBeldaVexFragmentInjector {
    void injectGatewayBeldaVexFragment(GatewayBeldaVexFragment gatewayBeldaVexFragment);
}
