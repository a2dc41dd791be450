package com.galdenix.residential.ui.location.view

import android.view.View
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Renaming the home: opened from the Settings tab's location card, renamed through the location's menu. */
@RunWith(RobolectricTestRunner::class)
class RenameLocationTest {

    private fun tap(shown: View?) {
        var view = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** The name the locations screen shows on its current-location card, once it shows one. */
    private fun currentName(activity: MainActivity, name: String): String? = SignedInStart.waitFor {
        activity.shown(R.id.locations_current_location_card)?.findViewById<android.widget.TextView>(R.id.location_title_label)
            ?.text?.toString()?.takeIf { it == name }
    }

    /** Renames the current location through its menu and the name dialog. */
    private fun rename(activity: MainActivity, name: String) {
        activity.shown(R.id.locations_current_location_card)!!.findViewById<View>(R.id.location_overflow_action_view)!!.performClick()
        tap(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Rename home") } })
        val dialog = SignedInStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.material_input_dialog_input) != null } }!!
        dialog.findViewById<InputFieldView>(R.id.material_input_dialog_input)!!.text = name
        dialog.findViewById<View>(R.id.material_dialog_right_action)!!.performClick()
    }

    @Test
    fun theHomeIsRenamedFromItsMenu() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tap(SignedInStart.waitFor { activity.shown(R.id.settings_user_location_card)?.takeIf { "Home" in SignedInStart.texts(it) } })
        assertEquals("the locations screen shows the home", "Home", currentName(activity, "Home"))

        rename(activity, "Beach house")
        assertEquals("the new name is read back from the cloud", "Beach house", currentName(activity, "Beach house"))
        // The cloud stand-in serves other tests too: the old name is put back the same way.
        rename(activity, "Home")
        assertEquals("the old name is back", "Home", currentName(activity, "Home"))
    }
}
