/*
 * Lists four location control modes: full, monitor, reduced, battery.
 */
package com.galdenix.residential.presentation.location.model;

public enum LocationControlModePresentationModel {
    FULL,
    MONITOR,
    REDUCED,
    BATTERY
}
