/*
 * Builds use cases, mappers and a profile picture repository on demand. Each call constructs a new
 * instance and nothing is cached, so callers own what they get.
 */
package app.di.usecase

import analytics.AnalyticsModuleHolder
import app.domain.repository.CoroutineDispatchers
import app.location.mapping.LocationTypePresentationToDomainMapper
import app.node.mapper.ContactUsMethodMapper
import com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider
import com.galdenix.wifi.data.person.repository.ProfilePictureDataRepository
import com.galdenix.wifi.domain.meldaro.usecase.AddSelsaDexUseCase
import com.galdenix.wifi.domain.meldaro.usecase.AddSelsaDexUseCaseImpl
import provider.Provider
import device.presentation.DeviceFreezeStateMapper
import person.RemoteAccessProtection
import qrcode.QrCodeValuesToNodeSerialNumberMapper
import meldaro.MeldaRoRepository

object FenteLinUseCaseFactory : Provider {

    /**
     * Forwards the repository and dispatchers by name, so the call does not depend on the
     * constructor's parameter order.
     */
    @JvmStatic
    fun createAddSelsaDexUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): AddSelsaDexUseCase =
        AddSelsaDexUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    @JvmStatic
    fun createProfileDomainMapper() = DeviceFreezeStateMapper()

    @JvmStatic
    fun createDomainMapper() = LocationTypePresentationToDomainMapper()

    /**
     * The declared return type widens the result to RemoteAccessProtection, so callers cannot
     * reach the repository's own members without a cast.
     */
    @JvmStatic
    fun createProfilePictureRepository(localAvatarProvider: LocalProfileAvatarDataProvider): RemoteAccessProtection =
        ProfilePictureDataRepository(localAvatarProvider)

    // The module argument is only null-checked; the mapper itself takes no dependencies.
    @JvmStatic
    fun createLocalAvatarMapper(analyticsModule: AnalyticsModuleHolder) = QrCodeValuesToNodeSerialNumberMapper()

    @JvmStatic
    fun createDefaultMapper() = ContactUsMethodMapper()
}
