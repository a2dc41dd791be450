/*
 * Opens the traffic-priority details from the home summary card and prioritizes gaming for three
 * hours through the duration dialog. It then checks that the gaming title takes the prioritized
 * color at once and again after the details are reopened, which shows that the state is read back
 * rather than kept in the old view. openDetails serves both openings. The @After step writes an
 * empty current priority through the app's own network client, so other tests start with no
 * category.
 */
package com.galdenix.networktraffic.priority.ui.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import com.galdenix.networktraffic.priority.ui.details.widget.PriorityCategoryItemView
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.model.NetworkRequest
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
import java.time.Duration

/**
 * Traffic priority details: the home's traffic-priority card opens the details, which show
 * the priority categories and the location's people; gaming prioritized for 3 hours is shown as the
 * prioritized category, also when the details are opened again. The priority is put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class TrafficPriorityDetailsTest {

    @Test
    fun aCategoryPrioritizedFromTheDetailsIsShownAsPrioritized() {
        val activity = SignedInStart.signInToHome()
        val details = openDetails(activity)
        val categories = SignedInStart.waitFor { SignedInStart.texts(details).takeIf { it.contains("Gaming") } }
        assertNotNull("the details list the priority categories, got ${SignedInStart.texts(details)}", categories)
        assertTrue("the categories, got $categories", categories!!.contains("Video conferencing"))
        val people = SignedInStart.waitFor {
            activity.shown(R.id.network_traffic_priority_people_view)?.let { SignedInStart.texts(it) }?.takeIf { it.isNotEmpty() }
        }
        assertNotNull("the details list the people", people)

        // Whether a category counts as prioritized is judged only by its title's text color
        // matching the hot_600 resource.
        val prioritized = ContextCompat.getColor(activity, R.color.hot_600)
        assertTrue("gaming starts unprioritized", gamingTitle(details)!!.currentTextColor != prioritized)
        // The click is handled by the enclosing PriorityCategoryItemView, so the loop climbs
        // parents from the title until it reaches one; the cast throws if no such ancestor exists.
        var row: View = gamingTitle(details)!!
        while (row !is PriorityCategoryItemView) row = row.parent as View
        row.performClick()
        // The duration choices appear in a dialog, so the label is searched under the dialog root,
        // not the activity.
        val threeHours = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "3 hours") } }
        assertNotNull("choosing gaming asks for how long", threeHours)
        // The label itself may have no click listener, so the walk goes up its parents and clicks
        // the first one that has a listener; first throws if none has.
        generateSequence(threeHours) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Each retry idles the main looper for 50 ms so the list can rebind its rows. The title is
        // looked up again every time because rebinding may replace the view.
        val shownPrioritized = SignedInStart.waitFor {
            nextFrame()
            gamingTitle(details)?.takeIf { it.currentTextColor == prioritized }
        }
        assertNotNull("gaming is shown prioritized", shownPrioritized)

        // Popping back returns to home, so openDetails builds a new details view whose color can
        // come only from reloaded state.
        activity.navHostFragment.navController.popBackStack()
        val again = openDetails(activity)
        val readBack = SignedInStart.waitFor {
            nextFrame()
            gamingTitle(again)?.takeIf { it.currentTextColor == prioritized }
        }
        assertNotNull("opened again, the details read gaming back as prioritized", readBack)
    }

    /**
     * Returns the details' categories view once the details destination is current, asserting with
     * a message if the summary card or the details never appear.
     */
    private fun openDetails(activity: MainActivity): View {
        val card = SignedInStart.waitFor {
            (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.children
                ?.filterIsInstance<CaldaNorSummaryCardView>()?.firstOrNull { it.isShown }
        }
        assertNotNull("the home screen lays out the traffic-priority section", card)
        // The card's priority row is waited for until shown, then tapped.
        SignedInStart.waitFor { card!!.findViewById<View>(R.id.priority_view)?.takeIf { it.isShown } }!!.performClick()
        val details = SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination
                ?.takeIf { it.id == R.id.networkTrafficPriorityDetailsFragment }
                ?.let { activity.shown(R.id.network_traffic_priority_categories_view) }
        }
        assertNotNull("the card opens the traffic-priority details", details)
        return details!!
    }

    /** Lets the list lay out its re-bound rows (the next frames). */
    private fun nextFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Looks up the view showing "Gaming" under details; the result is null when there is no match
     * or the match is not a TextView.
     */
    private fun gamingTitle(details: View): TextView? = SignedInStart.find(details, "Gaming") as? TextView

    /** Puts back the location's current priority (no category), as the seed has it. */
    @After
    fun putBackThePriority() {
        // The app's own network client supplies the host, default path parameters and headers, so
        // the request targets the signed-in location.
        val client = ((RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get()
        // runCatching swallows any failure here, so the reset never fails the run; the priority
        // then stays as the test left it.
        runCatching {
            runBlocking {
                // The body is a raw JSON string with a null category and empty person and device
                // lists.
                val request = NetworkRequest.Builder(ApiEndpoint.Put)
                    .setEndpoint(HttpEndpoints.FallbackPath("appQoe/priority/current"))
                    .setBody("{\"category\": null, \"personIds\": [], \"deviceIds\": []}")
                    .build(client.cloudHost, client.defaultPathParameters, client.defaultHeaders)
                client.httpResponse(client.createHttpClient(), request)
            }
        }
    }
}
