/*
 * Parses a remote id string into a data-layer network id. "default" and the empty string give
 * Secure, and "employee", "guest" and "flex" give Secondary, Guest and Flex. Any other string is
 * kept as Other, so "lab" becomes Other("lab").
 */
package app.networkaccess.mapping

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import mapper.DomainMapper
import app.wifi.mapping2.PersonNetworkIdProvider

class NetworkAccessIdStringToDataModelMapper(
    private val personNetworkIdProvider: PersonNetworkIdProvider
) : DomainMapper<String, NetworkAccessIdDataModel>() {

    override fun map(input: String): NetworkAccessIdDataModel =
        when (input) {
            "default",
            "" ->
                NetworkAccessIdDataModel.Secure
            else -> {
                // Runs for every string that is not a default id, including unknown ones, before
                // the name is matched.
                personNetworkIdProvider.refresh()
                when (input) {
                    "employee" ->
                        NetworkAccessIdDataModel.Secondary
                    "guest" ->
                        NetworkAccessIdDataModel.Guest
                    "flex" ->
                        NetworkAccessIdDataModel.Flex
                    else ->
                        NetworkAccessIdDataModel.Other(input)
                }
            }
        }
}
