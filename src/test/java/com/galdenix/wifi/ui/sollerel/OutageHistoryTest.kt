package com.galdenix.wifi.ui.sollerel

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
import com.plumewifi.plume.R
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Outage history: the screen lists the location's outages by month, from the cloud's outage statistics, and its 12-month tab shows the yearly graph; its card shares them as a text file. */
@RunWith(RobolectricTestRunner::class)
class OutageHistoryTest {

    private var seeded: String? = null

    @After
    fun restore() {
        seeded?.let { call(ApiEndpoint.Put, it) }
    }

    @Test
    fun theOutageHistoryListsTheSeededOutagesByMonth() {
        val activity = SignedInStart.signInToHome()
        // Its caller, the ISP usage details screen, is not in the build: the screen opens by that screen's action.
        activity.navHostFragment.navController.navigate(R.id.solmeLioUsageDetailsFragment_to_solleRelHistoryFragment)
        val shown = { activity.shown(R.id.network_outage_recycler_view)?.let { SignedInStart.texts(it) }.orEmpty() }
        val top = SignedInStart.waitFor { shown().takeIf { it.contains("Dec, 2024") } } ?: error("no outage month listed: ${shown()}")
        assertTrue("the 30-day and 12-month tabs: $top", top.containsAll(listOf("30 days", "12 months")))
        assertTrue("the outage card's title: $top", top.contains("Internet outages"))
        assertTrue("December's one outage of 12 minutes: $top", top.contains("1 outage, 12 min in total"))
        // The older month is further down the list.
        val list = activity.shown(R.id.network_outage_recycler_view) as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val bottom = SignedInStart.waitFor { shown().takeIf { it.contains("Nov, 2024") } } ?: error("November not listed: ${shown()}")
        assertTrue("November's two outages, 47 minutes in all: $bottom", bottom.contains("2 outages, 47 min in total"))
        // The 12-month tab shows the yearly graph of outage time.
        list.scrollToPosition(0)
        (SignedInStart.waitFor { activity.shown(R.id.network_outage_history_filter_tablayout) } as com.google.android.material.tabs.TabLayout)
            .getTabAt(1)!!.view.performClick()
        SignedInStart.waitFor { shown().takeIf { it.contains("Outage time per month, last 12 months") } }
            ?: error("the yearly graph is not shown: ${shown()}")
    }

    @Test
    fun theShareWritesTheSeededOutagesToAFileAndOffersIt() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.solmeLioUsageDetailsFragment_to_solleRelHistoryFragment)
        SignedInStart.waitFor { activity.shown(R.id.share_outage_events_icon) }?.performClick()
            ?: error("no share action on the outage card")
        // The app's start asked for permissions before; the share starts the chooser.
        val chooser = SignedInStart.waitFor {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        } ?: error("no share started")
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue("the reader may open it", send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The file is offered through the manifest's FileProvider, from the documents folder.
        @Suppress("DEPRECATION") val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${activity.packageName}.fileprovider", uri.authority)
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), uri.lastPathSegment!!)
        val lines = file.readText().lines()
        // Each month's header with its count and time, a blank line between months, and one tabbed line an outage.
        assertEquals("the export: $lines", listOf("Dec, 2024: 1 outage, 12 min in total", "", "Nov, 2024: 2 outages, 47 min in total"),
            lines.filterNot { it.startsWith("\t ") })
        assertEquals("the export: $lines", 3, lines.count { it.startsWith("\t ") })
    }

    @Test
    fun aMonthWithADayWithoutOutagesIsListed() {
        val activity = SignedInStart.signInToHome()
        seeded = call(ApiEndpoint.Get)
        call(ApiEndpoint.Put, """{"data": [{"outageMonth": "2024-12", "totalOutageEventsPerMonth": 1, "totalOutageTimeInMinutesPerMonth": 12,
            "ongoingOutageTimeInMinutes": null, "outagesPerMonth": [[], [{"startTime": 1733140800000, "endTime": 1733141520000}]]}]}""")
        activity.navHostFragment.navController.navigate(R.id.solmeLioUsageDetailsFragment_to_solleRelHistoryFragment)
        val shown = { activity.shown(R.id.network_outage_recycler_view)?.let { SignedInStart.texts(it) }.orEmpty() }
        val listed = SignedInStart.waitFor { shown().takeIf { it.contains("Dec, 2024") } } ?: error("no outage month listed: ${shown()}")
        assertTrue("December's one outage of 12 minutes: $listed", listed.contains("1 outage, 12 min in total"))
    }

    /** A call to the stand-in's outage statistics record; a body is sent as the JSON text it is. */
    private fun call(method: ApiEndpoint, body: String? = null): String = runBlocking {
        val client = SignedInStart.component().networkClientProvider.get()
        val builder = NetworkRequest.Builder(method)
            .setEndpoint(HttpEndpoints.RootRoute("reports/Customers/{customerId}/locations/{locationId}/networkoutages/stats"))
        body?.let { builder.setBody(it) }
        client.httpResponse(client.createHttpClient(), builder.build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)).bodyAsText()
    }
}
