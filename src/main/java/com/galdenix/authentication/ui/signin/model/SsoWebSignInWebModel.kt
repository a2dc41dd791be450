/*
 * Describes the web SSO sign-in payload, parsed by Gson: employee and customer ids, a session
 * token and locations. Every field is nullable, so a missing key becomes null.
 */
package com.galdenix.authentication.ui.signin.model

import com.google.gson.annotations.SerializedName

data class SsoWebSignInWebModel(
    @SerializedName("employeeId")
    val employeeId: String?,
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("locations")
    val locations: List<SsoWebSignInLocationsWebModel>?,
    @SerializedName("sessionToken")
    val sessionToken: String?,
)
