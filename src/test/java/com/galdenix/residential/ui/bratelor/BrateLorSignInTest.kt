/*
 * Signs in through the launch screen's partner button under Robolectric. A fake plugin provider
 * and a partner with the authentication feature are both put in place before the activity is
 * built. The test then finds the account page among the started intents and feeds back the
 * redirect that page would send, with its values encrypted under the request's state. It ends by
 * waiting for a selected location and the home section.
 */
package com.galdenix.residential.ui.bratelor

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.util.Base64
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import partner.PartnerStrategy
import partnerfeature.BrateLorCapability
import wifi.deeplink.DeepLinkConfigProvider

/** SmartThings sign-in: the launch screen's SmartThings button, the Samsung account's redirect, signed in. */
@RunWith(RobolectricTestRunner::class)
class BrateLorSignInTest {

    /** The SmartThings app's plugin on the device (what the hub detector asks for). */
    class PluginInfo : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets an empty cursor whose only column is plugin; insert, delete and update
         * change nothing and report null or zero rows.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("plugin"))
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** What the Samsung account's page does to the values it sends back: encrypted with the request's state. */
    private fun encrypt(value: String, key: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The AES key is the first 16 bytes of the SHA-256 digest of the key string, so AES-128;
        // URL-safe Base64 without wrapping keeps the result usable as a query parameter.
        val secret = MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secret, 0, 16, "AES"), IvParameterSpec(ByteArray(16)))
        return Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.NO_WRAP or Base64.URL_SAFE)
    }

    @Test
    fun smartThingsButtonSignsInWithTheSamsungAccount() {
        // Registered before the activity is built, so the lookup made during launch already finds
        // this authority.
        Robolectric.setupContentProvider(PluginInfo::class.java, "com.samsung.android.pluginplatform.PluginInfoProvider")
        // A partner whose configuration switches Samsung authentication on (the flavour's partner does not).
        val component = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent
        // Link types and authentication configs come from the flavour, so only the feature list
        // differs.
        val flavour = component.deepLinkConfigProvider.get().config
        val partner = object : PartnerStrategy() {
            override val linkTypes = flavour.linkTypes
            override val authenticationConfigs = flavour.authenticationConfigs
            override val features = listOf(BrateLorCapability.SamsungAuthentication)
        }
        // Swapped before the activity is built below, so the launch screen reads this partner's
        // configuration.
        component.deepLinkConfigProvider = Provider { DeepLinkConfigProvider { partner } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_setup_button_with_smart_things) }!!.performClick()
        waitFor { activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.brateLorAuthenticationFragment } }
            ?: error("SmartThings sign-in not opened")
        // Drains the started intents in order until none is left and keeps the first whose data
        // has the account host; first throws if there is none.
        val page = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.data }
            .first { it.host == "auth2.samsungosp.com" }

        // The account's page redirects back to the app with the authorization code, as the browser would.
        val state = page.getQueryParameter("state")!!
        // Only result stays plain; the state, code and server address go back encrypted under the
        // request's own state.
        val redirect = Uri.parse("sasdk://${activity.packageName}").buildUpon()
            .appendQueryParameter("state", encrypt(state, state))
            .appendQueryParameter("code", encrypt("samsung-code-1", state))
            .appendQueryParameter("auth_server_url", encrypt("https://eu-auth2.samsungosp.com", state))
            .appendQueryParameter("result", "true").build()
        Robolectric.buildActivity(ResponseReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).create()

        // The cloud traded the code for a session: the account's location is selected and home opens.
        val locationId = waitFor {
            // An empty id means no location yet, so it becomes null and the wait goes on.
            runBlocking { component.locationRepositoryProvider.get().currentLocationId() }.ifEmpty { null }
        }
        assertEquals("65a1f0c2d4e5f60718293a50", locationId)
        waitFor { activity.shown(R.id.home_fragment_section_container) } ?: error("home not shown after sign-in")
    }
}
