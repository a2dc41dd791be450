package postgatewaylte

/**
 * What the location calls for after the optional LTE gateway move
 * (DeterminePostGatewayLteStateDataRepository gives each).
 */
enum class PostGatewayLteState { LteSupported, TelreTiaRequired, FirmwareUpgradeRecommended, NoFirmwareUpgrade }
