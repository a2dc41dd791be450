/*
 * Scan-failure exception reachable only through one shared companion instance, reused on every
 * throw.
 */
package com.galdenix.common.data.wifinetwork.exception

class WifiScanFailedDataException private constructor() : Exception("Wifi scan failed") {
    companion object {
        val instance = WifiScanFailedDataException()
    }
}
