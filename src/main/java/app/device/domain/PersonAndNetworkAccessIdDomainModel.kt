/*
 * Pairs a person id with a network access id, which defaults to NetworkAccessIdDomainModelInstance
 * when omitted.
 */
package app.device.domain

import devices2.NetworkId as NetworkAccessIdDomainModel

data class PersonAndNetworkAccessIdDomainModel(
    val personId: String,
    val networkAccessIdDomainModel: NetworkAccessIdDomainModel = NetworkAccessIdDomainModel.NetworkAccessIdDomainModelInstance
)
