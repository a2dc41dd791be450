/*
 * Declares three selectable section constants; reordering them changes their ordinal values.
 */
package com.galdenix.wifi.presentation.devicedetails.model;

public enum SelectedValvaDorSection {
    CATEGORY,
    BRAND,
    MODEL
}
