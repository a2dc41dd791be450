/*
 * Covers three membership flows that share one sign-in helper, which installs BillingStandIn, sets
 * the remote switches and refreshes the cloud subscription. The first test opens the purchase flow
 * and cancels it, then checks the incomplete-payment dialog and that its action leaves the screen.
 * The second moves the first membership's pager to its second page. The third checks the renew
 * screen's benefit page and that its learn-more link starts a view intent for the configured link.
 * Dialogs are searched for through nested fragment managers, and the long wait idles the main
 * looper so the store's answers arrive.
 */
package com.galdenix.residential.ui.membership

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The membership pages no other test shows: a first purchase left unpaid in the store (the incomplete-payment dialog)
 * and a benefit page of the first membership, and the renew screen's benefit page with its learn-more link.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipPagesTest {

    /** The store's product of the cloud's rate plan "membership-monthly-2024". */
    private val sku = "membership_monthly_2024_prod"
    private val renewalLink = "https://www.membership-store.example/renewal-and-payments"
    /**
     * Every remote key a test here may set; all of them are removed again after each test.
     */
    private val remoteKeys = listOf(
        "get_subscription_enabled", "monthly_subscription_terms_of_sale_link", "subscription_renewal_and_payments"
    )

    @After
    fun forgetStoreAndSwitch() {
        BillingStandIn.reset()
        val config = FirebaseRemoteConfig.getInstance()
        // Subtracting the set drops all three keys at once, whether or not the test set them.
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } - remoteKeys.toSet())
    }

    @Test
    fun leavingTheStoreUnpaidShowsTheIncompletePayment() {
        BillingStandIn.offer(sku, "Membership", "$9.99", 9_990_000, "USD", "P1M")
        val activity = signInWithSubscription()
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_initialMembershipSubscriptionFragment)
        SignedInStart.waitFor {
            (activity.shown(R.id.initial_membership_payment_detail_title) as? TextView)?.takeIf { "$9.99" in it.text }
        }
        // The terms can be agreed to once they show their link to the terms of sale.
        SignedInStart.waitFor {
            (activity.shown(R.id.subscription_terms_of_sale_description_view) as? TextView)?.text
                ?.let { it as? android.text.Spanned }?.takeIf { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).isNotEmpty() }
        }
        activity.shown(R.id.membership_initial_subscription_terms_view)!!.performClick()
        activity.shown(R.id.membership_initial_subscription_next_button)!!.performClick()
        // takeIf turns a false flag into null, so polling goes on until launchBillingFlow has run.
        assertNotNull("subscribing opens the store's purchase flow", waitLong { BillingStandIn.flowOpen.takeIf { it } })

        // The store answers unpaid: the user leaves its purchase screen without buying.
        BillingStandIn.cancel()
        val incomplete = waitLong {
            // The dialog is found by its fragment tag, and only the ending of each text is
            // matched.
            dialogTexts(activity, "MEMBERSHIP_INCOMPLETE_PAYMENT_DIALOG_TAG")?.firstOrNull { it.endsWith("payment is incomplete") }
        }
        assertNotNull("the screen says the membership's payment is incomplete", incomplete)
        // The primary action view is taken from the fragment's Dialog, where the dialog's content
        // lives.
        find(activity.supportFragmentManager, "MEMBERSHIP_INCOMPLETE_PAYMENT_DIALOG_TAG")!!.dialog!!
            .findViewById<android.view.View>(R.id.dialog_incomplete_payment_primary_action_view).performClick()
        assertNotNull("its action leaves the membership screen", waitLong {
            // Any destination other than the initial membership screen passes; which destination
            // the action leads to is not checked.
            activity.navHostFragment.navController.currentDestination?.takeIf { it.id != R.id.initialMembershipSubscriptionFragment }
        })
    }

    @Test
    fun theFirstMembershipShowsItsBenefitPages() {
        // No product is offered here, so the pages are checked without a store price.
        val activity = signInWithSubscription()
        activity.navHostFragment.navController.navigate(R.id.globalAction_to_initialMembershipSubscriptionFragment)
        val pager = SignedInStart.waitFor {
            (activity.shown(R.id.initial_membership_subscription_detail_pager) as? ViewPager)?.takeIf { (it.adapter?.count ?: 0) > 1 }
        }
        assertNotNull("the membership screen shows its pages", pager)
        // The user swipes from the payment page to the next one.
        pager!!.currentItem = 1
        // currentItem is set directly rather than by swiping, and the text "Adaptive Wi-Fi" is
        // looked for only while page 1 is selected.
        val benefit = waitLong { pager.takeIf { it.currentItem == 1 }?.let { SignedInStart.find(it, "Adaptive Wi-Fi") } }
        assertNotNull("the next page shows the Wi-Fi benefit", benefit)
    }

    @Test
    fun theRenewScreenShowsItsBenefitPageAndOpensItsLink() {
        BillingStandIn.offer(sku, "Membership", "$9.99", 9_990_000, "USD", "P1M")
        // The renew screen's benefit pages are those the remote configuration gives a learn-more link.
        val activity = signInWithSubscription("subscription_renewal_and_payments" to renewalLink)
        activity.navHostFragment.navController.navigate(R.id.main_to_renewMembershipFragment)

        // The page text can take several looper rounds to appear, so the long wait is used.
        val page = waitLong { activity.shown(R.id.renew_membership_view_pager)?.let { SignedInStart.find(it, "What happens without a membership") } }
        assertNotNull("the renew screen shows what happens without a membership", page)
        // Searched again from the pager, which is already shown, so no wait is needed.
        val more = SignedInStart.find(activity.shown(R.id.renew_membership_view_pager)!!, "Learn more about Basic mode")
        assertNotNull("the page offers to learn more", more)
        more!!.performClick()
        // Robolectric records the activities started from this activity; nextStartedActivity takes
        // the next recorded intent, or null when there is none.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("learning more opens the renewal and payments page", Intent.ACTION_VIEW, opened?.action)
        assertEquals(Uri.parse(renewalLink), opened.data)
    }

    /**
     * The extra remote pairs are added last, so a pair with a key already set here overrides it.
     */
    private fun signInWithSubscription(vararg remote: Pair<String, String>): MainActivity {
        val activity = SignedInStart.signInToHome()
        BillingStandIn.install()
        // The location's subscription is read from the cloud only with this remote switch on; the terms of sale
        // to agree to are a remote link too.
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(
            config.all.mapValues { it.value.asString() } + ("get_subscription_enabled" to "true") +
                ("monthly_subscription_terms_of_sale_link" to "https://www.membership-store.example/terms-of-sale") + remote
        )
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent
        // Refreshed after the defaults are set, so the subscription is read with the switch on.
        runBlocking { component.subscriptionSourceProvider.get().refresh() }
        return activity
    }

    /**
     * Collects the texts under the dialog window's decor view; null while no dialog with that tag
     * is showing.
     */
    private fun dialogTexts(activity: MainActivity, tag: String): List<String>? =
        find(activity.supportFragmentManager, tag)?.dialog?.window?.decorView?.let(SignedInStart::texts)

    /**
     * Checks this manager's tag first, then searches each fragment's child manager depth first.
     * Returns the first DialogFragment found, or null when none has the tag.
     */
    private fun find(manager: FragmentManager, tag: String): DialogFragment? =
        (manager.findFragmentByTag(tag) as? DialogFragment)
            ?: manager.fragments.firstNotNullOfOrNull { fragment: Fragment -> find(fragment.childFragmentManager, tag) }

    /**
     * Polls for up to 60 seconds: idles the main looper, checks what, then sleeps 50 ms, and
     * returns null when the time runs out.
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
