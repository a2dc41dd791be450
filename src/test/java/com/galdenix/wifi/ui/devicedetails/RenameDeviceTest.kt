package com.galdenix.wifi.ui.devicedetails

import android.view.KeyEvent
import androidx.core.os.bundleOf
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Renaming a device: the name saved in the app bar is the one the screen reads back from the cloud. */
@RunWith(RobolectricTestRunner::class)
class RenameDeviceTest {

    private val mac = bundleOf("macAddress" to "00:17:88:11:22:04")

    /** Opens the rename screen for the TV and waits for the name it reads from the cloud. */
    private fun open(activity: MainActivity): InputFieldView {
        activity.navHostFragment.navController.navigate(R.id.deviceDetailsActionSheet_to_UpdateDeviceNicknameFragment, mac)
        return SignedInStart.waitFor { (activity.shown(R.id.edit_device_name_input) as? InputFieldView)?.takeIf { it.text.isNotEmpty() } }!!
    }

    /** Types [name], saves with the app bar's save button and waits until the screen has gone back (it does once the cloud took the name). */
    private fun save(activity: MainActivity, input: InputFieldView, name: String) {
        input.text = name
        activity.shown(R.id.action_app_bar_save_button)!!.performClick()
        val controller = activity.navHostFragment.navController
        SignedInStart.waitFor { controller.currentDestination?.takeIf { it.id != R.id.updateDeviceNicknameFragment } }
            ?: error("the screen did not go back after saving")
    }

    @Test
    fun aRenamedDeviceKeepsItsNewName() {
        val activity = SignedInStart.signInToHome()
        val first = open(activity)
        val old = first.text
        save(activity, first, "TV room")
        val again = open(activity)
        assertEquals("the re-opened screen shows the saved name", "TV room", again.text)
        // The cloud stand-in serves other tests too: the old name is put back the same way.
        save(activity, again, old)
        assertEquals("the old name is back", old, open(activity).text)
    }

    @Test
    fun theNameFieldLeftAndTappedAgainTakesTypedKeys() {
        val activity = SignedInStart.signInToHome()
        val input = open(activity)
        val old = input.text
        val field = input.getTextInputEditText()
        field.performClick()
        // Leaving the field makes it read-only; tapping it again makes it editable.
        field.clearFocus()
        field.performClick()
        field.setSelection(field.length())
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S))
        assertEquals("the typed key is added to the name", old + "s", input.text)
    }
}
