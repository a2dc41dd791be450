/*
 * A serializable value describing a filter change: data context, event filter type, a start time
 * as a millisecond string, and a limit, with defaults of Location, NONE, the creation time and -1.
 */
package com.galdenix.torrenix.presentation.torrenix

import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import java.io.Serializable
import java.util.Calendar

data class FilterChangedCommand(
    val dataContext: DataContextPresentationModel =
        DataContextPresentationModel.Location,
    val securityEventFilterType: SecurityEventFilterType =
        SecurityEventFilterType.NONE,
    val startTime: String = Calendar.getInstance().timeInMillis.toString(),
    val limit: Int = -1
) : Serializable
