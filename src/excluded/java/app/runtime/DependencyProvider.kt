/*
 * Declares what a persistence backend supplies: caches, a reference delegate, index manager and
 * store factories, transactions, asynchronous execution and failure reporting. The two open
 * mapping helpers both go through mapInternal and wrap any Throwable in a layer-specific
 * exception. That exception's message names the input's class and keeps the original as its cause.
 * The optional name getters default to null, and setMaxSize and onStatusError default to doing
 * nothing.
 */
package app.runtime

import com.google.firebase.firestore.local.IndexManager
import com.galdenix.common.data.contract.mapper.ApiMapperException
import com.galdenix.common.data.contract.mapper.DataMapperException
import com.galdenix.common.data.contract.mapper.DatabaseMapperException
import io.grpc.Status
import app.rx.animation.DeviceCategory
import util.ApiMapperSupport

abstract class DependencyProvider {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    abstract fun getNamespace(): Any

    abstract fun getBundleCache(): BundleCache

    abstract fun getTargetCache(): TargetCache

    abstract fun getReferenceDelegate(): WpaModeDataToDomainMapper

    @Throws(ApiMapperException::class, DataMapperException::class, DatabaseMapperException::class)
    abstract fun mapInternal(input: Any): Any

    abstract fun isStarted(): Boolean

    abstract fun start()

    abstract fun createIndexManager(category: DeviceCategory): IndexManager

    abstract fun createStore(category: DeviceCategory): AuthenticationDataSourceProvider

    /**
     * Any Throwable from mapInternal, including the three declared mapper exceptions, is rethrown
     * as DataMapperException.
     */
    open fun mapToData(input: Any): Any {
        try {
            val output = mapInternal(input)
            return output
        } catch (exception: Throwable) {
            throw DataMapperException(
                "Could not map ${input::class.simpleName} to Data",
                exception
            )
        }
    }

    @Throws(DatabaseMapperException::class)
    open fun mapToPersistence(input: Any): Any {
        try {
            val output = mapInternal(input)
            return output
        } catch (exception: Throwable) {
            throw DatabaseMapperException(
                "Could not map ${input::class.simpleName} to Persistence",
                exception
            )
        }
    }

    abstract fun <T> runTransaction(
        label: String?,
        operation: ApiMapperSupport
    ): T?

    open fun getDatabaseName(): String? {
        // A subclass that does not override this reports no database name. The same holds for
        // getCollectionName and getDisplayName.
        return null
    }

    abstract fun getDbBackend(): DbBackend

    open fun getCollectionName(): String? {
        return null
    }

    open fun getDisplayName(): String? {
        return null
    }

    abstract fun executeAsync(label: String?, runnable: Runnable?)

    abstract fun getMapper(): AuthenticationDependencyModule

    abstract fun reportFailure(exception: Throwable, message: Throwable)

    open fun setMaxSize(maxSize: Long) {}

    open fun onStatusError(status: Status) {}

    abstract fun createLocalDocuments(
        category: DeviceCategory,
        indexManager: IndexManager
    ): NetworkInformationAction
}
