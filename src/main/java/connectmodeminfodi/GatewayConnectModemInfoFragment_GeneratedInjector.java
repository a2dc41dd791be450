package connectmodeminfodi;

import com.galdenix.node.onboarding.ui.connectmodeminfo.GatewayConnectModemInfoFragment;

/**
 * Injection hook for the gateway connect modem info fragment.
 */
public interface GatewayConnectModemInfoFragment_GeneratedInjector {
    void injectGatewayConnectModemInfoFragment(GatewayConnectModemInfoFragment gatewayConnectModemInfoFragment);
}
