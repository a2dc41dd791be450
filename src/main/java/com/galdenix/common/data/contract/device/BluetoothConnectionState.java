/*
 * Bluetooth connection states: UNKNOWN plus two transitional and two settled states.
 */
package com.galdenix.common.data.contract.device;

public enum BluetoothConnectionState {
    UNKNOWN, DISCONNECTING, DISCONNECTED, CONNECTING, CONNECTED
}
