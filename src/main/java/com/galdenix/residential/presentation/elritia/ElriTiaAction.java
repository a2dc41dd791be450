/*
 * Defines a single save action, as a shared INSTANCE, under an ErrorState base.
 */
package com.galdenix.residential.presentation.elritia;

import app.valranor.contract.ErrorState;

public abstract class ElriTiaAction extends ErrorState {

    public static final class SaveAction extends ElriTiaAction {
        public static final SaveAction INSTANCE = new SaveAction();
    }
}
