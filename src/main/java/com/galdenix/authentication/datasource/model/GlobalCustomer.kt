package com.galdenix.authentication.datasource.model

import kotlinx.serialization.Serializable

/** One customer of a global-auth account (GET on the global-auth host); details.token names its cloud environment. */
@Serializable
data class GlobalCustomer(
    val customerId: String,
    val details: Details,
) {
    @Serializable
    data class Details(val token: String)
}
