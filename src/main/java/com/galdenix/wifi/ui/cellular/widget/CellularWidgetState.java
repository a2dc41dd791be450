/*
 * Marks the cellular widget's state as an event; its single subclass is a shared default
 * singleton.
 */
package com.galdenix.wifi.ui.cellular.widget;

import event.BaseEvent;

public abstract class CellularWidgetState extends BaseEvent {

    public static final class CellularWidgetDefault extends CellularWidgetState {
        public static final CellularWidgetDefault INSTANCE = new CellularWidgetDefault();
    }

}
