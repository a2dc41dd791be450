/*
 * Sorts a node presentation model into one of five node UI variants and attaches its signal text.
 * The when branches are checked in order: the residential gateway checks come first, then the
 * plain gateway check, then the disconnected check, with connected as the default. Every variant
 * gets the same id, name and connection-strength string.
 */
package node.settings.mapper

import app.nodesettings.NodeUiModel
import settings.presentation.ItemState
import settings.presentation.NodesPresentationModel
import app.common.mapper2.UiMapper

class NodeSettingsNodePresentationToUiMapper(
    private val nodeConnectionStrengthPresentationToUiMapper: NodeConnectionStrengthPresentationToUiMapper,
) : UiMapper<NodesPresentationModel, NodeUiModel>() {
    override fun mapInput(input: NodesPresentationModel): NodeUiModel {
        return when {
            // A node counts as disconnected when its connection strength equals the shared
            // BannerItem instance. A residential gateway in that state matches here first.
            input.isResidentialGateway && input.connectionStrength == ItemState.BannerItem.instance -> {
                NodeUiModel.DisconnectedResidentialGateway(
                    id = input.id,
                    name = input.name,
                    signalStrength = nodeConnectionStrengthPresentationToUiMapper.map(
                        input.connectionStrength
                    ),
                )
            }

            // Only connected residential gateways reach this branch. A node flagged as both a
            // residential gateway and a gateway always lands in a residential variant.
            input.isResidentialGateway -> {
                NodeUiModel.ConnectedResidentialGateway(
                    id = input.id,
                    name = input.name,
                    signalStrength = nodeConnectionStrengthPresentationToUiMapper.map(
                        input.connectionStrength
                    ),
                )
            }

            // A plain gateway maps to Gateway whatever its strength, so a disconnected gateway
            // never reaches the Disconnected branch.
            input.isGateway -> {
                NodeUiModel.Gateway(
                    id = input.id,
                    name = input.name,
                    signalStrength = nodeConnectionStrengthPresentationToUiMapper.map(
                        input.connectionStrength
                    ),
                )
            }

            input.connectionStrength == ItemState.BannerItem.instance -> {
                NodeUiModel.Disconnected(
                    id = input.id,
                    name = input.name,
                    signalStrength = nodeConnectionStrengthPresentationToUiMapper.map(
                        input.connectionStrength
                    ),
                )
            }

            else -> {
                NodeUiModel.Connected(
                    id = input.id,
                    name = input.name,
                    signalStrength = nodeConnectionStrengthPresentationToUiMapper.map(
                        input.connectionStrength
                    ),
                )
            }
        }
    }
}
