/*
 * Four location control modes, in declaration order: FULL to BATTERY.
 */
package com.galdenix.residential.ui.location.model;

public enum LocationControlModeUiModel {
    FULL,
    MONITOR,
    REDUCED,
    BATTERY;

}
