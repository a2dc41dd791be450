/*
 * Defines an abstract event type that implements PresentationDestination, with four nested final
 * subclasses, each exposing one shared INSTANCE and carrying no data.
 */
package com.galdenix.wifi.presentation.settings.advancedsettings;

import app.common.navigation.PresentationDestination;

/**
 * Because the base class implements PresentationDestination, every subclass can be used wherever
 * that interface is expected without declaring it again; none adds fields or methods, so only the
 * class tells two events apart.
 */
public abstract class AdvancedSettingsEvent implements PresentationDestination {

    public static final class AdvancedSettingsEventOne extends AdvancedSettingsEvent {

        public static final AdvancedSettingsEventOne INSTANCE = new AdvancedSettingsEventOne();
    }

    public static final class AdvancedSettingsEventThree extends AdvancedSettingsEvent {

        public static final AdvancedSettingsEventThree INSTANCE = new AdvancedSettingsEventThree();
    }

    public static final class AdvancedSettingsEventTwo extends AdvancedSettingsEvent {

        public static final AdvancedSettingsEventTwo INSTANCE = new AdvancedSettingsEventTwo();
    }

    public static final class AdvancedSettingsEventFour extends AdvancedSettingsEvent {

        public static final AdvancedSettingsEventFour INSTANCE = new AdvancedSettingsEventFour();
    }
}
