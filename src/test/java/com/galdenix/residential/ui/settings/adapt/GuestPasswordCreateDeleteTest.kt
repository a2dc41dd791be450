package com.galdenix.residential.ui.settings.adapt

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.di8.ResidentialComponent
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * A guest key made and deleted: on the Wi-Fi page, the access zones' guest tab opens the guest password screen
 * for a new key; saved with a guest name, the cloud holds it in a guest zone of that name and the guest tab lists it.
 * Its row's more button opens its control sheet, whose delete, once confirmed, removes the guest zone again.
 */
@RunWith(RobolectricTestRunner::class)
class GuestPasswordCreateDeleteTest {

    private val component
        get() = (RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent

    @Test
    fun aNewGuestKeyIsKeptThenDeleted() {
        val activity = SignedInStart.signInToHome()
        WifiPage.open(activity)
        SignedInStart.waitFor { activity.findViewById<TabLayout>(R.id.adapt_access_zone_settings_tab_layout)?.takeIf { it.isShown } }!!
            .getTabAt(1)!!.select()
        activity.findViewById<View>(R.id.adapt_access_zone_settings_new_password).performClick()

        val name = SignedInStart.waitFor { activity.shown(R.id.guest_password_edit_guest_name_input) as? InputFieldView }!!
        name.text = "Visitors"
        (activity.findViewById<View>(R.id.guest_password_edit_wifi_password_input) as InputFieldView).text = "Visitors-Key-2025"
        val bar = activity.findViewById<View>(R.id.guest_password_action_bar)
        SignedInStart.waitFor { bar.findViewById<View>(R.id.action_app_bar_save_button)?.takeIf { it.isEnabled } }!!.performClick()
        SignedInStart.waitFor { if (activity.shown(R.id.guest_password_edit_guest_name_input) == null) true else null }!!
        val zone = SignedInStart.waitFor { guestZones().firstOrNull { zone -> zone.keys.any { it.encryptionKey == "Visitors-Key-2025" } } }
        println("Guest zones after saving: ${guestZones().map { it.description to it.keys.map { key -> key.encryptionKey } }}")

        WifiPage.openKeySheet(activity, 1, "Visitors")
        var row: View = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Delete password") } }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val confirm = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val left = SignedInStart.waitFor { guestZones().takeIf { it.isEmpty() } }

        assertEquals("the cloud keeps the new key in a guest zone named after the guest", "Visitors", zone!!.description)
        assertNotNull("deleting the guest key removes its zone", left)
    }

    /** The location's guest zones as the app reads them from the cloud. */
    private fun guestZones() = runBlocking { component.wifiPasswordRepositoryProvider.get().wifiPasswordData() }.guestAccessZones
}
