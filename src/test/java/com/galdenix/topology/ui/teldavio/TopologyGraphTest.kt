package com.galdenix.topology.ui.teldavio

import android.webkit.WebView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live topology graph: home's network coverage card opens the graph page, which gets the location's pods and links from the cloud. */
@RunWith(RobolectricTestRunner::class)
class TopologyGraphTest {

    @Test
    fun theTopologyPageShowsTheLocationsPodsAndLinks() {
        val activity = SignedInStart.signInToHome()
        // The home's network coverage card opens the topology.
        SignedInStart.waitFor { activity.shown(R.id.adapt_nodes_network_coverage_root)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val webView = SignedInStart.waitFor {
            (activity.shown(R.id.force_graph_web_view) as? WebView)?.takeIf { shadowOf(it).lastLoadedUrl != null }
        }!!
        assertEquals("the bundled graph page is opened", "file:///android_asset/topology/index.html", shadowOf(webView).lastLoadedUrl)
        // The page has loaded (the WebView stand-in loads nothing): the screen hands it the graph.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        val pushed = SignedInStart.waitFor {
            shadowOf(webView).lastEvaluatedJavascript?.takeIf { it.startsWith("updateData(") && "PD2311A7B8C9" in it }
        }
        println("Topology pushed to the page: $pushed")
        assertTrue("the graph holds the gateway and both pods and their links",
            pushed != null && listOf("GW2304A1B2C3", "PD2311D4E5F6", "Living room", "Office", "Bedroom", "\"edges\"").all { it in pushed })
        assertTrue("no 'no pods' message", activity.shown(R.id.force_graph_no_pods_error) == null)
    }
}
