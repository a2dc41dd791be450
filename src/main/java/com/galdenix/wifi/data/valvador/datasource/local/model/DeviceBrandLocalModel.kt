package com.galdenix.wifi.data.valvador.datasource.local.model

/** One brand of the bundled device-typing catalog, as its JSON file holds it. */
data class DeviceBrandLocalModel(
    val brand: String,
    val category: String,
    val icon: String,
    val localizationKey: String
)
