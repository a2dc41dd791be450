/*
 * Request body whose only value is the provisioned network mode to set.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNetworkModeRequestTypeApi(val networkMode: ProvisionedNetworkModeTypeApi)
