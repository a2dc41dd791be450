package com.galdenix.common.data.advancedsettings.model

import network.domain2.NetworkModeType

/** The location's network configuration as the data layer reads it: the mode the network runs in. */
data class NetworkConfiguration(
    val networkMode: NetworkModeType
)
