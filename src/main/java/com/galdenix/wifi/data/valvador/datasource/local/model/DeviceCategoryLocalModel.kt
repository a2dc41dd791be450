package com.galdenix.wifi.data.valvador.datasource.local.model

/** One category of the bundled device-typing catalog, as its JSON file holds it. */
data class DeviceCategoryLocalModel(
    val category: String,
    val icon: String,
    val localizationKey: String
)
