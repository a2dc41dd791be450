/*
 * Names the two network kinds, cable and LTE, as enum constants.
 */
package com.galdenix.residential.ui.settings.adapt;

public enum AdaptNetwork {
    CABLE_NETWORK,
    LTE_NETWORK
}
