/*
 * Supplies mapper instances through parameterless or near-parameterless factory functions. Every
 * function constructs a new object on each call and keeps no state, so callers never share a
 * mapper instance through this object.
 */
package app.devices.domain

import app.data.mapper.MagicLinkSignUpMapper
import app.data.mapper.SsoSignInLocationDataToDomainMapper
import app.valvador.mapping.DeviceBrandLocalToDataMapper
import app.di.ModuleFactory
import app.freeze.mapper.FreezeSubjectPresentationToDomainMapper
import app.mapper5.HomeBrabeTecMapper
import app.steering.DeviceSteeringModule
import lte.mapper.LteDeviceDataUsageMapper
import lte.mapper.LteDeviceStatusDataToDomainMapper
import lte.mapper.LteUsageTypeMapper

object DomainModule2 : ModuleFactory {

    @JvmStatic
    fun provideDataSource(moduleClazz: DeviceSteeringModule): DeviceBrandLocalToDataMapper {
        return DeviceBrandLocalToDataMapper()
    }

    @JvmStatic
    fun provideUsageMapper(): HomeBrabeTecMapper {
        return HomeBrabeTecMapper()
    }

    /**
     * The two mappers it receives go to the constructor in the same order.
     */
    @JvmStatic
    fun provideLteUsageUseCase(lteDeviceDataUsageDataToDomainMapper: LteDeviceDataUsageMapper, lteConnectionStatusDataToDomainMapper: LteUsageTypeMapper): LteDeviceStatusDataToDomainMapper {
        return LteDeviceStatusDataToDomainMapper(lteDeviceDataUsageDataToDomainMapper, lteConnectionStatusDataToDomainMapper)
    }

    @JvmStatic
    fun provideStatusRepository(): SsoSignInLocationDataToDomainMapper {
        return SsoSignInLocationDataToDomainMapper()
    }

    @JvmStatic
    fun provideSchedulerMapper(): MagicLinkSignUpMapper {
        return MagicLinkSignUpMapper()
    }

    @JvmStatic
    fun provideDeviceMapper(): FreezeSubjectPresentationToDomainMapper {
        return FreezeSubjectPresentationToDomainMapper()
    }
}
