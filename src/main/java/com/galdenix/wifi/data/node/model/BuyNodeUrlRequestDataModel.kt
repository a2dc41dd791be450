/*
 * Only redirectUri is required; the other five fields default to fixed strings unless the caller
 * overrides them.
 */
package com.galdenix.wifi.data.node.model

data class BuyNodeUrlRequestDataModel(
    val redirectUri: String,

    val clientId: String = "YOUR_CLIENT_ID",

    val responseType: String = "code",

    val responseFormat: String = "json",

    val csrfStateCode: String = "1",

    val authorizationScope: String = "userInfo"
)
