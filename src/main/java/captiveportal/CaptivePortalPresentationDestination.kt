package captiveportal

import app.common.navigation.PresentationDestination

/**
 * Where the captive portal network setup goes next.
 */
sealed class CaptivePortalPresentationDestination : PresentationDestination {
    object GatewayOnline : CaptivePortalPresentationDestination()
}
