/*
 * Drives the onboarding screens to the WAN-IP claim check twice, reading the cloud server's
 * request log to confirm which account look-up each pass sent. The first pass runs against the
 * seeded gateway account and expects a 200 look-up with no dialog. The test then saves the record
 * with a GET, deletes it, pops back and repeats, expecting a 404 look-up and the not-found dialog.
 * The body saved in seeded is what putBack PUTs back afterwards, so later tests find the record
 * again. checkExistingModem must be called while the setup-options screen is reachable, since it
 * starts by waiting for that screen's check path.
 */
package com.galdenix.node.onboarding.ui.wanipclaimcheck

import android.os.Bundle
import android.view.View
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView.PathSelectionState.SelectedState
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The WAN-IP gateway claim check, opened as users open it: the modem choice's "check existing modem" path.
 * The check asks the cloud for the gateway's account (`wanIp/gatewayAccount`, with the customer and location); with the
 * stand-in's account the check finds the gateway (no dialog; it goes on to the gateway network selection); without it the check shows the code's not-found message and offers the other set-up options.
 */
@RunWith(RobolectricTestRunner::class)
class DormeVikCheckTest {

    /**
     * Holds the GET body of the gateway account taken just before it is deleted; it stays null if
     * the test fails before that point, and then putBack sends nothing.
     */
    private var seeded: String? = null
    /**
     * The request log is the file named cloud.log next to the one given by the jdk.net.hosts.file
     * property; without that property File receives null and creating the test instance throws.
     */
    private val cloudLog = File(System.getProperty("jdk.net.hosts.file")).resolveSibling("cloud.log")

    @After
    fun putBack() {
        // runCatching keeps a failed restore from replacing the test's own failure in the report.
        seeded?.let { runCatching { call(ApiEndpoint.Put, it) } }
    }

    @Test
    fun theCheckFindsTheGatewayInTheCloudAndSaysWhenItIsNotThere() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.NODE_SETUP_PROVIDER) }
        )
        // Picking the modem path and pressing Next leads to the setup-options screen that
        // checkExistingModem waits on.
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_modem_selection_view) }!!.performClick()
        activity.shown(R.id.select_node_set_up_provider_next_button)!!.performClick()

        val found = checkExistingModem(activity)
        assertNotNull("the check asked the cloud for the home's gateway account and got it", found)
        assertNull("a found gateway shows no not-found dialog", ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

        // The snapshot must come before the DELETE, since it is the only copy putBack can restore.
        seeded = call(ApiEndpoint.Get)
        call(ApiEndpoint.Delete)
        // The inclusive pop removes the check screen and everything above it, so the setup-options
        // screen shows again and the check path can be chosen a second time.
        activity.navHostFragment.navController.popBackStack(R.id.dormeVikCheckFragment, true)
        // With the record gone, only a 404 look-up line counts; the earlier 200 line lies before
        // the new logStart and is not searched.
        assertNotNull("the cloud answers no account", checkExistingModem(activity, status = 404))
        val dialog = SignedInStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        val texts = SignedInStart.texts(dialog.window!!.decorView)
        assertEquals("the check says no gateway was found", "We couldn't find a gateway for this internet connection.",
            texts.firstOrNull { it.startsWith("We couldn") })
        // The label found by its text may not carry the click listener itself, so the walk up its
        // parents taps the nearest ancestor that does; first throws if none has one.
        val options = SignedInStart.find(dialog.window!!.decorView, "Other setup options")!!
        generateSequence(options) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertNotNull("the dialog's option opens the other set-up options sheet", SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.valraNorActionSheet }
        })
    }

    /** Chooses the check-existing-modem path and Next; returns the stand-in's log line of the check's account look-up. */
    private fun checkExistingModem(activity: MainActivity, status: Int = 200): String? {
        // Byte length of the log before the check, so only lines appended by this pass are
        // searched.
        val logStart = cloudLog.length().toInt()
        val check = SignedInStart.waitFor {
            activity.shown(R.id.select_node_setup_options_check_existing_modem_selection_view)
        } as GatewayPathSelectionView
        check.performClick()
        // Waits for SelectedState so Next is pressed only after the click has taken effect.
        SignedInStart.waitFor { check.takeIf { it.pathSelectionState is SelectedState } }
        activity.shown(R.id.select_node_setup_options_next_button)!!.performClick()
        SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.dormeVikCheckFragment }
        } ?: return null
        return SignedInStart.waitFor {
            // Decodes only the bytes from logStart on; a line matches when it is the GET look-up
            // carrying both ids and the expected status right after the quoted request, e.g. with
            // status 200 the text `" 200 ` must appear.
            cloudLog.readBytes().let { String(it, logStart, it.size - logStart) }.lines().firstOrNull {
                "\"GET /provisioning/" in it && "/wanIp/gatewayAccount?" in it && "\" $status " in it &&
                    "customerId=65a1f0c2d4e5f60718293a4b" in it && "locationId=65a1f0c2d4e5f60718293a50" in it
            }
        }
    }

    /** A call to the stand-in's gateway account record; a body is sent as the JSON text it is. */
    private fun call(method: ApiEndpoint, body: String? = null): String = runBlocking {
        // Uses the application's own network client, so the call carries its cloud host, default
        // path parameters and headers.
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val builder = NetworkRequest.Builder(method).setEndpoint(HttpEndpoints.AuthorizePath("wanIp/gatewayAccount"))
        // A body is set only when one is given, so GET and DELETE go out without one.
        body?.let { builder.setBody(it) }
        client.httpResponse(client.createHttpClient(), builder.build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)).bodyAsText()
    }
}
