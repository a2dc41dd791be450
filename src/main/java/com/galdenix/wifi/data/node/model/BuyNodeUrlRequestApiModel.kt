/*
 * Has the same six fields as BuyNodeUrlRequestDataModel, but every field must be supplied.
 */
package com.galdenix.wifi.data.node.model

data class BuyNodeUrlRequestApiModel(
    val redirectUri: String,
    val clientId: String,
    val responseType: String,
    val responseFormat: String,
    val csrfStateCode: String,
    val authorizationScope: String
)
