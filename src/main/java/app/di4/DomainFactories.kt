/*
 * Builds use cases, a remote service and a state mapper by handing the caller's dependencies
 * straight to their constructors. Each factory method stands alone, keeps no state and returns a
 * new instance on every call, so callers decide how long each result lives.
 */
package app.di4

import app.domain.repository.CoroutineDispatchers
import app.talrilix.mapping.MeldaRoSensitivityDomainToPresentationMapper
import app.talrilix.mapping.MeldaRoSensitivityStateMapper
import notificationrepository.PrivateWifiDeviceNotificationSettingsRepository
import personrepository.PersonRepository
import com.galdenix.motion.data.remote.MotionService
import com.galdenix.residential.domain.notification.usecase.GetPrivateWifiDeviceNotificationSettingsUseCase
import com.galdenix.residential.domain.notification.usecase.GetPrivateWifiDeviceNotificationSettingsUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.domain.person.usecase.GetPersonWithAccessPermissionUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonWithAccessPermissionUseCaseImpl
import provider.Provider

/**
 * As a Kotlin object with no fields, it has a single instance, and its methods can be called in
 * any order.
 */
object DomainFactories : Provider {
    
    @JvmStatic
    fun createGetPersonWithAccessPermissionUseCase(personRepository: PersonRepository, coroutineContextProvider: CoroutineDispatchers): GetPersonWithAccessPermissionUseCase {
        // Returns the interface type, so callers depend only on the contract and not on the
        // implementation.
        return GetPersonWithAccessPermissionUseCaseImpl(personRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun createGetPrivateWifiDeviceNotificationSettingsUseCase(privateWifiDeviceNotificationSettingsRepository: PrivateWifiDeviceNotificationSettingsRepository, coroutineContextProvider: CoroutineDispatchers): GetPrivateWifiDeviceNotificationSettingsUseCase {
        return GetPrivateWifiDeviceNotificationSettingsUseCaseImpl(privateWifiDeviceNotificationSettingsRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun createMotionService(networkClient: NetworkClient): MotionService {
        return MotionService(networkClient)
    }

    @JvmStatic
    fun createMeldaRoSensitivityMapper(meldaRoSensitivityDomainToPresentationMapper: MeldaRoSensitivityDomainToPresentationMapper): MeldaRoSensitivityStateMapper {
        // Every call creates a new state mapper, even when the same inner mapper is passed in.
        return MeldaRoSensitivityStateMapper(
            meldaRoSensitivityDomainToPresentationMapper
        )
    }

}
