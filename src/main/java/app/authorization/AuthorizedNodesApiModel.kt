/*
 * kotlinx.serialization payload holding one integer count; the annotation fixes its serial name
 * whatever package the class lives in.
 */
package app.authorization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.location.authorization.AuthorizedNodesApiModel")
internal data class AuthorizedNodesApiModel(
    val numPodsAuthorized: Int,
)
