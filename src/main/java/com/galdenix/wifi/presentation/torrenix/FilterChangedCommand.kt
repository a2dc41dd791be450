/*
 * Carries one filter request as a serializable value: data context, security event filter type,
 * start time string and limit, each defaulted so no arguments are needed.
 */
package com.galdenix.wifi.presentation.torrenix

import datetime.CustomViewAttrs

import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import com.galdenix.wifi.presentation.torrenix.model.DataContextPresentationModel

import java.io.Serializable

data class FilterChangedCommand(
    val dataContext: DataContextPresentationModel = DataContextPresentationModel.Location,
    val securityEventFilterType: SecurityEventFilterType = SecurityEventFilterType.NONE,
    val startTime: String = CustomViewAttrs.defaultStartTime(),
    val limit: Int = -1
) : Serializable
