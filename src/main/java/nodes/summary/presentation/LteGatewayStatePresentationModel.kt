package nodes.summary.presentation

/**
 * How a gateway's LTE backup stands, as the nodes summary shows it on the gateway's image and type.
 */
sealed class LteGatewayStatePresentationModel {
    object Active : LteGatewayStatePresentationModel()
    object Inactive : LteGatewayStatePresentationModel()
    object ImageActive : LteGatewayStatePresentationModel()
    object Tinted : LteGatewayStatePresentationModel()
}
