/*
 * Builds the repositories, use cases and mappers used by privacy settings from dependencies passed
 * in by the caller. Each function is a static factory with no state: it wraps its arguments in a
 * new implementation and returns it. Some return the implementation under its interface type.
 * Nothing is shared between calls, so they can be made in any order.
 */
package privacy.settings

import app.domain.repository.CoroutineDispatchers
import app.mapper5.SharedAccessSummaryMapper
import com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCase
import com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCaseImpl
import com.galdenix.residential.data.location.repository.DeleteLocationDataRepository
import customer.CustomerRepository
import provider.Provider
import torrenix.mapper.LanreRiaSecurityEventApiToDataMapper
import torrenix.mapper.QuarantinedSecurityEventApiToDataMapper
import torrenix.mapper.SecurityEventApiToDataMapper
import torrenix.mapper.SecurityEventMapper
import torrenix.mapper.SecurityEventSimpleMapper
import torrenix.mapper.SecurityEventWithDetailsMapper
import location.LocationSource
import locationdeletion.DeleteLocationRepository

object PrivacyDependencyFactory : Provider {
    /**
     * The return type is DeleteLocationRepository, so callers depend only on that type and not on
     * the data-layer class.
     */
    @JvmStatic
    fun createDeleteLocationDataRepository(locationSource: LocationSource): DeleteLocationRepository {
        // Each call builds a new repository around the given location source.
        return DeleteLocationDataRepository(locationSource)
    }

    /**
     * The arguments go to the implementation's constructor in the same order as this function's
     * parameters, unlike the security event mapper below.
     */
    @JvmStatic
    fun createGetCustomerEmailStateUseCase(
        customerRepository: CustomerRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetCustomerEmailStateUseCase {
        // Wraps the customer repository and dispatchers in the use case implementation.
        return GetCustomerEmailStateUseCaseImpl(
            customerRepository,
            coroutineContextProvider
        )
    }

    /**
     * One mapper for each kind of security event (ad blocking, content access, lanreRia, advanced
     * IoT protection and quarantined) is combined into a single API-to-data mapper.
     */
    @JvmStatic
    fun createSecurityEventApiToDataMapper(
        adBlockingSecurityEventApiToDataMapper: SecurityEventMapper,
        contentAccessSecurityEventApiToDataMapper: SecurityEventSimpleMapper,
        lanreRiaSecurityEventApiToDataMapper: LanreRiaSecurityEventApiToDataMapper,
        advancedIotProtectionSecurityEventApiToDataMapper: SecurityEventWithDetailsMapper,
        quarantinedSecurityEventApiToDataMapper: QuarantinedSecurityEventApiToDataMapper,
    ): SecurityEventApiToDataMapper {
        // The constructor takes the advanced IoT mapper second and the content access mapper
        // third, so the arguments are passed in a different order from the parameters.
        return SecurityEventApiToDataMapper(
            adBlockingSecurityEventApiToDataMapper,
            advancedIotProtectionSecurityEventApiToDataMapper,
            contentAccessSecurityEventApiToDataMapper,
            lanreRiaSecurityEventApiToDataMapper,
            quarantinedSecurityEventApiToDataMapper
        )
    }

    @JvmStatic
    fun createSharedAccessSummaryApiToSharedAccessSummaryEntityMapper(): SharedAccessSummaryMapper {
        // Needs no inputs, and a new mapper is built on each call.
        return SharedAccessSummaryMapper()
    }
}
