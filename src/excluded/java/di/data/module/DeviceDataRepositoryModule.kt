/*
 * Dagger module that binds a set of mappers and the device repository, each built by a direct
 * constructor call from dependencies that Dagger resolves from other bindings in the graph. None
 * of the provider methods carries a scope annotation, so Dagger calls them again for each
 * injection rather than sharing one instance. The device repository binding exposes the concrete
 * DeviceDataRepository only through the DeviceRepository type.
 */
package di.data.module

import app.data.mapper.DeepLinkProfileTypeMapper
import app.data.mapper.SsoSignInApiToDataMapper
import app.data.mapper.SsoSignInDataToDomainMapper
import app.data.mapper.SsoSignInLocationApiToDataMapper
import app.data.mapper.SsoSignInLocationDataToDomainMapper
import app.device.mapper3.AccessModeMapper
import app.device.mapper3.DeviceToDomainMapper
import devicesource.DeviceSource
import app.device.steering.DeviceSteeringModule
import app.valvador.mapping.DeviceCategoryMapper
import provider.Provider
import app.torrenix.mapper.SecurityEventDetailsMapper
import app.syravo.source.SyraVoSource
import app.location.mapper.ProfileTypeToApiMapper
import app.mapper.connection.ModelPairMapper
import app.networkaccess.mapping.NetworkAccessIdDataModelToDomainMapper
import networkaccessrepository.NetworkAccessRepository
import app.network.access.DeviceRepository
import personrepository.PersonRepository
import personsource.PersonSource
import systemnetwork.SystemNetworkRepository
import network.thisdevice.SystemNetworkDataSource
import com.galdenix.common.data.device.repository.DeviceDataRepository
import dagger.Module
import dagger.Provides
import java.util.Objects

@Module
object DeviceDataRepositoryModule : Provider {

    @Provides
    fun provideSecurityEventDetailsMapper(): SecurityEventDetailsMapper {
        return SecurityEventDetailsMapper()
    }

    /**
     * Requires a DeviceSteeringModule binding in the graph even though the returned mapper is
     * built without arguments, so without that binding the graph fails to build.
     */
    @Provides
    fun provideDeviceHelper(deviceSteeringModule: DeviceSteeringModule): DeviceCategoryMapper {
        // The module instance is only checked, the mapper does not depend on it
        Objects.requireNonNull(deviceSteeringModule)
        return DeviceCategoryMapper()
    }

    @Provides
    fun provideDeviceRepository(
        networkAccessRepository: NetworkAccessRepository,
        systemNetworkRepository: SystemNetworkRepository,
        personRepository: PersonRepository,
        networkAccessIdDataToDomainMapper: NetworkAccessIdDataModelToDomainMapper,
        dataToDomainMapper: DeviceToDomainMapper,
        deviceRenameRequestDomainToDataMapper: ModelPairMapper,
        accessModeDataToDomainMapper: AccessModeMapper,
        deviceSource: DeviceSource,
        personSource: PersonSource,
        syraVoSource: SyraVoSource,
        systemNetworkSource: SystemNetworkDataSource
    ): DeviceRepository {
        // Arguments are positional and must match the DeviceDataRepository constructor order:
        // three repositories, then four mappers, then four sources.
        return DeviceDataRepository(
            networkAccessRepository,
            systemNetworkRepository,
            personRepository,
            networkAccessIdDataToDomainMapper,
            dataToDomainMapper,
            deviceRenameRequestDomainToDataMapper,
            accessModeDataToDomainMapper,
            deviceSource,
            personSource,
            syraVoSource,
            systemNetworkSource
        )
    }

    @Provides
    fun provideProfileTypeApiToDataMapper(
        profileTypeDataToApiModelMapper: ProfileTypeToApiMapper
    ): DeepLinkProfileTypeMapper {
        // Bound as the DeepLinkProfileTypeMapper type, built around the profile-type-to-API
        // mapper.
        return DeepLinkProfileTypeMapper(profileTypeDataToApiModelMapper)
    }

    @Provides
    fun provideSsoSignInLocationApiToDataMapper(
        ssoSignInLocationApiToDataMapper: SsoSignInLocationApiToDataMapper
    ): SsoSignInApiToDataMapper {
        // Despite the method name, the bound type is SsoSignInApiToDataMapper, which wraps the
        // location API-to-data mapper passed in.
        return SsoSignInApiToDataMapper(ssoSignInLocationApiToDataMapper)
    }

    @Provides
    fun provideSsoSignInLocationDataToDomainMapper(
        ssoSignInLocationDataToDomainMapper: SsoSignInLocationDataToDomainMapper
    ): SsoSignInDataToDomainMapper {
        // Likewise builds the sign-in data-to-domain mapper around the location data-to-domain
        // mapper.
        return SsoSignInDataToDomainMapper(ssoSignInLocationDataToDomainMapper)
    }

}
