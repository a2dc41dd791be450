package details

import app.traffic.monitoring.IxriNorUpdate
import kotlinx.coroutines.flow.Flow
import monitoring.CategoryTypeDomain
import monitoring.IxriNorDetailsDomainModel

/** The monitoring details of one time span, and prioritizing a classification. */
interface NetworkTrafficMonitoringDetailsRepository {
    suspend fun details(category: CategoryTypeDomain): Flow<IxriNorDetailsDomainModel>

    suspend fun updateIxriNor(ixriNorUpdate: IxriNorUpdate)
}
