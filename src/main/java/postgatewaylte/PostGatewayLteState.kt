package postgatewaylte

/**
 * What the location calls for after the optional LTE gateway move (written for the build from
 * DeterminePostGatewayLteStateDataRepository, which gives each).
 */
enum class PostGatewayLteState { LteSupported, TelreTiaRequired, FirmwareUpgradeRecommended, NoFirmwareUpgrade }
