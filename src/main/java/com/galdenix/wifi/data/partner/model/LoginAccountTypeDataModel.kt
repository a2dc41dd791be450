/*
 * Serializable sealed hierarchy of login account types with one case, Default.
 */
package com.galdenix.wifi.data.partner.model

import kotlinx.serialization.Serializable

@Serializable
sealed class LoginAccountTypeDataModel {

    object Default : LoginAccountTypeDataModel()
}
