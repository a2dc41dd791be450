package com.galdenix.node.onboarding.presentation.selectnodesetup;

import presentation.destinations2.ValraNorPresentation;
import app.common.navigation.PresentationDestination;
import networkconfig.NetworkConfigA;
import networkconfig.NetworkConfigB;
import networkconfig.NetworkConfigC;
import setupactions.SetupAction;

/**
 * Each state fixes whether the option is enabled and where choosing it leads; both fields are set
 * once in the constructor.
 */
public abstract class SelectNodeSetupState {

    public final boolean isEnabled;

    public final PresentationDestination destination;

    public static final class SelectNodeSetupStateA extends SelectNodeSetupState {

        public static final SelectNodeSetupStateA INSTANCE = new SelectNodeSetupStateA();

        public SelectNodeSetupStateA() {
            super(true, ValraNorPresentation.INSTANCE);
        }
    }

    public static final class SelectNodeSetupStateB extends SelectNodeSetupState {

        public static final SelectNodeSetupStateB INSTANCE = new SelectNodeSetupStateB();

        /**
         * B and D are the only disabled states, yet they still carry a destination.
         */
        public SelectNodeSetupStateB() {
            super(false, NetworkConfigC.INSTANCE);
        }
    }

    public static final class SelectNodeSetupStateC extends SelectNodeSetupState {

        public static final SelectNodeSetupStateC INSTANCE = new SelectNodeSetupStateC();

        public SelectNodeSetupStateC() {
            super(true, NetworkConfigA.INSTANCE);
        }
    }

    public static final class SelectNodeSetupStateD extends SelectNodeSetupState {

        public static final SelectNodeSetupStateD INSTANCE = new SelectNodeSetupStateD();

        public SelectNodeSetupStateD() {
            super(false, NetworkConfigB.INSTANCE);
        }
    }

    public static final class SelectNodeSetupStateE extends SelectNodeSetupState {

        public static final SelectNodeSetupStateE INSTANCE = new SelectNodeSetupStateE();

        public SelectNodeSetupStateE() {
            super(true, SetupAction.INSTANCE);
        }
    }

    /**
     * Neither argument is checked, so a null destination would be stored as is.
     */
    public SelectNodeSetupState(boolean isEnabled, PresentationDestination destination) {
        this.isEnabled = isEnabled;
        this.destination = destination;
    }
}
