/*
 * Serializable wrapper whose accounts field decodes into an array of
 * BellAccountInformationApiModel.
 */
package app.network.config

import kotlinx.serialization.Serializable

@Serializable
class BellExchangeTokenResponseApiModel(
    val accounts: Array<BellAccountInformationApiModel>,
)
