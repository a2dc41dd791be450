/*
 * Declares four location control mode constants; reordering them changes their ordinals.
 */
package com.galdenix.wifi.domain.location.model;

public enum LocationControlModeDomainModel {
    FULL,
    MONITOR,
    REDUCED,
    BATTERY
}
