/*
 * Turns a presentation steering target into the association view's UI model. A device only gets
 * its connection medium mapped. A node also gets its nickname and three draw flags derived from
 * its gateway flags. The injected medium mapper handles every medium conversion.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import com.galdenix.common.ui.widget.devicenowassociationview.model.AssociationModel
import com.galdenix.common.ui.widget.devicenowassociationview.model.ConnectionMedium as ConnectionMediumUi
import device.presentation2.SteeringTarget

class AssociationPresentationToUiMapper(
    private val podAssociationMediumPresentationToUiMapper: PodAssociationMediumPresentationToUiMapper
) : UiMapper<SteeringTarget, AssociationModel>() {

    override fun mapInput(
        input: SteeringTarget
    ): AssociationModel {
        return when (input) {
            is SteeringTarget.Device -> {
                AssociationModel.Device(
                    connectionMedium = podAssociationMediumPresentationToUiMapper.map(
                        input.connectionMedium
                    )
                )
            }

            is SteeringTarget.Node -> {
                // Example: isGateway and drawNode both true give drawGateway true and drawNode
                // false. A residential gateway with isGateway false and drawNode true keeps all
                // three flags true. With drawNode false, neither gateway nor node is drawn.
                AssociationModel.Node(
                    nickname = input.nickname,
                    drawGateway = (input.isGateway || input.isResidentialGateway) && input.drawNode,
                    drawResidentialGateway = input.isResidentialGateway,
                    drawNode = input.drawNode && !input.isGateway,
                    connectionMedium = input.connectionMedium?.let {
                        // A null node medium falls back to Unknown without calling the medium
                        // mapper.
                        podAssociationMediumPresentationToUiMapper.map(it)
                    } ?: ConnectionMediumUi.Unknown
                )
            }
        }
    }
}
