package com.galdenix.residential.ui.torrenix.graph

import app.torrenix.mapper2.TimePeriodFormatInputHolder
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

/**
 * The Guard events graph's config for a time period: its slots and labels, in the hour format and
 * time zone given.
 */
fun TimePeriodFormatInputHolder.map(input: TimePeriodFormatInputHolder.MapperInput): GraphConfig =
    when (input.timePeriod) {
        is TorreNixTimePeriodUiModel.Last24Hours -> GraphConfig.Last24HoursConfig(input.is24hFormat)
        is TorreNixTimePeriodUiModel.Last7Days -> GraphConfig.Last7DaysConfig(input.timeZone)
        is TorreNixTimePeriodUiModel.Last30Days -> GraphConfig.Last30DaysConfig(input.timeZone)
    }
