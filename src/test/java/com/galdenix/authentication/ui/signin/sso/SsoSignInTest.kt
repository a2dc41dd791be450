package com.galdenix.authentication.ui.signin.sso

import android.webkit.ConsoleMessage
import app.auth5.AuthMethod
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import partner.PartnerStrategy
import wifi.deeplink.DeepLinkConfigProvider

/** Partner SSO sign-in: the launch screen's sign-in opens the partner's SSO page, whose result signs in. */
@RunWith(RobolectricTestRunner::class)
class SsoSignInTest {

    private val login = "https://api-gamma.prod.example/api/Customers/sso/partners/partner-sso-1/login"

    @Test
    fun thePartnersSsoPageSignsIn() {
        // A partner that signs in by SSO (the flavour's partner does not).
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent
        val flavour = component.deepLinkConfigProvider.get().config
        val partner = object : PartnerStrategy() {
            override val linkTypes = flavour.linkTypes
            override val authenticationConfigs = listOf<AuthMethod>(AuthMethod.Sso("partner-sso-1"))
        }
        component.deepLinkConfigProvider = Provider { DeepLinkConfigProvider { partner } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        // The SSO screen loads the partner's page that the cloud names.
        val webView = waitFor { (activity.shown(R.id.sso_sign_in_web_view) as? SsoSignInView)?.takeIf { it.url != null } }
            ?: error("SSO page not opened")
        assertEquals("https://sso.example/partners/partner-sso-1/sign-in", webView.url)

        // The partner's page ends at the cloud, which answers the session; the web view hands that page's body on.
        val session = (URL(login).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("{}".toByteArray()) }
            inputStream.use { it.readBytes().decodeToString() }
        }
        webView.signInEventListenerWebChromeClient.onConsoleMessage(ConsoleMessage(session, "", 0, ConsoleMessage.MessageLevel.LOG))

        val locationId = waitFor {
            runBlocking { component.locationRepositoryProvider.get().currentLocationId() }.ifEmpty { null }
        }
        assertEquals("65a1f0c2d4e5f60718293a50", locationId)
        waitFor { activity.shown(R.id.home_fragment_section_container) } ?: error("home not shown after sign-in")
    }
}
