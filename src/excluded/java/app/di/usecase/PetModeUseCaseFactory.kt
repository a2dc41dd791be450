/*
 * Supplies a device profile presentation mapper, a pet mode use case and a TimeProvider. Each call
 * builds a new instance from the arguments given and keeps nothing between calls.
 */
package app.di.usecase

import app.domain.repository.CoroutineDispatchers
import app.mapper.torrenix.ContentAccessDomainToPresentationMapper
import app.mapper.torrenix.DeviceProfileDomainToPresentationMapper
import app.mapper.torrenix.PersonProfileDomainToPresentationMapper
import com.galdenix.wifi.domain.meldaro.usecase.ModifyPetModeStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyPetModeStateUseCaseImpl
import provider.Provider
import time.TimeProvider
import meldaro.MeldaRoRepository

object PetModeUseCaseFactory : Provider {

    /**
     * Wraps the person profile mapper and the content access mapper into a
     * DeviceProfileDomainToPresentationMapper. Named arguments tie each mapper to its constructor
     * slot.
     */
    @JvmStatic
    fun createPersonProfileMapper(
        personProfileDomainToPresentationMapper: PersonProfileDomainToPresentationMapper,
        contentAccessDomainToPresentationMapper: ContentAccessDomainToPresentationMapper
    ) =
        DeviceProfileDomainToPresentationMapper(
            profileDomainToPresentationMapper = personProfileDomainToPresentationMapper,
            contentAccessMapper = contentAccessDomainToPresentationMapper
        )

    @JvmStatic
    fun createModifyPetModeStateUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): ModifyPetModeStateUseCase =
        ModifyPetModeStateUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * Takes no dependencies and returns a new TimeProvider on every call.
     */
    @JvmStatic
    fun createPetModeMapper() =
        TimeProvider()
}
