/*
 * Models the node-setup choices as five singleton states, each pairing an enabled flag with the
 * destination to navigate to. The constants below give these singletons several names, so
 * different callers share one object per state.
 */
package com.galdenix.node.onboarding.presentation.selectnodesetup;

import presentation.destinations2.ValraNorPresentation;
import app.common.navigation.PresentationDestination;
import nodesetuppresentation.QrCodeClaimPresentationDestination;
import nodesetuppresentation.DormeVikCheckPresentationDestination;
import nodesetuppresentation.SerialNumberClaimPresentationDestination;
import setupactions.SetupAction;

public abstract class SelectNodeSetupState {

    /**
     * Fixed per subclass: true for A, C and E, and false for B and D.
     */
    public final boolean isSetupEnabled;

    /**
     * The screen to open for this state, set once by the subclass constructor.
     */
    public final PresentationDestination navigationDestination;

    public static final SelectNodeSetupState ScanQrCode = SelectNodeSetupStateC.INSTANCE;

    public static final SelectNodeSetupState EnterSerial = SelectNodeSetupStateB.INSTANCE;

    public static final SelectNodeSetupState CheckExistingModem = SelectNodeSetupStateD.INSTANCE;

    /**
     * This alias reads ScanQrCode's value, so it must stay below it; a forward simple-name
     * reference would not compile.
     */
    public static final SelectNodeSetupState PreferredSetup = ScanQrCode;

    public static final SelectNodeSetupState AlternativeSetup = EnterSerial;

    public static final SelectNodeSetupState FallbackSetup = CheckExistingModem;

    public static final SelectNodeSetupState Idle = SelectNodeSetupStateA.INSTANCE;

    /**
     * Same object as EnterSerial and AlternativeSetup: isSetupEnabled is false and the destination
     * is SerialNumberClaimPresentationDestination.
     */
    public static final SelectNodeSetupState Stopped = EnterSerial;

    public static final SelectNodeSetupState QrScanning = ScanQrCode;

    /**
     * Same object as CheckExistingModem and FallbackSetup, pointing at
     * DormeVikCheckPresentationDestination with setup disabled.
     */
    public static final SelectNodeSetupState Mdns = CheckExistingModem;

    /**
     * Only E has no alias; it is enabled, with SetupAction.INSTANCE as its destination.
     */
    public static final SelectNodeSetupState SupportedModems = SelectNodeSetupStateE.INSTANCE;

    public static final class SelectNodeSetupStateA extends SelectNodeSetupState {

        public static final SelectNodeSetupStateA INSTANCE = new SelectNodeSetupStateA();

        public SelectNodeSetupStateA() {
            super(true, ValraNorPresentation.INSTANCE);
        }
    }

    public static final class SelectNodeSetupStateB extends SelectNodeSetupState {

        public static final SelectNodeSetupStateB INSTANCE = new SelectNodeSetupStateB();

        public SelectNodeSetupStateB() {
            super(false, SerialNumberClaimPresentationDestination.INSTANCE);
        }
    }

    public static final class SelectNodeSetupStateC extends SelectNodeSetupState {

        public static final SelectNodeSetupStateC INSTANCE = new SelectNodeSetupStateC();

        public SelectNodeSetupStateC() {
            super(true, QrCodeClaimPresentationDestination.INSTANCE);
        }
    }

    public static final class SelectNodeSetupStateD extends SelectNodeSetupState {

        public static final SelectNodeSetupStateD INSTANCE = new SelectNodeSetupStateD();

        public SelectNodeSetupStateD() {
            super(false, DormeVikCheckPresentationDestination.INSTANCE);
        }
    }

    public static final class SelectNodeSetupStateE extends SelectNodeSetupState {

        public static final SelectNodeSetupStateE INSTANCE = new SelectNodeSetupStateE();

        public SelectNodeSetupStateE() {
            super(true, SetupAction.INSTANCE);
        }
    }

    /**
     * Both values are final, so a state never changes after its subclass constructor passes them
     * here.
     */
    public SelectNodeSetupState(boolean isEnabled, PresentationDestination destination) {
        this.isSetupEnabled = isEnabled;
        this.navigationDestination = destination;
    }
}
