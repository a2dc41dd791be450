/*
 * Builds a partner logo use case, a motion detection use case and two composite mappers. Every
 * method returns a freshly constructed object and keeps no state. Each mapper factory only wires
 * the mappers it is given into a new outer mapper.
 */
package app.di.usecase

import app.contentaccess.mapping.UpdatePersonContentAccessMapper
import app.domain.repository.CoroutineDispatchers
import app.mapper.torrenix.ContentAccessPresentationToDomainMapper
import app.mapper.torrenix.PersonProfilePresentationToDomainMapper
import app.repository.Repository
import app.timeout.mapping2.TimeoutStateDataMapper
import com.galdenix.motion.domain.usecase.ModifyMotionDetectionDevicesUseCase
import com.galdenix.motion.domain.usecase.ModifyMotionDetectionDevicesUseCaseImpl
import com.galdenix.widgets.domain.partner.usecase.GetPartnerRemoteLogoUseCase
import com.galdenix.widgets.domain.partner.usecase.GetPartnerRemoteLogoUseCaseImpl
import provider.Provider
import employee.EmployeeTimeoutItemDataToDomainMapper
import partner.PartnerBrandingLogoRepository
import timeout.TimeoutMapper

object MotionUseCaseFactory : Provider {

    /**
     * The repository and dispatchers pass through unchanged by name. Whatever dispatcher the use
     * case runs on comes from the coroutineContextProvider supplied here.
     */
    @JvmStatic
    fun createGetPartnerRemoteLogoUseCase(
        partnerBrandingLogoRepository: PartnerBrandingLogoRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetPartnerRemoteLogoUseCase =
        GetPartnerRemoteLogoUseCaseImpl(
            partnerBrandingLogoRepository = partnerBrandingLogoRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * This parameter is typed as Repository, not MeldaRoRepository like the other wifi motion
     * factories, so any Repository can be passed here.
     */
    @JvmStatic
    fun createModifyMotionDetectionDevicesUseCase(
        meldaRoRepository: Repository,
        coroutineContextProvider: CoroutineDispatchers
    ): ModifyMotionDetectionDevicesUseCase =
        ModifyMotionDetectionDevicesUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * Combines a content-access mapper and a person-profile mapper into one mapper for updating a
     * person's content access.
     */
    @JvmStatic
    fun createUpdatePersonContentAccessMapper(
        updatePersonContentAccessPresentationToDomainMapper: ContentAccessPresentationToDomainMapper,
        personProfilePresentationToProfileDomainMapper: PersonProfilePresentationToDomainMapper
    ): UpdatePersonContentAccessMapper {
        // The arguments are positional, so they must stay in the constructor's parameter order.
        // The content-access mapper goes first, then the profile mapper.
        return UpdatePersonContentAccessMapper(
            updatePersonContentAccessPresentationToDomainMapper,
            personProfilePresentationToProfileDomainMapper
        )
    }

    /**
     * The return type is inferred as TimeoutMapper. The named arguments hand the device timeout
     * mapper to deviceTimeoutDataMapper and the employee mapper to employeeTimeoutDomainMapper,
     * even though the parameters are listed in the other order.
     */
    @JvmStatic
    fun createTimeoutMapper(
        deviceTimeoutDataToDomainMapper: TimeoutStateDataMapper,
        employeeTimeoutItemDataToDomainMapper: EmployeeTimeoutItemDataToDomainMapper
    ) = TimeoutMapper(
        employeeTimeoutDomainMapper = employeeTimeoutItemDataToDomainMapper,
        deviceTimeoutDataMapper = deviceTimeoutDataToDomainMapper
    )
}
