package com.galdenix.wifi.ui.cellular

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The LTE usage details, opened by tapping the home LTE card (the internet section's LTE tab): the last 30 days' LTE
 * use (lteservice ispOutageInfo, type=monthly, 95 minutes), the devices that used it, busiest first (dataUsage), and
 * the period's newest speed test (speedTests); a device's row opens its details; the "Last year" chip turns to the year's page (ispOutageInfo,
 * type=yearly). The app keeps only the figures of the year it asks for, this one, so the test puts this year's figures
 * into the stand-in's yearly record first (260 minutes) and puts the seeded ones back after. Back returns home.
 */
@RunWith(RobolectricTestRunner::class)
class LteUsageDetailsTest {

    private var seeded: String? = null

    @After
    fun restore() {
        seeded?.let { call(ApiEndpoint.Put, it) }
    }

    @Test
    fun theLastThirtyDaysShowTheUsageTheBusiestDevicesAndTheNewestSpeedTest() {
        val activity = SignedInStart.signInToHome()
        val year = java.time.Year.now().value
        seeded = call(ApiEndpoint.Get)
        call(ApiEndpoint.Put, """{"data": [{"outageYear": "$year-01-01T00:00:00.000Z", "totalOutageEventsPerYear": 3,
            "totalOutageTimeInMinutesPerYear": 260, "totalOutageTimeInMinutesPerMonth": [{"outageMonth": "$year-01-01T00:00:00.000Z", "timeInMinutes": 260}]}]}""")
        activity.lteCard().performClick()
        fun text(id: Int) = SignedInStart.waitFor { (activity.shown(id) as? TextView)?.text?.toString()?.ifBlank { null } }
        assertEquals("the 30 days' LTE use", "1 h 35 min in the last 30 days", text(R.id.lteNetworkUsageTotal))
        val devices = SignedInStart.waitFor { activity.shown(R.id.cellular_network_most_active_devices_summary_list)
            ?.let { list -> SignedInStart.texts(list).filter { it.any(Char::isLetter) } }?.ifEmpty { null } }
        assertEquals("the devices that used the LTE data, busiest first", listOf("Alex's phone", "Work laptop"), devices)
        val row = SignedInStart.find(activity.shown(R.id.cellular_network_most_active_devices_summary_list)!!, "Alex's phone")
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals("a device's row opens its details", "Alex's phone", text(R.id.device_details_device_name))
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("the newest speed test, download and upload", listOf("51.3 Mbps", "9.6 Mbps"), listOf(
            text(R.id.cellular_network_speed_test_history_download_result), text(R.id.cellular_network_speed_test_history_upload_result)))
        activity.shown(R.id.cellular_network_usage_last_year_chip)!!.performClick()
        assertEquals("the year's page is shown", 1, (activity.shown(R.id.lte_network_usage_history_viewpager) as ViewPager2).currentItem)
        assertEquals("this year's LTE use, from the yearly record", listOf("4 h 20 min", "$year"),
            SignedInStart.waitFor { listOf(text(R.id.totalUsagePerYearLabel), text(R.id.usageYearLabel)).takeIf { it[0] == "4 h 20 min" } })
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("back returns home", R.id.homeFragment, activity.navHostFragment.navController.currentDestination?.id)
    }

    @Test
    fun theArrowsTurnToTheThirtyDaysBeforeAndTheYearBefore() {
        val activity = SignedInStart.signInToHome()
        activity.lteCard().performClick()
        fun text(id: Int) = SignedInStart.waitFor { (activity.shown(id) as? TextView)?.text?.toString()?.ifBlank { null } }
        assertEquals("the 30 days' LTE use", "1 h 35 min in the last 30 days", text(R.id.lteNetworkUsageTotal))
        val range = text(R.id.lteNetworkUsageSubTitle)
        // The arrows drop a tap within a second of the clock's start: move it on first.
        SignedInStart.waitClock(1_000) { Unit }
        activity.shown(R.id.lteNetworkUsageLeftArrow)!!.performClick()
        assertNotNull("the left arrow shows the 30 days before, from which the right arrow leads back", SignedInStart.waitFor {
            activity.shown(R.id.lteNetworkUsageRightArrow)?.takeIf {
                it.isEnabled && (activity.shown(R.id.lteNetworkUsageSubTitle) as TextView).text.toString() != range
            }
        })
        activity.shown(R.id.cellular_network_usage_last_year_chip)!!.performClick()
        val shownYear = text(R.id.usageYearLabel)!!.toInt()
        activity.shown(R.id.yearlyUsageHistoryLeftArrow)!!.performClick()
        assertNotNull("the left arrow shows the year before", SignedInStart.waitFor {
            (activity.shown(R.id.usageYearLabel) as? TextView)?.takeIf { it.text.toString() == "${shownYear - 1}" }
        })
    }

    companion object {
        /** Home → the internet section's LTE tab: the LTE card, once it shows its most active devices. */
        fun MainActivity.lteCard(): CellularNetworkUsageSummaryCard {
            SignedInStart.waitFor { (shown(R.id.tabs_container_recycler_view) as? RecyclerView)?.findViewHolderForAdapterPosition(1) }!!
                .itemView.performClick()
            return SignedInStart.waitFor { lteCard(window.decorView)?.takeIf { "Alex's phone" in SignedInStart.texts(it) } }!!
        }

        private fun lteCard(view: View): CellularNetworkUsageSummaryCard? =
            view as? CellularNetworkUsageSummaryCard ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { lteCard(it) }
    }

    /** A call to the stand-in's yearly LTE usage record; a body is sent as the JSON text it is. */
    private fun call(method: ApiEndpoint, body: String? = null): String = runBlocking {
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        val builder = NetworkRequest.Builder(method).setEndpoint(HttpEndpoints.LteLocationRoute("ispOutageInfo/yearly"))
        body?.let { builder.setBody(it) }
        client.httpResponse(client.createHttpClient(), builder.build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)).bodyAsText()
    }
}
