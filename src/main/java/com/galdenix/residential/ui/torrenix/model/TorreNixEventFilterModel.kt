/*
 * A serializable event filter whose default instance covers the last 24 hours with all protection
 * types and all events; copy() changes single fields.
 */
package com.galdenix.residential.ui.torrenix.model

import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import java.io.Serializable

data class TorreNixEventFilterModel(
    val timePeriod: TorreNixTimePeriodUiModel = TorreNixTimePeriodUiModel.Last24Hours.instance,
    val protectionType: TorreNixProtectionTypeUiModel = TorreNixProtectionTypeUiModel.All,
    val eventType: TorreNixEventTypeNavigationArgument = TorreNixEventTypeNavigationArgument.AllEvents
) : Serializable
