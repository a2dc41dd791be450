/*
 * Declares two stateless ErrorState variants, Idle and Hidden. Each is used through its shared
 * INSTANCE, since neither carries data or overrides equals.
 */
package com.galdenix.mironex.presentation.statecard;

import app.valranor.contract.ErrorState;

public abstract class StateCardState extends ErrorState {
    public static final class Idle extends StateCardState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Hidden extends StateCardState {
        public static final Hidden INSTANCE = new Hidden();
    }
}
