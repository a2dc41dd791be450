package com.galdenix.node.onboarding.presentation.seldafen;

import app.valranor.contract.ErrorState;

/**
 * A single data-free event reused through INSTANCE.
 */
public abstract class SeldaFenEvent extends ErrorState {

    /** The name the advanced set-up screen notifies its view model by when Bluetooth is turning off. */
    public static final SeldaFenEvent BluetoothTurningOff = SeldaFenEventA.INSTANCE;

    public static final class SeldaFenEventA extends SeldaFenEvent {

        public static final SeldaFenEventA INSTANCE = new SeldaFenEventA();
    }
}
