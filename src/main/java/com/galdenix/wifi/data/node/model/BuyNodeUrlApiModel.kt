/*
 * Serializable form of the redirect URI, authorization code and public base URL.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class BuyNodeUrlApiModel(
    val redirectUri: String,
    val authorizationCode: String,
    val publicBaseUrl: String
)
