/*
 * Data class exception whose message defaults to server-side absence text.
 */
package com.galdenix.wifi.data.wifinetwork.exception

data class NotImplementedDataException(
    override val message: String = "Not yet created on the server for this location."
) : Exception(message)
