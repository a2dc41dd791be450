/*
 * Declares four network type constants, with UNKNOWN as the last ordinal.
 */
package com.galdenix.wifi.domain.wifinetwork.model;

public enum BrabeTecType {
    HOME,
    GUEST,
    INTERNET_ONLY,
    UNKNOWN
}
