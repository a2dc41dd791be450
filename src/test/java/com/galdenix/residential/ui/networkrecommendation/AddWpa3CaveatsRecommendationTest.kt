/*
 * Checks that dismissing the WPA3-with-caveats dialog persists, using its own small HTTP helper
 * rather than the shared one. The test logs in, stores the wpa3 capability in a field and then
 * forces the recommendation; the After method writes that field back, so the cloud is restored
 * even when an assertion fails, and does nothing if the test stopped before the snapshot was
 * taken. After No thanks, home is opened again as a new fragment and given a fixed time to show
 * the dialog; no dialog appearing is the pass condition.
 */
package com.galdenix.residential.ui.networkrecommendation

import com.galdenix.residential.ui.home.HomeFragment
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.plumewifi.plume.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * The home's WPA3-with-caveats recommendation: when the cloud recommends adding a WPA3 network with caveats, the
 * home shows that dialog; No thanks closes it and keeps the recommendation as seen, so the home opened again shows none.
 * The recommendation is put back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class AddWpa3CaveatsRecommendationTest {

    private val cloud = "https://api-gamma.prod.example/api/Customers"
    private lateinit var token: String
    private lateinit var location: String
    private var wpa3: JsonObject? = null

    /**
     * Sends one request and returns the reply body as text; the Authorization header is added only
     * once the token is set, so the login request goes without it.
     */
    private fun call(method: String, path: String, body: String? = null): String =
        (URL("$cloud/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            if (::token.isInitialized) setRequestProperty("Authorization", token)
            // doOutput must be set before the output stream is opened for a body to be sent; a
            // null body writes nothing.
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            // An error status makes HttpURLConnection's inputStream throw, so a failed request
            // fails the test instead of returning a body.
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    @After
    fun putTheRecommendationBack() {
        wpa3?.let { call("PUT", "$location/capabilities", JsonObject(mapOf("wpa3" to it)).toString()) }
    }

    private fun caveatsDialog(activity: MainActivity) =
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<AddWpa3SsidWithCaveatsNetworkRecommendationDialog>()
            ?.firstOrNull()?.takeIf { it.dialog?.isShowing == true }

    @Test
    fun noThanksClosesTheCaveatsRecommendationForGood() {
        val login = Json.parseToJsonElement(
            call("POST", "login", """{"email":"alex.morgan@home.example","password":"Home-Wifi-2024"}""")
        ).jsonObject
        token = login["id"]!!.jsonPrimitive.content
        val customerId = login["userId"]!!.jsonPrimitive.content
        location = "$customerId/locations/" + Json.parseToJsonElement(call("GET", "$customerId/locations"))
            .jsonArray.first().jsonObject["id"]!!.jsonPrimitive.content
        // Snapshot stored in the field before the forcing PUT, so the After method can restore it
        // from here on.
        wpa3 = Json.parseToJsonElement(call("GET", "$location/capabilities")).jsonObject["wpa3"]!!.jsonObject
        call("PUT", "$location/capabilities", JsonObject(mapOf("wpa3" to JsonObject(
            wpa3!! + ("networkRecommendation" to JsonArray(listOf(JsonPrimitive("addWpa3SsidWithCaveats"))))))).toString())

        val activity = SignedInStart.signInToHome()
        val dialog = SignedInStart.waitFor { caveatsDialog(activity) }
        assertNotNull("the home shows the WPA3-with-caveats recommendation", dialog)
        dialog!!.dialog!!.window!!.decorView
            .findViewById<android.view.View>(R.id.add_wpa3_caveats_network_recommendation_no_thanks)!!.performClick()
        assertNotNull("No thanks closes it", SignedInStart.waitFor { Unit.takeIf { caveatsDialog(activity) == null } })

        // Home asks for the recommendation again each time it opens: open it afresh, as the app's global home action does.
        val first = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Navigating home again is expected to bring up a HomeFragment other than the first one,
        // which the poll below tells apart by identity.
        activity.navHostFragment.navController.navigate(R.id.global_to_homeFragment)
        assertNotNull("home opens again", SignedInStart.waitFor {
            // A home counts as open once its section container has children; elvis binds tighter
            // than >, so a missing view counts as zero children.
            activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>()
                .firstOrNull { it !== first && it.view?.findViewById<android.view.ViewGroup>(R.id.home_fragment_section_container)?.childCount ?: 0 > 0 }
        })
        // Gives the new home 3,000 ms to show the dialog: the poll ends early if it appears, or
        // returns Unit once the deadline passes, and the null assertion then decides.
        val deadline = System.currentTimeMillis() + 3_000
        SignedInStart.waitFor { caveatsDialog(activity) ?: Unit.takeIf { System.currentTimeMillis() > deadline } }
        assertNull("the home opened again shows it no more", caveatsDialog(activity))
    }
}
