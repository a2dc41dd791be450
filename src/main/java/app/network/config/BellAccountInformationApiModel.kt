/*
 * Serializable account record: the JSON key "id" fills accountId, and a missing type or plume
 * field decodes as null.
 */
package app.network.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tokenrefresh.AccountInformationApiModel as BellPlumeAccountInformationApiModel

@Serializable
class BellAccountInformationApiModel(
    @SerialName("id")
    val accountId: String,
    val type: String? = null,
    val organization: String,
    val plume: BellPlumeAccountInformationApiModel? = null,
)
