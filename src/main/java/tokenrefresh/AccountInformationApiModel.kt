/*
 * Serializable account information carrying an access token that is null when the field is
 * missing.
 */
package tokenrefresh

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.source.network.configuration.plume.tokenrefresh.source.model.BellPlumeAccountInformationApiModel")
class AccountInformationApiModel(
    val accessToken: String? = null
)
