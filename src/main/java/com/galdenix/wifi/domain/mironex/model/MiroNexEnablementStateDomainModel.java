/*
 * Declares three enablement state constants; reordering them changes their ordinal values.
 */
package com.galdenix.wifi.domain.mironex.model;

public enum MiroNexEnablementStateDomainModel {
    Enabled,
    Disabled,
    NotSetUp
}
