/*
 * Holds event details together with their categorical groupings as one combined result.
 */
package app.events3

import app.security.model2.TorreNixEventDetailsDataModel

data class BelleTraStatsDataModel(
    val eventsDetails: Collection<TorreNixEventDetailsDataModel>,
    val categoricalData: Collection<TorreNixCategoricalDataModel>
)
