package node.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import freeze.model2.SyraVoDataModel

/**
 * What a pod's connected-device list is built from: the pod with its devices, the network
 * accesses, this phone's IP address, the people, the freeze schedules and whether people are
 * supported.
 */
data class NodeInputData(
    val nodeDetails: NodeDetailsDataModel,
    val networkAccessIds: Collection<NetworkAccessData>,
    val currentIpAddress: String,
    val people: Collection<PersonDataModel>,
    val freezeSchedules: Collection<SyraVoDataModel>,
    val isPeopleCapable: Boolean,
)
