/*
 * Defines four stateless pairing events as ErrorState subtypes, each with a shared INSTANCE.
 * Outer-class aliases give A and C more than one name.
 */
package com.galdenix.node.onboarding.presentation.bluetoothpairing;

import app.valranor.contract.ErrorState;

public abstract class BluetoothPairingEvent extends ErrorState {

    public static final class BluetoothPairingEventA extends BluetoothPairingEvent {

        public static final BluetoothPairingEventA INSTANCE = new BluetoothPairingEventA();
    }

    public static final class BluetoothPairingEventB extends BluetoothPairingEvent {

        public static final BluetoothPairingEventB INSTANCE = new BluetoothPairingEventB();
    }

    public static final class BluetoothPairingEventC extends BluetoothPairingEvent {

        public static final BluetoothPairingEventC INSTANCE = new BluetoothPairingEventC();
    }

    public static final class BluetoothPairingEventD extends BluetoothPairingEvent {

        /**
         * D has no alias below; callers reach it only through BluetoothPairingEventD.INSTANCE.
         */
        public static final BluetoothPairingEventD INSTANCE = new BluetoothPairingEventD();
    }

    /** The names the pairing dialog and its view model use: confirmed (= success), not coming online, timeout animation ended (= timeout). */
    public static final BluetoothPairingEvent NodeConfigurationConfirmed = BluetoothPairingEventA.INSTANCE;
    /**
     * Same object as NodeConfigurationConfirmed, so a check against either name matches an A
     * event.
     */
    public static final BluetoothPairingEvent SUCCESS = BluetoothPairingEventA.INSTANCE;
    public static final BluetoothPairingEvent NodeNotComingOnline = BluetoothPairingEventB.INSTANCE;
    public static final BluetoothPairingEvent AnimationEnded = BluetoothPairingEventC.INSTANCE;
    /**
     * Same object as AnimationEnded, so a receiver cannot tell a timeout from the end of the
     * animation.
     */
    public static final BluetoothPairingEvent TIMEOUT = BluetoothPairingEventC.INSTANCE;
}
