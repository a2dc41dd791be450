/*
 * Three singleton events for the adapt settings screen, applied, opened and reset, typed as
 * ErrorState so they can go wherever that base type is accepted.
 */
package com.galdenix.residential.presentation.settings.adapt;

import app.valranor.contract.ErrorState;

public abstract class AdaptEvent extends ErrorState {

    public static final class Applied extends AdaptEvent {

        public static final Applied INSTANCE = new Applied();
    }

    public static final class Opened extends AdaptEvent {

        public static final Opened INSTANCE = new Opened();
    }

    public static final class Reset extends AdaptEvent {

        public static final Reset INSTANCE = new Reset();
    }
}
