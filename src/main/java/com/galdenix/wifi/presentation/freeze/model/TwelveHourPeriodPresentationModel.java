/*
 * Declares AM and PM for the presentation layer, separate from the domain enum.
 */
package com.galdenix.wifi.presentation.freeze.model;

public enum TwelveHourPeriodPresentationModel {
    AM,
    PM
}
