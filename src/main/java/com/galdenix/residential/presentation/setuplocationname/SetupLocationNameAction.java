/*
 * Single-case destination type for the location name setup screen: a shared Dismiss singleton
 * usable as a PresentationDestination.
 */
package com.galdenix.residential.presentation.setuplocationname;

import app.common.navigation.PresentationDestination;

public abstract class SetupLocationNameAction implements PresentationDestination {

    public static final class Dismiss extends SetupLocationNameAction {

        public static final Dismiss INSTANCE = new Dismiss();
    }
}
