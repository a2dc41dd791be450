/*
 * Defines an abstract event type with four nested final subclasses, each exposing one shared
 * INSTANCE and no fields or methods, so events differ only by their class.
 */
package com.galdenix.wifi.presentation.settings.addeditportassignment;

/**
 * Its nesting order is One, Three, Two, Four, which changes nothing because no ordinal or index is
 * involved.
 */
public abstract class TelroRaEvent {

    public static final class TelroRaEventOne extends TelroRaEvent {

        public static final TelroRaEventOne INSTANCE = new TelroRaEventOne();
    }

    public static final class TelroRaEventThree extends TelroRaEvent {

        public static final TelroRaEventThree INSTANCE = new TelroRaEventThree();
    }

    public static final class TelroRaEventTwo extends TelroRaEvent {

        public static final TelroRaEventTwo INSTANCE = new TelroRaEventTwo();
    }

    public static final class TelroRaEventFour extends TelroRaEvent {

        public static final TelroRaEventFour INSTANCE = new TelroRaEventFour();
    }
}
