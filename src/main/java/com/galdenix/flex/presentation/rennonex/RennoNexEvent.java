/*
 * Declares the RennoNex navigation destinations as subclasses of PresentationDestination. The
 * stateless default event is shared through one INSTANCE.
 */
package com.galdenix.flex.presentation.rennonex;

import app.common.navigation.PresentationDestination;

public abstract class RennoNexEvent implements PresentationDestination {

    public static final class RennoNexDefaultEvent extends RennoNexEvent {
        public static final RennoNexDefaultEvent INSTANCE = new RennoNexDefaultEvent();
    }
}
