/*
 * Two-constant enum for marking a value as either INTERNAL or EXTERNAL.
 */
package com.galdenix.wifi.ui.settings.advancedsettings.model;

public enum PortNumberType {
    INTERNAL, EXTERNAL
}
