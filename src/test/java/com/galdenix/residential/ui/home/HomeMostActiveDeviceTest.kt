package com.galdenix.residential.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.ui.cellular.LteUsageDetailsTest.Companion.lteCard
import com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Home's internet usage cards: a most active device's row, on the provider's card and on the LTE card, opens
 * that device's details (Alex's phone, read from the cloud stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class HomeMostActiveDeviceTest {

    private fun ispCard(view: View): SolmeLioUsageSummaryCard? =
        view as? SolmeLioUsageSummaryCard ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { ispCard(it) }

    /** Taps the "Alex's phone" row in [card] and returns the name the details show. */
    private fun MainActivity.openAlexsPhoneFrom(card: View): String? {
        val name = SignedInStart.waitFor { SignedInStart.find(card, "Alex's phone") }!!
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return SignedInStart.waitFor {
            (shown(R.id.device_details_device_name) as? TextView)?.text?.toString()?.ifEmpty { null }
        }
    }

    @Test
    fun aMostActiveDevicesRowOnTheProviderAndLteCardsOpensItsDetails() {
        val activity = SignedInStart.signInToHome()
        val provider = SignedInStart.waitFor {
            activity.shown(R.id.network_usage_cards_viewpager)?.let(::ispCard)?.takeIf { "Metro Fiber" in SignedInStart.texts(it) }
        }!!
        assertEquals("the provider card's row opens the phone's details", "Alex's phone", activity.openAlexsPhoneFrom(provider))
        assertEquals(R.id.deviceDetailsFragment, activity.navHostFragment.navController.currentDestination?.id)

        activity.onBackPressedDispatcher.onBackPressed()
        // The home drops a tap that comes within a second of its last one.
        Thread.sleep(1_000)
        assertEquals("the LTE card's row opens the phone's details", "Alex's phone", activity.openAlexsPhoneFrom(activity.lteCard()))
        assertEquals(R.id.deviceDetailsFragment, activity.navHostFragment.navController.currentDestination?.id)
    }
}
