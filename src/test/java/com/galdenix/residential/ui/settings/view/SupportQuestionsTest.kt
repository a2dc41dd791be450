package com.galdenix.residential.ui.settings.view

import android.view.View
import android.webkit.WebView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Support questions: with the FAQ on in the partner's remote configuration, the Settings tab's FAQ row opens the support questions page at its configured address. */
@RunWith(RobolectricTestRunner::class)
class SupportQuestionsTest {

    /** Taps the settings row whose label is [label]: the row's card takes the click. */
    private fun tapCard(label: View?) {
        var view = label
        while (view != null && view.id != R.id.settings_feature_view) view = view.parent as? View
        view!!.findViewById<View>(R.id.setting_feature_card_view)!!.performClick()
    }

    @Test
    fun theFaqRowOpensTheSupportQuestionsPage() {
        val activity = SignedInStart.signInToHome()
        with(SignedInStart) { activity.openSettingsTab() }
        tapCard(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "FAQ") })

        val url = SignedInStart.waitFor { (activity.shown(R.id.support_questions_web_view) as? WebView)?.url?.ifEmpty { null } }
        println("Support questions page: $url")
        assertEquals("the support questions page opens at the configured address", "https://support.example/hc/questions", url)
    }
}
