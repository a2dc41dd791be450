package com.galdenix.authentication.ui.signin

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import app.di8.ResidentialComponent
import com.auth0.android.provider.AuthenticationActivity
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Global-auth sign-in: an e-mail with no legacy login opens the global sign-in page; its redirect signs in. */
@RunWith(RobolectricTestRunner::class)
class GlobalAuthSignInTest {

    @Test
    fun anEmailWithoutLegacyLoginSignsInThroughTheGlobalSignInPage() {
        // The device's browser (without Custom Tabs), which the web login opens the page in.
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        (waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView).text =
            "alex.morgan@global.home.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()

        // The cloud offers this e-mail no legacy login: the global sign-in page opens, for that e-mail.
        val opened = waitFor {
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == AuthenticationActivity::class.java.name }
        } ?: error("global sign-in not opened")
        val page = opened.getParcelableExtra<Uri>("com.auth0.android.EXTRA_AUTHORIZE_URI")!!
        assertEquals("alex.morgan@global.home.example", page.getQueryParameter("login_hint"))
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, opened).setup()

        // The user signs in on the page, which sends the browser back to the app with a code; the OS delivers it.
        val redirect = (URL(page.toString()).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        login.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).resume()

        // The app traded the code for the account's tokens and customer: its location is selected and home opens.
        val component = (app as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent
        val locationId = waitFor {
            runBlocking { component.locationRepositoryProvider.get().currentLocationId() }.ifEmpty { null }
        }
        assertEquals("65a1f0c2d4e5f60718293a50", locationId)
        waitFor { activity.shown(R.id.home_fragment_section_container) } ?: error("home not shown after sign-in")
    }
}
