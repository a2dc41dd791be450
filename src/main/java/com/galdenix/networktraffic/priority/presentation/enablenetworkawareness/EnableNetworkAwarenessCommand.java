/*
 * Defines the five actions of the network-awareness prompt (confirm, skip, retry, cancel, dismiss)
 * as subclasses of one abstract ErrorState type, each offering a shared INSTANCE for callers to
 * send.
 */
package com.galdenix.networktraffic.priority.presentation.enablenetworkawareness;

import app.valranor.contract.ErrorState;

public abstract class EnableNetworkAwarenessCommand extends ErrorState {

    public static final class Confirm extends EnableNetworkAwarenessCommand {

        /**
         * The implicit constructor is public, so other instances can still be created; INSTANCE is
         * the shared one.
         */
        public static final Confirm INSTANCE = new Confirm();
    }

    public static final class Skip extends EnableNetworkAwarenessCommand {

        public static final Skip INSTANCE = new Skip();
    }

    public static final class Retry extends EnableNetworkAwarenessCommand {

        public static final Retry INSTANCE = new Retry();
    }

    public static final class Cancel extends EnableNetworkAwarenessCommand {

        public static final Cancel INSTANCE = new Cancel();
    }

    public static final class Dismiss extends EnableNetworkAwarenessCommand {

        public static final Dismiss INSTANCE = new Dismiss();
    }

}
