/*
 * Models two fixed network-access ids as serializable singletons, each exposing its string through
 * value.
 */
package com.galdenix.common.data.networkaccess.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkAccessIdApiModel(val value: String) {

    object DefaultIdApiModel : NetworkAccessIdApiModel("default")

    object GuestIdApiModel : NetworkAccessIdApiModel("guest")
}
