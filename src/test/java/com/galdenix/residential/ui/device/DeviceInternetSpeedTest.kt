package com.galdenix.residential.ui.device

import android.webkit.WebView
import android.widget.TextView
import app.device.navigation.DeviceDetailsFragmentToDeviceInternetSpeedFragment
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * This phone's internet speed test: the screen for the pod the phone is connected to shows the home's last
 * speed check from the cloud and opens the web speed test page at the address of the remote configuration (the test
 * host itself can't be reached here). When the page reports the test done, the result is kept, and the screen opened
 * again shows it rather than starting a new test. No built screen leads here (the device details screen is missing),
 * so the screen is opened by the device details' own action.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceInternetSpeedTest {

    private fun open(activity: MainActivity): DeviceInternetSpeedFragment {
        activity.navHostFragment.navController.navigate(DeviceDetailsFragmentToDeviceInternetSpeedFragment("Office"))
        return SignedInStart.waitFor {
            activity.navHostFragment.childFragmentManager.primaryNavigationFragment as? DeviceInternetSpeedFragment
        }!!
    }

    @Test
    fun theSpeedTestOpensTheTestPageAndKeepsItsResult() {
        val activity = SignedInStart.signInToHome()
        val pageUrl = SignedInStart.waitFor { FirebaseRemoteConfig.getInstance().getString("speed_test_url").ifEmpty { null } }
        val screen = open(activity)

        val loaded = SignedInStart.waitFor {
            (activity.shown(R.id.device_internet_speed_webview) as? WebView)?.let { shadowOf(it).lastLoadedUrl }
        }
        println("Speed test page: $loaded, screen: ${SignedInStart.texts(activity.window.decorView)}")
        assertEquals("the test page of the remote configuration opens", pageUrl, loaded)
        assertEquals("Connected to Office", (activity.shown(R.id.internet_speed_test_connected_node_label) as TextView).text.toString())
        assertNotNull("the home's last speed check names the provider", SignedInStart.waitFor {
            SignedInStart.find(activity.window.decorView, "Internet speed from Metro Fiber")
        })

        // The page's script reports the end of the test through the app's interface.
        screen.speedTestJavaScriptInterface.resultHandler("completed")
        SignedInStart.waitFor { screen.viewModel.currentViewState().timestampInMilliseconds.takeIf { it > 0 } }
            ?: error("the finished test was not kept")

        activity.navHostFragment.navController.popBackStack()
        val again = open(activity)
        val restored = SignedInStart.waitFor {
            again.viewModel.currentViewState().takeIf { !it.isDataLoading && it.connectedNodeName == "Office" && it.timestampInMilliseconds > 0 }
        }
        assertNotNull("the kept result is shown again", restored)
        assertNull("no new test starts", shadowOf(again.webView).lastLoadedUrl)
    }
}
