package modeminfo;

import com.galdenix.node.onboarding.ui.waitingformodeminfo.GatewayWaitForModemInfoFragment;

/**
 * Injection hook for the gateway wait for modem info fragment.
 */
public interface GatewayWaitForModemInfoFragmentComponent {
    void injectGatewayWaitForModemInfoFragment(GatewayWaitForModemInfoFragment gatewayWaitForModemInfoFragment);
}
