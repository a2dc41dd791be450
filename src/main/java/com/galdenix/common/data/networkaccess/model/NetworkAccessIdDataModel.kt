/*
 * Closed set of serializable network identifiers made of four singleton variants plus Other, which
 * carries a name.
 */
package com.galdenix.common.data.networkaccess.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkAccessIdDataModel {

    @Serializable
    object Secure : NetworkAccessIdDataModel()

    @Serializable
    data class Other(
        val name: String
    ) : NetworkAccessIdDataModel()

    @Serializable
    object Guest : NetworkAccessIdDataModel()

    @Serializable
    object Secondary : NetworkAccessIdDataModel()

    @Serializable
    object Flex : NetworkAccessIdDataModel()
}
