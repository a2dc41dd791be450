package section

import home.domainmodel.NetworkControlHomeSectionInformationDomainModel
import kotlinx.coroutines.flow.Flow

/** The network control home section's information (NetworkControlHomeSectionInformationDataRepository). */
interface SectionInformationRepository {
    suspend fun information(): Flow<NetworkControlHomeSectionInformationDomainModel>
}
