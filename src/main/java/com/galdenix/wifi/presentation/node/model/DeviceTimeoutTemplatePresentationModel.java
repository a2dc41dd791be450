package com.galdenix.wifi.presentation.node.model;

/**
 * BED_NIGHT differs from the domain name BED_TIME, so mapping by name() fails for it.
 */
public enum DeviceTimeoutTemplatePresentationModel {
    GATEWAY_MANAGED,
    UNTIL_MIDNIGHT,
    FOREVER,
    SCHOOL_NIGHTS,
    BED_NIGHT,
    SUSPEND,
    CUSTOM,
    UNDEFINED
}
