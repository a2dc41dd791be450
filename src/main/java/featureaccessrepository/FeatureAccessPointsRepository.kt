package featureaccessrepository

import app.featureaccess.domain.FeatureAccessPointsDomainModel
import kotlinx.coroutines.flow.Flow

/** Which bottom-navigation entry points (people, devices) the current location offers. */
interface FeatureAccessPointsRepository {
    suspend fun capabilities(): Flow<FeatureAccessPointsDomainModel>
}
