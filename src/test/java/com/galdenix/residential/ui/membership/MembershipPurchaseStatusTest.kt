package com.galdenix.residential.ui.membership

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Purchase status and details of the first membership purchase: the result dialogs the purchase screens show. */
@RunWith(RobolectricTestRunner::class)
class MembershipPurchaseStatusTest {

    /** The store's product of the cloud's rate plan "membership-monthly-2024". */
    private val sku = "membership_monthly_2024_prod"

    @After
    fun forgetStoreAndSwitch() {
        // Drops every offer and open flow so the next test starts with nothing on sale.
        BillingStandIn.reset()
        val config = FirebaseRemoteConfig.getInstance()
        // Writes back every current value except the two switches that signInWithSubscription
        // added.
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } - "get_subscription_enabled" - "monthly_subscription_terms_of_sale_link")
    }

    /**
     * No offer is made here, so the store has nothing that matches the plan.
     */
    @Test
    fun aPlanTheStoreDoesNotSellShowsTheDetailsError() {
        val activity = openInitialMembership()
        val dialog = waitLong {
            // The dialog may list several texts; only the one that starts with the error sentence
            // counts.
            dialogTexts(activity, "MEMBERSHIP_SUBSCRIPTION_DETAIL_ERROR_REQUEST_TAG")
                ?.firstOrNull { it.startsWith("We couldn't load your membership.") }
        }
        assertNotNull("the payment page says the membership's details could not be loaded", dialog)
    }

    @Test
    fun anAcknowledgedPurchaseShowsTheWelcome() {
        BillingStandIn.offer(sku, "Membership", "$9.99", 9_990_000, "USD", "P1M")
        val activity = openInitialMembership()
        // The title shows the store's price only once the offer has loaded, so the screen is ready
        // to buy.
        SignedInStart.waitFor {
            (activity.shown(R.id.initial_membership_payment_detail_title) as? TextView)?.takeIf { "$9.99" in it.text }
        }
        // The terms can be agreed to once they show their link to the terms of sale.
        SignedInStart.waitFor {
            (activity.shown(R.id.subscription_terms_of_sale_description_view) as? TextView)?.text
                ?.let { it as? android.text.Spanned }?.takeIf { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).isNotEmpty() }
        }
        // The terms are agreed to before Next is tapped.
        activity.shown(R.id.membership_initial_subscription_terms_view)!!.performClick()
        activity.shown(R.id.membership_initial_subscription_next_button)!!.performClick()
        // Buying waits until the Next tap has opened the flow, so the purchase answers that flow.
        SignedInStart.waitFor { BillingStandIn.flowOpen.takeIf { it } }
        BillingStandIn.buy(sku)
        val welcome = waitLong {
            dialogTexts(activity, "MEMBERSHIP_PURCHASE_STATUS_DIALOG_TAG")?.takeIf { "Welcome aboard!" in it }
        }
        assertNotNull("the status dialog welcomes the new member", welcome)
    }

    @Test
    fun aBoughtRenewalShowsActivatingThenRenewed() {
        BillingStandIn.offer(sku, "Membership", "$9.99", 9_990_000, "USD", "P1M")
        val activity = signInWithSubscription()
        activity.navHostFragment.navController.navigate(R.id.expiredMembershipFragment)
        SignedInStart.waitFor {
            (activity.shown(R.id.membership_expired_subscribe_button) as? TextView)?.takeIf { "$9.99" in it.text }
        }!!.performClick()
        SignedInStart.waitFor { BillingStandIn.flowOpen.takeIf { it } }
        BillingStandIn.buy(sku)
        // The activating dialog is looked for first because it comes before the renewed status in
        // the same run.
        val activating = waitLong {
            dialogTexts(activity, "ACTIVATING_MEMBERSHIP_REQUEST_CODE")?.takeIf { "Activating your membership…" in it }
        }
        assertNotNull("the membership shows as activating while it is acknowledged", activating)
        // The renewed status is looked up under its own tag, not the one used for the first
        // purchase.
        val renewed = waitLong { dialogTexts(activity, "membershipPurchaseStatusDialogTag")?.takeIf { "Membership renewed" in it } }
        assertNotNull("then the status dialog says it is renewed", renewed)
    }

    private fun openInitialMembership(): MainActivity {
        val activity = signInWithSubscription()
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_initialMembershipSubscriptionFragment)
        return activity
    }

    private fun signInWithSubscription(): MainActivity {
        val activity = SignedInStart.signInToHome()
        BillingStandIn.install()
        // The location's subscription is read from the cloud only with this remote switch on; the terms of sale
        // to agree to are a remote link too.
        val config = FirebaseRemoteConfig.getInstance()
        // These switches must be set before the refresh, or the subscription is not read from the
        // cloud.
        config.setDefaultsAsync(
            config.all.mapValues { it.value.asString() } + ("get_subscription_enabled" to "true") +
                ("monthly_subscription_terms_of_sale_link" to "https://www.membership-store.example/terms-of-sale")
        )
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent
        // Blocks until the subscription source has reloaded with the switches on.
        runBlocking { component.subscriptionSourceProvider.get().refresh() }
        return activity
    }

    /**
     * Gives null while no dialog with the tag exists or its window is not yet built, and waitLong
     * takes that as "not yet".
     */
    private fun dialogTexts(activity: MainActivity, tag: String): List<String>? =
        find(activity.supportFragmentManager, tag)?.dialog?.window?.decorView?.let(SignedInStart::texts)

    /**
     * Searches depth first, and a match in this manager wins before any child manager is searched.
     */
    private fun find(manager: FragmentManager, tag: String): DialogFragment? =
        (manager.findFragmentByTag(tag) as? DialogFragment)
            ?: manager.fragments.firstNotNullOfOrNull { fragment: Fragment -> find(fragment.childFragmentManager, tag) }

    /**
     * Polls for up to 60 s. Each round idles the main looper so posted UI work runs, checks the
     * result, then sleeps 50 ms, which makes at most about 1200 rounds. It gives null on timeout,
     * which the caller's assert then reports.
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
