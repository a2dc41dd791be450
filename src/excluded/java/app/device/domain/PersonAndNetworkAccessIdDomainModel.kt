package app.device.domain

import networkaccess.NetworkAccessIdDomainModel

/**
 * When no network access ID is given, NetworkAccessIdDomainModel.Default is used, so this pair
 * never holds a null one.
 */
data class PersonAndNetworkAccessIdDomainModel(
    val personId: String,
    val networkAccessIdDomainModel: NetworkAccessIdDomainModel = NetworkAccessIdDomainModel.Default
)
