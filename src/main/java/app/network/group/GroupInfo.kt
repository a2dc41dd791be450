/*
 * Holds a group's id, device MAC addresses and shares; name and networkId are constructor-only.
 */
package app.network.group

import devices2.NetworkId

class GroupInfo(val id: String,
                name: String,
                networkId: NetworkId,
                val deviceMacAddresses: List<String>,
                val groupShares: Collection<String>)
