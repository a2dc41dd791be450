package com.galdenix.residential.ui.account

import android.view.View
import android.webkit.WebView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account page: with account management on, the Settings tab's Account row opens the account's web page, signed in by the code the cloud hands out. */
@RunWith(RobolectricTestRunner::class)
class AccountPageTest {

    /** Taps the settings card whose label is [label]: the card's own view takes the click (the row around it does nothing). */
    private fun tapCard(label: View?) {
        var view = label
        while (view != null && view.id != R.id.settings_feature_view) view = view.parent as? View
        view!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
    }

    @Test
    fun theAccountRowOpensTheAccountPage() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tapCard(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Account") })

        val url = SignedInStart.waitFor { (activity.shown(R.id.account_web_view) as? WebView)?.url?.ifEmpty { null } }
        println("Account page: $url")
        assertEquals("the account page opens at the address the cloud authorizes",
            "https://account.example/authorize?state=1&code=4c1b7e2a9d&publicBaseUrl=https://account.example", url)
    }
}
