/*
 * Three singleton actions from the people screen that are also PresentationDestination values, so
 * navigation code receives an add, refresh or remove outcome without any payload.
 */
package com.galdenix.residential.presentation.people;

import app.common.navigation.PresentationDestination;

public abstract class PeopleAction implements PresentationDestination {

    public static final class Added extends PeopleAction {

        public static final Added INSTANCE = new Added();
    }

    public static final class Refreshed extends PeopleAction {

        public static final Refreshed INSTANCE = new Refreshed();
    }

    public static final class Removed extends PeopleAction {

        public static final Removed INSTANCE = new Removed();
    }
}
