/*
 * Drives the QR-code pod claim end to end from a signed-in home: camera granted, onboarding opened
 * at the set-up provider, the modem choice and scan-QR path taken, then SERIAL fed straight to the
 * claim screen's detector listener. Success is checked twice, as a 2xx POST to a nodes path
 * appended to cloud.log after the scan and as a node read back through the node service. The Done
 * dialog then leads to the default network's setup, and the @After step deletes SERIAL.
 */
package com.galdenix.node.onboarding.ui.qrcodenodeclaiming

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView.PathSelectionState.SelectedState
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Claiming a pod by its QR code, opened as users open it: the modem choice's scan-QR path. The camera is a
 * stand-in that delivers no frames, so the scanned code is handed to the detector's result listener, as the barcode
 * scanner's answer would be.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeClaimTest {

    /**
     * Resolved beside the file named by the jdk.net.hosts.file property; the test only reads it,
     * by byte offset.
     */
    private val cloudLog = File(System.getProperty("jdk.net.hosts.file")).resolveSibling("cloud.log")

    @Test
    fun aScannedPodIsClaimedInTheCloudAndSetupGoesOn() {
        // Granted before the claim screen opens, so the screen scans instead of showing its camera
        // overlay, which the overlay check below relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.NODE_SETUP_PROVIDER) }
        )
        // The !! turns a null from waitFor into a test failure at this step.
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_modem_selection_view) }!!.performClick()
        activity.shown(R.id.select_node_set_up_provider_next_button)!!.performClick()
        val qrPath = SignedInStart.waitFor {
            activity.shown(R.id.select_node_setup_options_scan_qr_selection_view)
        } as GatewayPathSelectionView
        qrPath.performClick()
        // The Wi-Fi button is tapped only once the QR path reports SelectedState.
        SignedInStart.waitFor { qrPath.takeIf { it.pathSelectionState is SelectedState } }
        // The scan-QR path asks for the phone on the home's Wi-Fi ("I'm connected") in place of Next.
        SignedInStart.waitFor { activity.shown(R.id.select_node_setup_options_wifi_connected_button) }!!.performClick()

        SignedInStart.waitFor { activity.shown(R.id.qr_code_claim_frame) }
        val screen = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as QrCodeClaimFragment
        assertNotNull("with the camera allowed, the screen scans (its camera overlay is off)", SignedInStart.waitFor {
            activity.findViewById<android.view.View>(R.id.qr_code_claim_camera_view_overlay).takeUnless { it.isShown }
        })

        // Byte offset of the log's end before the scan: only text appended after it is searched,
        // so an earlier claim already in the log cannot pass; with 1200 bytes logged, the search
        // starts at byte 1200.
        val logStart = cloudLog.length().toInt()
        screen.cameraFeedQrCodeDetector.resultListener.onQrCodesDetected(listOf(SERIAL))
        // Matches a request line for a POST whose path ends in /nodes and whose status starts with
        // 20, such as 200 or 201.
        assertNotNull("the scanned pod is claimed in the cloud", SignedInStart.waitFor {
            cloudLog.readBytes().let { String(it, logStart, it.size - logStart) }.lines().firstOrNull {
                "\"POST /" in it && "/nodes " in it && "\" 20" in it
            }
        })
        assertTrue("the cloud keeps the claimed pod", runBlocking { component().nodeServiceProvider.get().nodes() }
            .any { it.id == SERIAL && it.serialNumber == SERIAL })

        // Takes the last dialog fragment on the claim screen that has a window and searches its
        // decor view for a Done label.
        val another = SignedInStart.waitFor {
            screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
                ?.let { SignedInStart.find(it, "Done") }
        }
        assertNotNull("the screen offers to scan another pod", another)
        another!!.performClick()
        assertNotNull("done scanning, onboarding goes on to the default network's setup",
            SignedInStart.waitFor { activity.shown(R.id.setup_default_network_next_button) })
    }

    @After
    fun removeTheClaimedPod() {
        // runCatching drops any failure, such as when the test stopped before the pod was claimed.
        runCatching { runBlocking { component().nodeServiceProvider.get().delete(SERIAL) } }
    }

    private companion object {
        const val SERIAL = "PD2312B2QR01"
    }
}
