package repository

import home.domainmodel.HomeDashboardFeatureCapabilityDomainModel
import home.domainmodel.SectionVisibility
import kotlinx.coroutines.flow.Flow

/**
 * The home dashboard's model and the per-location section preferences (members of
 * HomeDashboardDataRepository).
 */
interface HomeDashboardRepository {
    suspend fun information(): Flow<HomeDashboardFeatureCapabilityDomainModel>

    suspend fun userFeaturePreferences(userId: String): List<SectionVisibility>

    suspend fun updateSectionVisibility(sections: List<SectionVisibility>, userId: String)
}
