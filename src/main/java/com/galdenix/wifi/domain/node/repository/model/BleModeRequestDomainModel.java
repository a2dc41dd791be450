/*
 * Declares four BLE mode request constants; reordering them changes their ordinals.
 */
package com.galdenix.wifi.domain.node.repository.model;

public enum BleModeRequestDomainModel {
    ON,
    OFF,
    WPS,
    CONNECTABLE
}
