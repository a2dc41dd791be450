package com.galdenix.wifi.data.valvador.datasource.local.model

/** A catalog entry the user picked or typed in: its category, brand and model names. */
data class UserDefinedCatalogDataModel(
    val category: String,
    val brand: String,
    val model: String
)
