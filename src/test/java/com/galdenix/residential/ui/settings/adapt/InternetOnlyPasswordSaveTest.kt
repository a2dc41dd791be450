package com.galdenix.residential.ui.settings.adapt

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Changing the internet-only key: the internet-only password screen, opened from the control sheet of the
 * Wi-Fi page's internet-only key row, shows the key, saves a new one after its confirmation and, opened again, holds it.
 * The test then saves the seeded key back.
 */
@RunWith(RobolectricTestRunner::class)
class InternetOnlyPasswordSaveTest {

    @Test
    fun aSavedInternetOnlyKeyIsReadBack() {
        val activity = SignedInStart.signInToHome()
        WifiPage.open(activity)
        val shown = openInternetOnlyPassword(activity)
        val seeded = shown.text
        save(activity, shown, "Morgan-Online-2025")
        val input = openInternetOnlyPassword(activity)
        val saved = input.text
        println("Internet-only password screen after saving: ${SignedInStart.texts(activity.window.decorView)}")
        save(activity, input, "Morgan-Online-2024")
        assertEquals("the internet-only password screen shows the current key", "Morgan-Online-2024", seeded)
        assertEquals("opened again, it holds the saved key", "Morgan-Online-2025", saved)
    }

    /** Opens the internet-only key's sheet from its Wi-Fi page row, then its edit row; returns the key field once filled. */
    private fun openInternetOnlyPassword(activity: MainActivity): InputFieldView {
        WifiPage.openKeySheet(activity, 2)
        var row: View = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Edit password") } }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return SignedInStart.waitFor {
            (activity.findViewById<View>(R.id.internet_only_password_wifi_password_input) as? InputFieldView)
                ?.takeIf { it.isShown && it.text.isNotEmpty() }
        }!!
    }

    /** Types the key, taps save, accepts the confirmation and waits until the screen has closed. */
    private fun save(activity: MainActivity, input: InputFieldView, key: String) {
        input.text = key
        val bar = activity.findViewById<View>(R.id.internet_only_password_action_bar)
        SignedInStart.waitFor { bar.findViewById<View>(R.id.action_app_bar_save_button)?.takeIf { it.isEnabled } }!!.performClick()
        val confirm = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedInStart.waitFor { if (activity.findViewById<View>(R.id.internet_only_password_wifi_password_input)?.isShown == true) null else true }!!
    }
}
