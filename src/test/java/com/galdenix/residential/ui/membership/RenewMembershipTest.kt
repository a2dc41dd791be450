package com.galdenix.residential.ui.membership

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.call
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Renewing an expired membership: the expired home's banner opens the renew screen, which offers the store's
 * subscription; the store answers unpaid (the user leaves it), so the home stays in basic mode. In the grace period the
 * banner manages the payment instead.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class RenewMembershipTest {

    /** The store's product of the cloud's rate plan "membership-monthly-2024". */
    private val sku = "membership_monthly_2024_prod"
    private val config = FirebaseRemoteConfig.getInstance()
    private var appDefaults: Map<String, String> = emptyMap()

    /** The subscription's status as the cloud held it before the test (restored after). */
    private var heldStatus: String? = null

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

    /** The test's own write: the location's membership lapsed to basic mode, as the cloud reports an expired one. */
    private fun expireMembership() {
        val (token, location) = session()
        heldStatus = Json.parseToJsonElement(call("GET", "$location/subscription", null, token)).jsonObject["status"]!!.jsonPrimitive.content
        call("PUT", "$location/subscription", """{"status":"basic"}""", token)
    }

    /** The test's own write: the cloud reports the location's membership in its grace period, begun now. */
    private fun startGracePeriod() {
        val (token, location) = session()
        heldStatus = Json.parseToJsonElement(call("GET", "$location/subscription", null, token)).jsonObject["status"]!!.jsonPrimitive.content
        call("PUT", "$location/subscription", """{"gracePeriod":true,"gracePeriodStartDate":"${java.time.Instant.now()}"}""", token)
    }

    @After
    fun forgetStoreAndSwitch() {
        heldStatus?.let { status ->
            val (token, location) = session()
            call("PUT", "$location/subscription", """{"status":"$status","gracePeriod":false,"gracePeriodStartDate":null}""", token)
        }
        BillingStandIn.reset()
        config.setDefaultsAsync(appDefaults)
    }

    @Test
    fun theExpiredBannerOpensTheRenewScreenAndAnUnpaidRenewalLeavesBasicMode() {
        // The location's subscription is read from the cloud only with this remote switch on.
        SignedInStart.waitFor { config.all.takeIf { it.isNotEmpty() } }
        appDefaults = config.all.mapValues { it.value.asString() }
        val switches = appDefaults + ("get_subscription_enabled" to "true")
        config.setDefaultsAsync(switches)
        expireMembership()
        val activity = SignedInStart.signInToHome()
        // The app loads its own defaults in the background as it starts: the switches are set again once it has.
        config.setDefaultsAsync(switches)
        BillingStandIn.install()
        BillingStandIn.offer(sku, "Membership", "$9.99", 9_990_000, "USD", "P1M")
        runBlocking { component().subscriptionSourceProvider.get().refresh() }

        val renewNow = waitLong {
            (activity.shown(R.id.renew_membership_renew_now_action) as? TextView)?.takeIf { it.text == "Renew now" }
        }
        assertNotNull("the expired home offers to renew", renewNow)
        renewNow!!.performClick()

        val subscribe = waitLong {
            (activity.shown(R.id.renew_membership_subscribe_button) as? TextView)?.takeIf { "$9.99" in it.text }
        }
        assertNotNull("the renew screen offers the store's subscription", subscribe)
        subscribe!!.performClick()
        assertNotNull("subscribing opens the store's purchase flow", waitLong { BillingStandIn.flowOpen.takeIf { it } })

        // The store answers unpaid: the user leaves its purchase screen without buying. The renew screen has closed back
        // to home, no purchase status follows, nothing is acknowledged and the cloud still holds the lapsed membership.
        BillingStandIn.cancel()
        val home = waitLong {
            activity.shown(R.id.home_fragment_section_container)?.takeIf { activity.shown(R.id.renew_membership_subscribe_button) == null }
        }
        assertNotNull("the renew screen has closed back to home", home)
        val renewed = SignedInStart.waitFor {
            listOf("Membership renewed", "Welcome aboard!", "Activating your membership…")
                .firstOrNull { text -> dialogs(activity.supportFragmentManager).any { it.dialog?.window?.decorView?.let { root -> SignedInStart.find(root, text) } != null } }
        }
        assertNull("no purchase status shows", renewed)
        assertTrue("nothing was acknowledged", BillingStandIn.acknowledged.isEmpty())
        val (token, location) = session()
        val status = Json.parseToJsonElement(call("GET", "$location/subscription", null, token)).jsonObject["status"]!!.jsonPrimitive.content
        assertEquals("the cloud still holds the membership as lapsed", "basic", status)
    }

    @Test
    fun theGracePeriodBannerOpensThePaymentMethods() {
        SignedInStart.waitFor { config.all.takeIf { it.isNotEmpty() } }
        appDefaults = config.all.mapValues { it.value.asString() }
        val switches = appDefaults + ("get_subscription_enabled" to "true") + ("membership_grace_period_days" to "7")
        config.setDefaultsAsync(switches)
        startGracePeriod()
        val activity = SignedInStart.signInToHome()
        config.setDefaultsAsync(switches)
        runBlocking { component().subscriptionSourceProvider.get().refresh() }

        val action = activity.getString(R.string.membership_renewal_grace_period_action)
        val managePayment = waitLong {
            (activity.shown(R.id.renew_membership_renew_now_action) as? TextView)?.takeIf { it.text == action }
        }
        assertNotNull("the home in its grace period offers to manage the payment", managePayment)
        managePayment!!.performClick()
        val opened = waitLong { shadowOf(activity).nextStartedActivity }
        assertEquals("the store's payment methods open", "https://play.google.com/store/paymentmethods", opened?.data?.toString())
    }

    /** The dialogs shown, at any depth of the activity's fragments. */
    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    private fun <T> waitLong(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
