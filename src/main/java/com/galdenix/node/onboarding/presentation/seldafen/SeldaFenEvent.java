package com.galdenix.node.onboarding.presentation.seldafen;

import app.valranor.contract.ErrorState;

/**
 * A single data-free event reused through INSTANCE.
 */
public abstract class SeldaFenEvent extends ErrorState {

    public static final class SeldaFenEventA extends SeldaFenEvent {

        public static final SeldaFenEventA INSTANCE = new SeldaFenEventA();
    }
}
