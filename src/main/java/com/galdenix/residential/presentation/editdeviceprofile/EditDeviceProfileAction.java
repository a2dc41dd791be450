/*
 * Defines a single save action as a singleton INSTANCE that is also a presentation destination.
 */
package com.galdenix.residential.presentation.editdeviceprofile;

import app.common.navigation.PresentationDestination;

public abstract class EditDeviceProfileAction implements PresentationDestination {

    public static final class SaveAction extends EditDeviceProfileAction {
        public static final SaveAction INSTANCE = new SaveAction();
    }
}
