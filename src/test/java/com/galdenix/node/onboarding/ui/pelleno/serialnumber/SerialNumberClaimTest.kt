package com.galdenix.node.onboarding.ui.pelleno.serialnumber

import androidx.lifecycle.ViewModelProvider
import app.di8.ResidentialComponent
import app.zendelin.SerialNumberClaimViewState
import com.galdenix.node.onboarding.presentation.pelleno.serialnumber.SerialNumberClaimViewModel
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import kotlinx.coroutines.runBlocking
import nodecontext.AddNodesContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import variants.VariantB

/**
 * Claiming a pod by its serial number (job B3), through the claim screen's view model as the signed-in app builds
 * it. The screen itself (SerialNumberClaimFragment) is not in the build yet: its scan-result card and the card's
 * coordinator are not, so the test types and submits through the view model the screen drives.
 */
@RunWith(RobolectricTestRunner::class)
class SerialNumberClaimTest {

    @Test
    fun aPodClaimedBySerialNumberIsKeptByTheCloudAndSetupGoesOn() {
        val activity = SignedInStart.signInToHome()
        val viewModel = ViewModelProvider(activity)[SerialNumberClaimViewModel::class.java]

        viewModel.onInputSerialNumber("pd-1")
        viewModel.onSubmitSerialNumber("pd-1", false, AddNodesContext.Onboarding)
        assertTrue("a serial number out of form is refused at the field",
            (viewModel.currentViewState() as SerialNumberClaimViewState).showSerialNumberError)

        viewModel.onTextChange()
        viewModel.onInputSerialNumber(SERIAL)
        viewModel.onSubmitSerialNumber(SERIAL, false, AddNodesContext.Onboarding)
        assertEquals("once claimed, onboarding goes on to the default network's setup", VariantB.INSTANCE,
            SignedInStart.waitFor { viewModel.navigationCommands.value })
        assertTrue("the cloud keeps the claimed pod", runBlocking { component().nodeServiceProvider.get().nodes() }
            .any { it.id == SERIAL && it.serialNumber == SERIAL })
        assertEquals(SerialNumberClaimViewState(canSubmitSerialNumber = true), viewModel.currentViewState())
    }

    /** The shared cloud stand-in keeps the pod: remove the one this test claimed. */
    @After
    fun removeTheClaimedPod() {
        runCatching { runBlocking { component().nodeServiceProvider.get().delete(SERIAL) } }
    }

    private fun component() = (RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent

    private companion object {
        const val SERIAL = "PD2312B3C4D5"
    }
}
