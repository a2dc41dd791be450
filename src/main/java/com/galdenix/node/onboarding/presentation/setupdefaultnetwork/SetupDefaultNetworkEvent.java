package com.galdenix.node.onboarding.presentation.setupdefaultnetwork;

import app.valranor.contract.ErrorState;

/**
 * Two stateless events, each reused through its INSTANCE.
 */
public abstract class SetupDefaultNetworkEvent extends ErrorState {

    /**
     * The two events under the names the WAN-IP Wi-Fi setup gives them (WanIpWifiSetupViewModel sends Warning and
     * Conflict, WanIpWifiSetupFragment handles OpenWifiPanel and WifiNameAlreadyUsed): a warning opens the Wi-Fi panel,
     * as A does on the default-network screen; a conflict is the name already used. Own instances, so that they are set
     * whichever class loads first.
     */
    public static final SetupDefaultNetworkEvent OpenWifiPanel = new SetupDefaultNetworkEventA();
    public static final SetupDefaultNetworkEvent Warning = OpenWifiPanel;
    public static final SetupDefaultNetworkEvent WifiNameAlreadyUsed = new SetupDefaultNetworkEventB();
    public static final SetupDefaultNetworkEvent Conflict = WifiNameAlreadyUsed;

    public static final class SetupDefaultNetworkEventA extends SetupDefaultNetworkEvent {

        public static final SetupDefaultNetworkEventA INSTANCE = new SetupDefaultNetworkEventA();
    }

    public static final class SetupDefaultNetworkEventB extends SetupDefaultNetworkEvent {

        public static final SetupDefaultNetworkEventB INSTANCE = new SetupDefaultNetworkEventB();
    }
}
