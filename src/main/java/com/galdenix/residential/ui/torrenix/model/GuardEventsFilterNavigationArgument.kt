/*
 * Bundles a data context and a time period into one Serializable value, usable as a single
 * navigation argument.
 */
package com.galdenix.residential.ui.torrenix.model

import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import java.io.Serializable

data class GuardEventsFilterNavigationArgument(
    val dataContext: DataContextNavigationArgument,
    val timePeriod: TorreNixTimePeriodUiModel
) : Serializable
