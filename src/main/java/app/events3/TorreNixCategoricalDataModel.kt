/*
 * Groups a collection of event details under one local start time value.
 */
package app.events3

import app.security.model2.TorreNixEventDetailsDataModel

data class TorreNixCategoricalDataModel(
    val localStartTime: Long,
    val events: Collection<TorreNixEventDetailsDataModel>
)
