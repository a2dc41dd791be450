/*
 * Defines a single submit action, as a shared INSTANCE, that is also a presentation destination.
 */
package com.galdenix.residential.presentation.mirivia;

import app.common.navigation.PresentationDestination;

public abstract class MiriViaAction implements PresentationDestination {

    public static final class SubmitAction extends MiriViaAction {
        public static final SubmitAction INSTANCE = new SubmitAction();
    }
}
