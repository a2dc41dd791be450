package com.galdenix.node.onboarding.presentation.setupdefaultnetwork;

import app.valranor.contract.ErrorState;

/**
 * Two stateless events, each reused through its INSTANCE.
 */
public abstract class SetupDefaultNetworkEvent extends ErrorState {

    public static final class SetupDefaultNetworkEventA extends SetupDefaultNetworkEvent {

        public static final SetupDefaultNetworkEventA INSTANCE = new SetupDefaultNetworkEventA();
    }

    public static final class SetupDefaultNetworkEventB extends SetupDefaultNetworkEvent {

        public static final SetupDefaultNetworkEventB INSTANCE = new SetupDefaultNetworkEventB();
    }
}
