/*
 * Builds HomeLogoViewModel directly, with a use case whose background step returns or throws
 * whatever a lambda gives. It calls onViewCreated and polls the view state until it leaves its
 * default. A plain Application is used, so the app's own start is not run. The cases check the
 * state chosen for a remote URL, for a blank URL and for a failed load.
 */
package com.galdenix.common.ui.widget.homelogo

import android.app.Application
import android.os.Looper
import app.domain.repository.CoroutineDispatchers
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.NoOpLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.widgets.domain.partner.usecase.GetPartnerRemoteLogoUseCase
import home.logo.HomeLogoViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import partner.logo.PartnerRemoteLogoDomainModel

/** The home logo: a partner's remote logo when the cloud names one, else the bundled logo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeLogoViewModelTest {

    /**
     * Real Main and IO dispatchers; work on Main is queued on the Robolectric main looper, which
     * the polling loop below runs.
     */
    private val dispatchers = object : CoroutineDispatchers {
        override fun getMainContext() = Dispatchers.Main
        override fun getIoContext() = Dispatchers.IO
    }

    /**
     * Only the background step is replaced. A lambda that throws stands for a failed fetch.
     */
    private fun logoUseCase(result: () -> PartnerRemoteLogoDomainModel) =
        object : GetPartnerRemoteLogoUseCase(dispatchers) {
            override suspend fun executeInBackground(input: Unit, coroutineScope: CoroutineScope) = result()
        }

    private fun viewStateAfterViewCreated(useCase: GetPartnerRemoteLogoUseCase): HomeLogoViewState {
        val viewModel = HomeLogoViewModel(
            useCase,
            { scope -> UseCaseExecutor(scope, null) { SupervisorJob() } },
            NoOpLogger(),
            DomainExceptionToPresentationExceptionMapper(),
        )
        viewModel.onViewCreated()
        // The loop stops once the state differs from a default HomeLogoViewState or after 5
        // seconds. In both cases the last state read is returned, so a timeout shows up as a
        // failed assertion, not as a hang.
        val deadline = System.currentTimeMillis() + 5_000
        var state = viewModel.viewState.value as HomeLogoViewState
        while (state == HomeLogoViewState() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            // Runs the tasks queued on the main looper, so results posted to Dispatchers.Main
            // reach viewState between polls.
            shadowOf(Looper.getMainLooper()).idle()
            state = viewModel.viewState.value as HomeLogoViewState
        }
        return state
    }

    @Test
    fun remoteLogoUrlSelectsRemoteLoading() {
        val state = viewStateAfterViewCreated(logoUseCase {
            PartnerRemoteLogoDomainModel(fileUrl = "https://cdn.example/logo.png", isCacheRefreshNeeded = true)
        })

        // The whole state is compared, so a change in any of its fields fails this test.
        assertEquals(HomeLogoViewState(false, "https://cdn.example/logo.png", true), state)
    }

    @Test
    fun blankUrlOrFailedLoadFallsBackToBundledLogo() {
        assertEquals(true, viewStateAfterViewCreated(logoUseCase {
            // A URL of a single space is blank and selects the bundled logo.
            PartnerRemoteLogoDomainModel(fileUrl = " ", isCacheRefreshNeeded = false)
        }).isLocalResource)
        // error throws an IllegalStateException inside the background step. The expected state is
        // still the bundled logo.
        assertEquals(true, viewStateAfterViewCreated(logoUseCase { error("no connection") }).isLocalResource)
    }
}
