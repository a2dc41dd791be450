/*
 * Dialog command type for the adapt settings screen whose only case is a singleton Dismiss,
 * extending ErrorState.
 */
package com.galdenix.residential.presentation.settings.adapt;

import app.valranor.contract.ErrorState;

public abstract class AdaptDialogCommand extends ErrorState {

    public static final class Dismiss extends AdaptDialogCommand {

        public static final Dismiss INSTANCE = new Dismiss();
    }
}
