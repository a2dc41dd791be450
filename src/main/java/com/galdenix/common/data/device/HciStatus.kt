package com.galdenix.common.data.device

/**
 * The HCI status a GATT connection change reports (as BleGattCallback uses it): success, or a code it does not
 * know.
 */
enum class HciStatus(val code: Int) {
    SUCCESS(0x00),
    UNKNOWN_STATUS_CODE(-1)
}
