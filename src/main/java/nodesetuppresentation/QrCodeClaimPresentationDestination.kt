package nodesetuppresentation

import app.common.navigation.PresentationDestination

/**
 * Where the node setup options screen goes next to claim the gateway by its QR code.
 */
object QrCodeClaimPresentationDestination : PresentationDestination
