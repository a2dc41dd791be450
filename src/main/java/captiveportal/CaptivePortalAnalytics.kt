package captiveportal

import analytics.AnalyticsReporter
import app.analytics.events.OnboardingEvent

/**
 * Actions taken on the captive portal network setup screen.
 */
sealed class CaptivePortalEvent(override val name: String) : OnboardingEvent() {
    object OpenWifiManage : CaptivePortalEvent("Onboarding - Action - Captive Portal Usage Limit Title")

    object LimitInternetAccess : CaptivePortalEvent("Onboarding - Action - Captive Portal Limit Internet Access")
}

/** Reports that the usage limit title was tapped. */
fun AnalyticsReporter.handleOpenWifiManage() = report(CaptivePortalEvent.OpenWifiManage)

/** Reports that the usage limit picker is being opened. */
fun AnalyticsReporter.handleLimitInternetAccess() = report(CaptivePortalEvent.LimitInternetAccess)
