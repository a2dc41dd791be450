/*
 * Reduces a snapshot of nodes, firmware info and remaining time to one onboarding
 * ConnectionStatus. map first checks for a qualifying not-connected node, then walks an ordered
 * when in which earlier branches win: pending nodes with time left, then a recommended firmware
 * upgrade, then time exhausted, otherwise still in progress. isNotConnected is the counting
 * predicate for the pending branch, and MapperInput bundles the three inputs.
 */
package node.mapping

import mapper.DomainMapper
import com.galdenix.wifi.data.node.model.ConnectionHealthDataModel
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.domain.node.model.NodeModelType
import firmware.FirmwareInfoDataModel
import onboarding.claim.ConnectionStatus
import javax.inject.Inject

class ConnectionHealthStatusMapper @Inject constructor() :
    DomainMapper<ConnectionHealthStatusMapper.MapperInput, ConnectionStatus>() {

    override fun map(input: MapperInput): ConnectionStatus =
        with(input) {
            // A TelreTiaLte node counts when it is not connected; any other node counts only if it
            // is also a super pod.
            val containsNotConnected = nodes.any {
                when {
                    it.model == NodeModelType.TelreTiaLte -> it.connectionHealth == ConnectionHealthDataModel.NOT_CONNECTED
                    else -> (it.isTelreTia && it.connectionHealth == ConnectionHealthDataModel.NOT_CONNECTED)
                }
            }
            when {
                // This branch needs time left. With zero time it is skipped, and an upgrade
                // recommendation then still takes priority over Disconnected.
                containsNotConnected && remainingTime > 0 -> {
                    // Counts every not-connected node, not only those that qualified above. For
                    // example, a not-connected plain node plus a not-connected TelreTiaLte node
                    // gives 2.
                    val notConnectedCount = nodes.count(::isNotConnected)
                    // Only the first node in the collection's iteration order decides between the
                    // Lte and plain variant. nodes cannot be empty here because
                    // containsNotConnected held.
                    nodes.map {
                        when {
                            it.model == NodeModelType.TelreTiaLte ->
                                ConnectionStatus.LteNodesConnected(remainingPodsCount = notConnectedCount)
                            else -> ConnectionStatus.NodesConnected(remainingPodsCount = notConnectedCount)
                        }
                    }.first()
                }
                firmwareInfo.upgradeRecommended -> {
                    ConnectionStatus.Updating
                }
                // Only exactly zero means Disconnected, so a negative remainingTime falls through
                // to InProgress.
                remainingTime == 0 -> {
                    ConnectionStatus.Disconnected
                }
                else -> {
                    ConnectionStatus.InProgress
                }
            }
        }

    fun isNotConnected(node: NodeDetailsDataModel): Boolean =
        node.connectionHealth == ConnectionHealthDataModel.NOT_CONNECTED

    data class MapperInput(
        val nodes: Collection<NodeDetailsDataModel>,
        val firmwareInfo: FirmwareInfoDataModel,
        val remainingTime: Int,
    )
}
