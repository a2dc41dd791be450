/*
 * Builds domain-layer mappers and use cases, each function calling a constructor so every call
 * returns a new object. The dependencies arrive as parameters, and the object keeps no state, so
 * the functions can be called in any order. @JvmStatic on every function lets Java callers reach
 * them as static methods on DomainModule2 rather than through its INSTANCE field. Several function
 * names differ from the types they return, and the return type is what identifies each binding.
 */
package app.module

import analytics.AnalyticsReporter
import app.contentaccess.mapping.ContentAccessStateMapper
import app.data.repository.TypedStore
import app.device.mapper.MapperInputToDomainMapper
import app.devices2.DeviceDomainToPresentationMapper
import app.domain.repository.CoroutineDispatchers
import provider.Provider
import locationsetup.LocationSetupRepository
import app.membership.MembershipLinkRepository
import app.motion.mapper.DradaTecRoomAssignmentDomainToPresentationMapper
import app.motion.mapper.DradaTecRoomAssignmentStateDomainToPresentationMapper
import app.node.mapper.NodeModelTypeMapper2
import nodes.NodeRepository
import app.person.mapper.ContentAccessPresentationToDomainMapper
import app.person.mapper.PermissionPresentationToDomainMapper
import app.person.mapper.PersonAccessDomainMapper
import app.person.mapper.PersonProfilePresentationToDomainMapper
import app.quarantine3.QuarantineResponseToPresentationMapper
import app.settings3.NodeSettingsNodeMapper
import app.meldaro.mapper.MeldaRoAlarmDataToDomainMapper
import app.meldaro.repository.MeldaRoRepository
import com.galdenix.onboarding.domain.usecase.GetMembershipLinkUseCase
import com.galdenix.onboarding.domain.usecase.GetMembershipLinkUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.DeleteNodeUseCase
import com.galdenix.wifi.domain.node.usecase.DeleteNodeUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.UpdateNodeBlinkingUseCase
import com.galdenix.wifi.domain.node.usecase.UpdateNodeBlinkingUseCaseImpl
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionDetectionSettingsUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionDetectionSettingsUseCaseImpl
import motion.mapping.DradaTecMapper
import person.notification.EditPersonLocalSource
import person.notification.EditPersonLocalSourceImpl

/**
 * Static provider functions that build domain mappers and use cases from their injected
 * dependencies.
 */
object DomainModule2 : Provider {

    /**
     * Combines three presentation-to-domain mappers (profile, content access and permission) into
     * a single person access mapper.
     */
    @JvmStatic
    fun providePersonAccessDomainMapper(
        personProfilePresentationToDomainMapper: PersonProfilePresentationToDomainMapper,
        contentAccessPresentationToDomainMapper: ContentAccessPresentationToDomainMapper,
        permissionPresentationToDomainMapper: PermissionPresentationToDomainMapper
    ): PersonAccessDomainMapper {
        // Named arguments tie each mapper to its constructor parameter, so reordering this
        // function's parameters cannot misroute them.
        return PersonAccessDomainMapper(
            personProfilePresentationToDomainMapper = personProfilePresentationToDomainMapper,
            contentAccessPresentationToDomainMapper = contentAccessPresentationToDomainMapper,
            permissionPresentationToDomainMapper = permissionPresentationToDomainMapper
        )
    }

    /**
     * Despite the settings name, this returns a ContentAccessStateMapper, built with no arguments.
     */
    @JvmStatic
    fun provideSettingsDefault(): ContentAccessStateMapper = ContentAccessStateMapper()

    /**
     * The module parameter only scopes the run block; the use case is built from the repository
     * and dispatchers alone.
     */
    @JvmStatic
    fun provideGetMembershipLinkUseCase(
        module: ByteBufferFileEncoder,
        membershipLinkRepository: MembershipLinkRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetMembershipLinkUseCase = module.run {
        // The value of run is its last expression, so the new Impl becomes the function's result.
        GetMembershipLinkUseCaseImpl(
            membershipLinkRepository = membershipLinkRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * The analytics reporter is accepted but never passed on; the mapper is created with no
     * arguments.
     */
    @JvmStatic
    fun provideGlHandler(
        analyticsReporter: AnalyticsReporter
    ): MapperInputToDomainMapper = MapperInputToDomainMapper()

    /**
     * The parameter named for access modes has the type QuarantineResponseToPresentationMapper and
     * is passed positionally as the constructor's only argument.
     */
    @JvmStatic
    fun provideAccessModePresentationMapper(
        accessModeDomainToPresentationMapper: QuarantineResponseToPresentationMapper
    ): DeviceDomainToPresentationMapper {
        return DeviceDomainToPresentationMapper(accessModeDomainToPresentationMapper)
    }

    @JvmStatic
    fun provideStorageRepository(inMemoryStorage: TypedStore): EditPersonLocalSource {
        // Each call wraps the store it is given, so local sources built from the same TypedStore
        // read and write the same data.
        return EditPersonLocalSourceImpl(inMemoryStorage)
    }

    /**
     * The motion detection settings use case draws on both the MeldaRo repository and the location
     * setup repository.
     */
    @JvmStatic
    fun provideGetMotionDetectionSettingsUseCase(meldaRoRepository: MeldaRoRepository,
                                                 locationSetupRepository: LocationSetupRepository,
                                                 coroutineContextProvider: CoroutineDispatchers
    ): GetMotionDetectionSettingsUseCase {
        // Named arguments keep the two repositories on their own constructor parameters even if
        // this parameter list is reordered.
        return GetMotionDetectionSettingsUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            locationSetupRepository = locationSetupRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideDradaTecAssignmentMapper(
        dradaTecRoomAssignmentStateDomainToPresentationMapper: DradaTecRoomAssignmentStateDomainToPresentationMapper,
        dradaTecPersonAssignmentStateDomainToPresentationMapper: DradaTecRoomAssignmentDomainToPresentationMapper
    ): DradaTecMapper {
        // The argument names map the room-assignment state mapper and the other assignment mapper
        // onto the constructor's own parameter names.
        return DradaTecMapper(
            deviceRoomAssignmentStateDomain2 = dradaTecRoomAssignmentStateDomainToPresentationMapper,
            deviceRoomAssignmentDomainToPresentationMapper = dradaTecPersonAssignmentStateDomainToPresentationMapper
        )
    }

    /**
     * DeleteNodeUseCaseImpl takes the dispatchers first and the repository second, the opposite of
     * the parameter order here.
     */
    @JvmStatic
    fun provideDeleteNodeUseCase(
        nodeRepository: NodeRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): DeleteNodeUseCase = DeleteNodeUseCaseImpl(coroutineContextProvider, nodeRepository)

    /**
     * The node model type mapper is the single positional argument to the node settings mapper.
     */
    @JvmStatic
    fun provideNodeModelTypeMapper(
        nodeModelTypeDomainToPresentationMapper: NodeModelTypeMapper2
    ): NodeSettingsNodeMapper {
        return NodeSettingsNodeMapper(nodeModelTypeDomainToPresentationMapper)
    }

    @JvmStatic
    fun provideUpdateNodeBlinkingUseCase(
        nodeRepository: NodeRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): UpdateNodeBlinkingUseCase {
        // Unlike the delete use case, this implementation takes the repository first, then the
        // dispatchers.
        return UpdateNodeBlinkingUseCaseImpl(nodeRepository, coroutineContextProvider)
    }

    /**
     * The name refers to initial state, but this returns a MeldaRoAlarmDataToDomainMapper created
     * with no dependencies.
     */
    @JvmStatic
    fun provideInitialState() = MeldaRoAlarmDataToDomainMapper()
}
