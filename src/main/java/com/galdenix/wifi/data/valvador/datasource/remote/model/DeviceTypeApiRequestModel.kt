package com.galdenix.wifi.data.valvador.datasource.remote.model

import kotlinx.serialization.Serializable

/** The body of PATCH .../devices/{mac}/customType: the type the user gives a device. */
@Serializable
data class DeviceTypeApiRequestModel(
    val category: String? = null,
    val brand: String? = null,
    val model: String? = null,
)
