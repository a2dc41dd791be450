package com.galdenix.widget.datastatistics.model

/**
 * A statistic picked in a data statistics list: its filter type, from 1 (all events) to 5, in the
 * order the list shows them.
 */
data class DataStatisticsUiModel(val item: Int)
