package com.galdenix.residential.ui.home

import android.view.View
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.feedback.widget.UserRatingCard
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reviewsource.InAppReviewPersistenceKeys
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Rating the app from home: when every pod's connection is excellent the home shows the rating card; a rating
 * under the partner's threshold opens the feedback screen; one at or over it opens the app's store listing with a hint
 * and the Play in-app review, whose end is recorded.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAppRatingTest {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private var appDefaults: Map<String, String> = emptyMap()
    /** The pods this test turned excellent, with the health (JSON) they had. */
    private var changedPods: Map<String, String> = emptyMap()

    /** Signs in to the cloud as the seeded account: its token and the path of its location. */
    private fun session(): Pair<String, String> {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        val token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        val locationId = Json.parseToJsonElement(call("GET", "$customerId/locations", null, token))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        return token to "$customerId/locations/$locationId"
    }

    /** Sets each pod's health (JSON) in the cloud (the test's own write; restored after). */
    private fun setPodHealth(health: Map<String, String>) {
        val (token, location) = session()
        health.forEach { (podId, podHealth) -> call("PUT", "$location/nodes/$podId", """{"health":$podHealth}""", token) }
    }

    private fun podHealth(): Map<String, String> {
        val (token, location) = session()
        return Json.parseToJsonElement(call("GET", "$location/nodes", null, token))
            .jsonObject["nodes"]!!.jsonArray.associate {
                it.jsonObject["id"]!!.jsonPrimitive.content to it.jsonObject["health"]!!.toString()
            }
    }

    /** A home whose pods all have an excellent connection, and the partner's rating threshold of 4 stars. */
    private fun excellentHomeWithRatingThreshold() {
        changedPods = podHealth().filterValues { "\"excellent\"" !in it }
        setPodHealth(changedPods.mapValues { """{"score":5,"status":"excellent"}""" })
        SignedInStart.waitFor { remoteConfig.all.takeIf { it.isNotEmpty() } }
        appDefaults = remoteConfig.all.mapValues { it.value.asString() }
        remoteConfig.setDefaultsAsync(appDefaults + mapOf("app_rating_threshold" to "4"))
    }

    @After
    fun restore() {
        setPodHealth(changedPods)
        remoteConfig.setDefaultsAsync(appDefaults)
    }

    private fun rate(stars: Int): com.galdenix.residential.ui.main.MainActivity {
        excellentHomeWithRatingThreshold()
        val activity = SignedInStart.signInToHome()
        // No Play Store under Robolectric: the home gets the review library's own fake manager.
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single().reviewManager =
            FakeReviewManager(activity)
        val card = SignedInStart.waitFor { activity.shown(R.id.home_fragment_user_rating_card) as? UserRatingCard }
        assertNotNull("home asks for a rating", card)
        card!!.findViewById<View>(listOf(R.id.star_rating_star_1, R.id.star_rating_star_2, R.id.star_rating_star_3,
            R.id.star_rating_star_4, R.id.star_rating_star_5)[stars - 1])!!.performClick()
        return activity
    }

    @Test
    fun aLowRatingOpensTheFeedbackScreen() {
        val activity = rate(2)
        assertNotNull("two stars open the feedback screen", SignedInStart.waitFor { activity.shown(R.id.user_feedback_next_button) })
        assertTrue("the rating card is gone", activity.findViewById<View>(R.id.home_fragment_user_rating_card)?.isShown != true)
    }

    @Test
    fun aHighRatingOpensTheStoreListing() {
        val activity = rate(5)
        val listing = SignedInStart.waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.data?.scheme == "market" } }
        assertEquals("market://details?id=${activity.packageName}", listing?.dataString)
        assertEquals("Rate us on the store", ShadowToast.getTextOfLatestToast())
        // The Play in-app review ran and its end was recorded beside the rating's own request.
        val prefs = ((RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent()
            as ResidentialComponent).primitivePreferencesProvider.get()
        assertEquals(2, SignedInStart.waitFor {
            prefs.getComplexObject(InAppReviewPersistenceKeys.inAppReviewRequests)?.size?.takeIf { it == 2 } }
        )
    }
}
