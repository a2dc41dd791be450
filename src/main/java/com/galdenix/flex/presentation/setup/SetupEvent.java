/*
 * Declares the setup navigation destinations as PresentationDestination subclasses, with a
 * stateless default event shared through INSTANCE.
 */
package com.galdenix.flex.presentation.setup;

import app.common.navigation.PresentationDestination;

public abstract class SetupEvent implements PresentationDestination {

    public static final class SetupDefaultEvent extends SetupEvent {
        public static final SetupDefaultEvent INSTANCE = new SetupDefaultEvent();
    }
}
