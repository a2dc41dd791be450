/*
 * Bundles one node's details with its network access entries, IP address, people and SyraVo
 * collections, plus a flag telling whether people are supported.
 */
package node.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import freeze.model2.SyraVoDataModel

data class NodeConnectedDevicesDataModel(
    val nodeDetails: NodeDetailsDataModel,
    val networkDetails: Collection<NetworkAccessData>,
    val ipAddress: String,
    val people: Collection<PersonDataModel>,
    val syraVo: Collection<SyraVoDataModel>,
    val isPeopleCapable: Boolean
)
