package com.galdenix.authentication.ui.signin.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Every field is nullable, so a partial response still maps. Callers must handle a missing token,
 * ids or locations.
 */
data class SsoWebSignInWebModel(
    @ApiField("employeeId")
    val employeeId: String?,
    @ApiField("customerId")
    val customerId: String?,
    @ApiField("locations")
    val locations: List<SsoWebSignInLocationsWebModel>?,
    @ApiField("sessionToken")
    val sessionToken: String?,
)
