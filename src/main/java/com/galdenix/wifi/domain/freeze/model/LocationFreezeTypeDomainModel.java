/*
 * Declares two location freeze type constants, CUSTOM and BUSINESS_HOURS.
 */
package com.galdenix.wifi.domain.freeze.model;

public enum LocationFreezeTypeDomainModel {
    CUSTOM,
    BUSINESS_HOURS
}
