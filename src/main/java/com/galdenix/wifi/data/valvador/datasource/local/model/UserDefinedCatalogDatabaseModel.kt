package com.galdenix.wifi.data.valvador.datasource.local.model

import kotlinx.serialization.Serializable

/** A catalog entry the user typed in, as it is stored; a blank field was not given. */
@Serializable
data class UserDefinedCatalogDatabaseModel(
    val category: String,
    val brand: String,
    val model: String
)
