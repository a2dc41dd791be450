/*
 * Eight Bluetooth adapter states, including UNKNOWN and the two turning transitions.
 */
package com.galdenix.common.data.contract

enum class BluetoothAdapterState {
    UNKNOWN,
    OFF,
    ON,
    UNAUTHORIZED,
    UNSUPPORTED,
    RESETTING,
    TURNING_ON,
    TURNING_OFF
}
