/*
 * Reads the stored customer value as a nullable string from primitive preferences under the
 * CustomerCacheKeys.INSTANCE key. The two mapper constructor parameters are not stored as fields.
 */
package customer

import app.data.repository.PrimitivePreferences
import customermapping.CustomerDataToDatabaseModelMapper
import customermapping.CustomerDatabaseToDataModelMapper

@Deprecated("Use CustomerSource instead.")
class CustomerRepository(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    customerDataToDatabaseModelMapper: CustomerDataToDatabaseModelMapper,
    customerDatabaseToDataModelMapper: CustomerDatabaseToDataModelMapper
) {

    /**
     * Returns whatever getStringWithFallback yields for that key, so callers must handle null.
     */
    fun loadCustomer(): String? {
        return primitivePersistenceDataAccessor.getStringWithFallback(CustomerCacheKeys.INSTANCE)
    }
}
