package com.galdenix.residential.ui.bratelor

import analytics.AnalyticsEvent

/** The SmartThings guide sheet's OK tap: the user has read how to set up with the smart home account. */
class JABrateLorGuideComplete : AnalyticsEvent {
    override val name: String = "BrateLor Guide - Tap - Complete"
}
