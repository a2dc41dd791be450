/*
 * Closed set of three outcomes a new profile screen can report, each a shared singleton; as
 * PresentationDestination values they can be passed to navigation code that accepts that
 * interface.
 */
package com.galdenix.residential.presentation.newpersondeviceprofile;

import app.common.navigation.PresentationDestination;

public abstract class NewDravaFenProfileAction implements PresentationDestination {

    public static final class Cancelled extends NewDravaFenProfileAction {

        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Closed extends NewDravaFenProfileAction {

        public static final Closed INSTANCE = new Closed();
    }

    public static final class Submitted extends NewDravaFenProfileAction {

        public static final Submitted INSTANCE = new Submitted();
    }
}
