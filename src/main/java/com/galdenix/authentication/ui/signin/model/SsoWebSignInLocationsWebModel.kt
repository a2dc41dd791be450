/*
 * Describes one location in a web SSO sign-in response, parsed by Gson; the JSON key "flex" is
 * mapped to isFlexEnabled.
 */
package com.galdenix.authentication.ui.signin.model

import com.google.gson.annotations.SerializedName

data class SsoWebSignInLocationsWebModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("flex")
    val isFlexEnabled: Boolean,
)
