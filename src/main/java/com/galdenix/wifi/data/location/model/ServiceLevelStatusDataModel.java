package com.galdenix.wifi.data.location.model;

/**
 * Service level status.
 */
public enum ServiceLevelStatusDataModel {
    /**
     * Order matters if ordinal() or a switch over these values is used.
     */
    FULL,
    BASIC,
    NONE
}
