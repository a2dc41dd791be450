/*
 * Builds new objects from dependencies passed in by the caller: a use case that changes the alerts
 * cooldown time, backed by the repository and coroutine dispatchers, and a profile mapper made
 * from three domain-to-presentation mappers. Nothing is stored between calls, so the calls can be
 * made in any order.
 */
package app.di.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.wifi.domain.meldaro.usecase.ModifyAlertsCooldownTimeUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyAlertsCooldownTimeUseCaseImpl
import provider.Provider
import device.presentation.AccessTypeDomainToPresentationMapper
import device.presentation.AccountStatusDomainToPresentationModelMapper
import device.presentation.ProfileDomainToPresentationModelMapper
import device.presentation.ProfileMapper
import meldaro.MeldaRoRepository

/**
 * A Kotlin singleton object with no fields, so every call depends only on its arguments.
 */
object AlertsAndProfileUseCaseFactory : Provider {

    /**
     * JvmStatic lets Java callers call this as a static method; the declared interface return type
     * hides the Impl class.
     */
    @JvmStatic
    fun createModifyAlertsCooldownTimeUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): ModifyAlertsCooldownTimeUseCase =
        ModifyAlertsCooldownTimeUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * The return type is inferred, so changing the constructed class changes what callers receive.
     */
    @JvmStatic
    fun createProfileMapper(
        profileDomainToPresentationModelMapper: ProfileDomainToPresentationModelMapper,
        accountStatusDomainToPresentationModelMapper: AccountStatusDomainToPresentationModelMapper,
        accessTypeDomainToPresentationMapper: AccessTypeDomainToPresentationMapper
    ) =
        ProfileMapper(
            profileDomainToPresentationModelMapper = profileDomainToPresentationModelMapper,
            accountStatusDomainToPresentationModelMapper = accountStatusDomainToPresentationModelMapper,
            accessTypeDomainToPresentationMapper = accessTypeDomainToPresentationMapper
        )
}
