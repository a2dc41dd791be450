/*
 * Declares eight timeout template constants; reordering them changes their ordinal values.
 */
package com.galdenix.wifi.domain.timeout.model;

public enum TemplateType {
    GATEWAY_MANAGED,
    UNTIL_MIDNIGHT,
    FOREVER,
    SCHOOL_NIGHTS,
    BED_TIME,
    SUSPEND,
    CUSTOM,
    UNDEFINED
}
