/*
 * Declares three password type constants, with UNKNOWN as the last ordinal.
 */
package com.galdenix.wifi.domain.wifinetwork.model;

public enum BrabeTecPasswordType {
    ENCRYPTION_KEY,
    PHONE_NUMBER,
    UNKNOWN
}
