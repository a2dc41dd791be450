/*
 * Pairs a category value with a duration value for one details request.
 */
package monitoring.domain

import app.traffic.monitoring.IxriNorUpdate
import monitoring.CategoryTypeDomain

data class MonitoringCategoryDetailsRequestDomainModel(
    val category: IxriNorUpdate,
    val duration: CategoryTypeDomain
)
