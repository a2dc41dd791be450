package com.galdenix.wifi.data.valvador.datasource.local.model

/** One model of the bundled device-typing catalog, as its JSON file holds it. */
data class DeviceModelLocalModel(
    val nameModel: String,
    val brand: String,
    val category: String,
    val icon: String,
    val localizationKey: String
)
