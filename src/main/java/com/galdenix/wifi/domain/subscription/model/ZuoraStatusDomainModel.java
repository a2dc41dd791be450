/*
 * Declares two status constants, Active and Unknown, for the subscription domain.
 */
package com.galdenix.wifi.domain.subscription.model;

public enum ZuoraStatusDomainModel {
    Active,
    Unknown
}
