package com.galdenix.residential.ui.home.widgets

import android.content.Intent
import com.galdenix.residential.ui.home.HomeFragment
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Contact support from home: the home's support button opens the sheet of the support methods the partner's
 * remote configuration enables, and "Email us" writes to the configured address.
 */
@RunWith(RobolectricTestRunner::class)
class ContactSupportSheetTest {

    /** The partner's configuration: e-mail and phone support only (the seed gives their address and number). */
    private fun configureSupportByEmailAndPhone() =
        SignedInStart.remoteSettings(mapOf("support_methods" to """{"contact_us_enabled":true,"call_us_enabled":true}"""))

    @After
    fun restoreDefaults() = SignedInStart.remoteSettings()

    /** The sheet the home screen shows over itself. */
    private fun MainActivity.contactSupportSheet(): ContactSupportActionSheet? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<ContactSupportActionSheet>()?.firstOrNull()

    @Test
    fun theSupportButtonListsTheConfiguredMethodsAndEmailUsWritesToSupport() {
        configureSupportByEmailAndPhone()
        val activity = SignedInStart.signInToHome()
        SignedInStart.waitFor { activity.shown(R.id.contact_support_floating_button) }!!.performClick()
        val sheet = SignedInStart.waitFor {
            activity.contactSupportSheet()?.dialog?.window?.decorView?.takeIf { "Email us" in SignedInStart.texts(it) }
        }
        val shown = sheet?.let { SignedInStart.texts(it) }
        println("Contact support sheet: $shown")
        assertTrue("the sheet lists e-mail and phone support only", shown != null &&
            "Contact support" in shown && "Call us" in shown && "Chat with us" !in shown && "Community forum" !in shown)
        SignedInStart.find(sheet!!, "Email us")!!.let { text -> generateSequence(text) { it.parent as? android.view.View } }
            .first { it.hasOnClickListeners() }.performClick()
        val mail = SignedInStart.waitFor { shadowOf(activity).nextStartedActivity }
        assertNotNull("Email us opens the mail app", mail)
        assertEquals(Intent.ACTION_SENDTO, mail!!.action)
        assertEquals("mailto:help@home.example", mail.dataString)
    }
}
