/*
 * Defines a single save action for editing a person, exposed as one shared INSTANCE.
 */
package com.galdenix.residential.presentation.editperson;

import app.common.navigation.PresentationDestination;

public abstract class EditPersonAction implements PresentationDestination {

    public static final class SaveAction extends EditPersonAction {
        public static final SaveAction INSTANCE = new SaveAction();
    }
}
