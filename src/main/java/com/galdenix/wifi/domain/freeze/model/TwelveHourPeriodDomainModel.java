/*
 * Declares the two constants AM and PM for the domain layer.
 */
package com.galdenix.wifi.domain.freeze.model;

public enum TwelveHourPeriodDomainModel {
    AM,
    PM
}
