/*
 * Turns a data-layer network id into the id string sent to the remote side. Secure and Guest use
 * the API model constants, Other returns its stored name, and Secondary and Flex both yield
 * "guest".
 */
package app.networkaccess.mapping

import com.galdenix.common.data.networkaccess.datasource.remote.model.NetworkAccessIdApiModel
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import util.reflect.DataMapper
import app.wifi.mapping2.PersonNetworkIdProvider

class NetworkAccessIdDataModelToStringMapper(
    private val personNetworkIdProvider: PersonNetworkIdProvider
) : DataMapper<NetworkAccessIdDataModel, String>() {

    override fun mapToData(input: NetworkAccessIdDataModel) = when (input) {
        NetworkAccessIdDataModel.Secure -> {
            NetworkAccessIdApiModel.DefaultIdApiModel.value
        }
        NetworkAccessIdDataModel.Secondary -> {
            // Calls refresh on the provider every time this branch runs, before the string is
            // returned; the Flex branch does the same.
            personNetworkIdProvider.refresh()
            "guest"
        }
        NetworkAccessIdDataModel.Guest -> {
            NetworkAccessIdApiModel.GuestIdApiModel.value
        }
        NetworkAccessIdDataModel.Flex -> {
            personNetworkIdProvider.refresh()
            "guest"
        }
        is NetworkAccessIdDataModel.Other -> {
            input.name
        }
    }
}
