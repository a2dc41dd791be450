package com.galdenix.authentication.ui.signin.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Wire field "flex" maps to isFlexEnabled. Every field is non-null, so each one must be present.
 */
data class SsoWebSignInLocationsWebModel(
    @ApiField("id")
    val id: String,
    @ApiField("name")
    val name: String,
    @ApiField("ssid")
    val ssid: String,
    @ApiField("flex")
    val isFlexEnabled: Boolean,
)
