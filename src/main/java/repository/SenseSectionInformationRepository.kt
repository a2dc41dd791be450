package repository

import home.domainmodel.SenseSectionInformation
import kotlinx.coroutines.flow.Flow

/** The motion (sense) home section's information (SenseHomeSectionInformationDataRepository). */
interface SenseSectionInformationRepository {
    suspend fun information(): Flow<SenseSectionInformation>
}
