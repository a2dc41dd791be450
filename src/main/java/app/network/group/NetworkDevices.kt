/*
 * Of its constructor values, only deviceMacAddresses is kept as a property.
 */
package app.network.group

import devices2.NetworkId

class NetworkDevices(id: String,
                     name: String,
                     networkId: NetworkId,
                     val deviceMacAddresses: List<String>)
