/*
 * Exception whose message embeds both the device name and error code.
 */
package com.galdenix.common.data.contract.exception

class BluetoothDataException(
    val errorCode: Int,
    val deviceName: String = ""
) : Exception("Device: $deviceName failed with error code: $errorCode")
