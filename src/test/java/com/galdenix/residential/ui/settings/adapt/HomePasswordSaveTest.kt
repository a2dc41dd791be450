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
 * Saving a changed home key: the home password screen, opened from the control sheet of the Wi-Fi page's home
 * key row, saves a new key after its confirmation; opened again, it holds the new key. The test then saves the seeded
 * key back.
 */
@RunWith(RobolectricTestRunner::class)
class HomePasswordSaveTest {

    @Test
    fun aSavedHomeKeyIsReadBack() {
        val activity = SignedInStart.signInToHome()
        WifiPage.open(activity)
        save(activity, openHomePassword(activity), "Morgan-Home-2025")
        val input = openHomePassword(activity)
        val saved = input.text
        println("Home password screen after saving: ${SignedInStart.texts(activity.window.decorView)}")
        save(activity, input, "Morgan-Home-2024")
        assertEquals("the home password screen, opened again, holds the saved key", "Morgan-Home-2025", saved)
        assertEquals("the seeded key is saved back", "Morgan-Home-2024", openHomePassword(activity).text)
    }

    /** Opens the home key's sheet from its Wi-Fi page row, then its edit row; returns the key field once it is filled. */
    private fun openHomePassword(activity: MainActivity): InputFieldView {
        WifiPage.openKeySheet(activity, 0)
        var row: View = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Edit password") } }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return SignedInStart.waitFor {
            (activity.findViewById<View>(R.id.home_password_input) as? InputFieldView)?.takeIf { it.isShown && it.text.isNotEmpty() }
        }!!
    }

    /** Types the key, taps save, accepts the confirmation and waits until the screen has closed. */
    private fun save(activity: MainActivity, input: InputFieldView, key: String) {
        input.text = key
        val bar = activity.findViewById<View>(R.id.home_password_action_bar)
        SignedInStart.waitFor { bar.findViewById<View>(R.id.action_app_bar_save_button)?.takeIf { it.isEnabled } }!!.performClick()
        val confirm = SignedInStart.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedInStart.waitFor { if (activity.findViewById<View>(R.id.home_password_input)?.isShown == true) null else true }!!
    }
}
