/*
 * Assembles membership-link, home-layout, sign-in and LTE speed-test objects. Each factory builds
 * a fresh implementation from its arguments and returns it as the interface type. The use case
 * factories pass CoroutineDispatchers along with their repositories or authenticator. The
 * membership repository instead receives local customer data, current location, system data and
 * the authentication token repository. Nothing is cached, so repeated calls build separate
 * instances.
 */
package di2

import customerlocal.CustomerLocalDataSource
import com.galdenix.authentication.domain.usecase.EmailAndPasswordAuthenticator
import com.galdenix.authentication.domain.usecase.SignInWithUserPassUseCase
import com.galdenix.authentication.domain.usecase.SignInWithUserPassUseCaseImpl
import com.galdenix.onboarding.data.repository.MembershipLinkDataRepository
import com.galdenix.residential.domain.home.usecase.SaveHomeLayoutUserPreferenceUseCase
import com.galdenix.residential.domain.home.usecase.SaveHomeLayoutUserPreferenceUseCaseImpl
import com.galdenix.wifi.domain.lte.usecase.StartLteNetworkSpeedTestUseCase
import com.galdenix.wifi.domain.lte.usecase.StartLteNetworkSpeedTestUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import location.LocationRepository
import lte.LteDetailsRepository
import lifecycle.LifecycleModuleHolder
import authtoken.AuthenticationTokenRepository
import locationsource.CurrentLocationSource
import membership.MembershipLinkRepository
import repository.HomeDashboardRepository
import systemdata.SystemDataSource
import provider.Provider

class MembershipModule : Provider {
    companion object {
        @JvmStatic
        fun provideMembershipLinkRepository(
            customerLocalDataSource: CustomerLocalDataSource,
            currentLocationSource: CurrentLocationSource,
            systemDataSource: SystemDataSource,
            authenticationTokenRepository: AuthenticationTokenRepository
        ): MembershipLinkRepository {
            // The four sources go to the data repository in parameter order. The result is exposed
            // only as MembershipLinkRepository, so callers never see the data-layer class.
            return MembershipLinkDataRepository(
                customerLocalDataSource,
                currentLocationSource,
                systemDataSource,
                authenticationTokenRepository
            )
        }

        @JvmStatic
        fun provideSaveHomeLayoutPreferenceUseCase(
            homeDashboardRepository: HomeDashboardRepository,
            locationRepository: LocationRepository,
            coroutineContextProvider: CoroutineDispatchers
        ): SaveHomeLayoutUserPreferenceUseCase {
            // Here the dispatchers come last, after both repositories, to match this constructor's
            // order.
            return SaveHomeLayoutUserPreferenceUseCaseImpl(
                homeDashboardRepository,
                locationRepository,
                coroutineContextProvider
            )
        }

        @JvmStatic
        fun provideSignInWithUserPassUseCase(
            emailAndPasswordAuthenticator: EmailAndPasswordAuthenticator,
            coroutineContextProvider: CoroutineDispatchers
        ): SignInWithUserPassUseCase {
            // Sign-in needs only the authenticator and dispatchers. The sign-up factory in
            // DeviceAuthModule also takes a customer repository and a request mapper.
            return SignInWithUserPassUseCaseImpl(
                emailAndPasswordAuthenticator,
                coroutineContextProvider
            )
        }

        @JvmStatic
        fun provideStartLteSpeedTestUseCase(
            lifecycleModuleHolder: LifecycleModuleHolder,
            coroutineContextProvider: CoroutineDispatchers,
            lteDetailsRepository: LteDetailsRepository
        ): StartLteNetworkSpeedTestUseCase {
            // Dispatchers come first for this constructor, then the LTE details repository.
            return StartLteNetworkSpeedTestUseCaseImpl(
                coroutineContextProvider,
                lteDetailsRepository
            )
        }
    }
}
