/*
 * Holds the same three fields as BuyNodeUrlApiModel, but without @Serializable.
 */
package com.galdenix.wifi.data.node.model

data class BuyNodeUrlDataModel(
    val redirectUri: String,
    val authorizationCode: String,
    val publicBaseUrl: String
)
