/*
 * Models guard on and off changes as two stateless ErrorState subclasses, GuardDisabled and
 * GuardEnabled, each shared through one INSTANCE.
 */
package com.galdenix.torrenix.presentation.guardevents;

import app.valranor.contract.ErrorState;

public abstract class GuardEvent extends ErrorState {

    public static final class GuardDisabled extends GuardEvent {
        public static final GuardDisabled INSTANCE = new GuardDisabled();
    }

    public static final class GuardEnabled extends GuardEvent {
        public static final GuardEnabled INSTANCE = new GuardEnabled();
    }
}
