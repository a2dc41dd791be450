/*
 * Defines two singleton events, Dismiss and Confirm, as BaseEvent subtypes, each exposed through
 * one shared INSTANCE.
 */
package com.galdenix.wifi.ui.cellular;

import event.BaseEvent;

public abstract class CellularCommand extends BaseEvent {

    public static final class Dismiss extends CellularCommand {

        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class Confirm extends CellularCommand {

        public static final Confirm INSTANCE = new Confirm();
    }
}
