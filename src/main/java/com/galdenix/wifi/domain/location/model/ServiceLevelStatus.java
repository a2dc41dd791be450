/*
 * Declares three service level status constants; reordering them changes their ordinals.
 */
package com.galdenix.wifi.domain.location.model;

public enum ServiceLevelStatus {
    FULL,
    BASIC,
    NONE
}
