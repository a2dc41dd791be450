/*
 * Declares four presentation-layer template constants; reordering them changes their ordinals.
 */
package com.galdenix.wifi.presentation.freeze.model;

public enum DefaultSelraNexTypePresentationModel {
    SCHOOL_NIGHTS,
    BED_TIME,
    INDEFINITE,
    CUSTOM
}
