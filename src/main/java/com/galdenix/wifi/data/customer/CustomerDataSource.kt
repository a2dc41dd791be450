/*
 * Keeps the current customer in a cache and mirrors its id, partner id and email into stored
 * preference strings. Reads go through get(), which fills an empty cache by loading the customer
 * from the service with a stored id. Writes update the cache and the preferences together.
 */
package com.galdenix.wifi.data.customer

import customer.model.CustomerApiModel
import com.galdenix.source.local.cache.model.Cache
import customer.CustomerCacheKeys
import account.CustomerModel
import customerdata.CustomerSource as CustomerRepository
import kotlinx.coroutines.flow.Flow
import mapper.DomainMapper as PrioritizationMapper
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey

class CustomerDataSource(
    private val cache: Cache<CustomerModel?>,
    private val customerService: CustomerService,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val customerApiToDataModelMapper: PrioritizationMapper<CustomerApiModel, CustomerModel>
) : CustomerRepository {

    /**
     * Returns null without calling the service when no stored id is found.
     */
    private suspend fun fetchCustomer(): CustomerModel? {
        val userId =
            primitivePersistenceDataAccessor.getStringWithFallback(CustomerCacheKeys.INSTANCE) ?: return null
        return customerService.getCustomer(userId).let(customerApiToDataModelMapper::map)
    }

    /**
     * Only the cache and the stored email are cleared; the stored user id and partner id remain.
     */
    override suspend fun unInitialize() {
        cache.clear()
        primitivePersistenceDataAccessor.remove(StringKey.UserEmail.key)
    }

    override suspend fun initialize() {

    }

    override suspend fun reset() {

    }

    override suspend fun setCustomer(model: CustomerModel) {
        cache.emit { model }
        primitivePersistenceDataAccessor.putString(StringKey.UserId, model.userId)
        primitivePersistenceDataAccessor.putString(StringKey.PartnerId, model.partnerId)
        primitivePersistenceDataAccessor.putString(StringKey.UserEmail, model.email)
    }

    override suspend fun get(): Flow<CustomerModel?> {
        return cache.emitOnEmpty(::fetchCustomer).flow
    }

    override suspend fun setUserId(userId: String) {
        // If no customer is cached, the cache stays null, but the id is still persisted.
        cache.emit { it?.copy(userId = userId) }
        primitivePersistenceDataAccessor.putString(StringKey.UserId, userId)
    }

    /**
     * Writes preferences only; the cached customer is unchanged.
     */
    override fun setUserName(userName: String) {
        primitivePersistenceDataAccessor.putString(StringKey.LocationBasedManagerUserId, userName)
    }

    override suspend fun setUserEmail(userEmail: String) {
        cache.emit { it?.copy(email = userEmail) }
        primitivePersistenceDataAccessor.putString(StringKey.UserEmail, userEmail)
    }

    /**
     * Reads preferences directly, so it can return an id while the cache is empty.
     */
    override fun getUserId(): String? {
        return primitivePersistenceDataAccessor.getString(StringKey.UserId)
    }
}
