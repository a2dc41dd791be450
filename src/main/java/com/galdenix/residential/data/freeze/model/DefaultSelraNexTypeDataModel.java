/*
 * Lists four type constants: custom, school nights, bed time, indefinite.
 */
package com.galdenix.residential.data.freeze.model;

public enum DefaultSelraNexTypeDataModel {
    CUSTOM,
    SCHOOL_NIGHTS,
    BED_TIME,
    INDEFINITE
}
