package com.galdenix.wifi.data.node.model;

/**
 * Requested BLE mode for a node. WPS and CONNECTABLE are separate modes, not flags added to ON.
 */
public enum BleModeRequestDataModel {
    /**
     * Turn on Bluetooth Low Energy (BLE).
     */
    ON,
    /**
     * Turn off Bluetooth Low Energy (BLE).
     */
    OFF,
    /**
     * Turn on Bluetooth Low Energy (BLE) with Wi-Fi Protected Setup (WPS).
     */
    WPS,
    /**
     * Make Bluetooth Low Energy (BLE) connectable.
     */
    CONNECTABLE
}
