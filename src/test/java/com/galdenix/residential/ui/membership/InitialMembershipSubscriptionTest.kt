/*
 * Drives a first purchase from start to end against BillingStandIn. It offers a monthly product,
 * signs in, installs the store, turns on the remote subscription settings and opens the initial
 * membership screen. The test agrees to the terms, starts the purchase, buys through
 * BillingStandIn and waits until the app acknowledges the purchase token. The @After step clears
 * the store and the two remote keys, so later tests start without them.
 */
package com.galdenix.residential.ui.membership

import android.os.Looper
import android.widget.TextView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first membership purchase: the store's price on the payment page, subscribing, acknowledging. */
@RunWith(RobolectricTestRunner::class)
class InitialMembershipSubscriptionTest {

    /** The store's product of the cloud's rate plan "membership-monthly-2024". */
    private val sku = "membership_monthly_2024_prod"

    @After
    fun forgetStoreAndSwitch() {
        // Clears the catalogue, the purchases, the acknowledgements and the open flow.
        BillingStandIn.reset()
        val config = FirebaseRemoteConfig.getInstance()
        // Sets the defaults to all current values minus the two keys this test added, so those
        // keys go back to unset.
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } - "get_subscription_enabled" - "monthly_subscription_terms_of_sale_link")
    }

    @Test
    fun thePaymentPageShowsTheStorePriceAndABoughtMembershipIsAcknowledged() {
        // 9_990_000 micros is 9.99 in the currency, matching the "$9.99" price string the page is
        // checked for.
        BillingStandIn.offer(sku, "Membership", "$9.99", 9_990_000, "USD", "P1M")
        val activity = openInitialMembership()

        val title = SignedInStart.waitFor {
            (activity.shown(R.id.initial_membership_payment_detail_title) as? TextView)?.takeIf { "$9.99" in it.text }
        }
        assertNotNull("the payment page shows the store's price", title)

        // The terms can be agreed to once they show their link to the terms of sale.
        SignedInStart.waitFor {
            (activity.shown(R.id.subscription_terms_of_sale_description_view) as? TextView)?.text
                ?.let { it as? android.text.Spanned }?.takeIf { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).isNotEmpty() }
        }
        activity.shown(R.id.membership_initial_subscription_terms_view)!!.performClick()
        activity.shown(R.id.membership_initial_subscription_next_button)!!.performClick()
        // takeIf turns a false flag into null, so the wait keeps polling until the flow is open.
        assertNotNull("subscribing opens the store's purchase flow", SignedInStart.waitFor { BillingStandIn.flowOpen.takeIf { it } })
        assertTrue("nothing is acknowledged before a purchase", BillingStandIn.acknowledged.isEmpty())

        val purchase = BillingStandIn.buy(sku)
        // Acknowledgement goes through several main-looper posts, so this uses the longer wait
        // that idles the looper itself.
        val acknowledged = waitLong { BillingStandIn.acknowledged.takeIf { it.isNotEmpty() } }
        assertEquals("the bought membership is acknowledged", listOf(purchase.purchaseToken), acknowledged)
    }

    private fun openInitialMembership(): MainActivity {
        val activity = SignedInStart.signInToHome()
        // Installed after sign-in, because install needs the running app's component, and before
        // the screen opens, so the screen queries this store.
        BillingStandIn.install()
        // The location's subscription is read from the cloud only with this remote switch on; the terms of sale
        // to agree to are a remote link too.
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(
            config.all.mapValues { it.value.asString() } + ("get_subscription_enabled" to "true") +
                ("monthly_subscription_terms_of_sale_link" to "https://www.membership-store.example/terms-of-sale")
        )
        // The cloud subscription is refreshed after the switch is set, so the read happens with
        // the switch on.
        runBlocking { component().subscriptionSourceProvider.get().refresh() }
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_initialMembershipSubscriptionFragment)
        return activity
    }

    /**
     * Polls for up to 60 seconds. Each 50 ms round runs every task posted to the main looper,
     * which is how BillingStandIn's answers are delivered, and then checks what.
     */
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
