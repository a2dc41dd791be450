/*
 * Creates a second home named "Beach house" from the Settings tab's locations screen. It then
 * switches back to "Home" and deletes the new home, checking the screen's cards after each step.
 * currentName returns the current card's title only once it equals the expected name. otherCard
 * finds the laid-out card that holds a name in the list of other homes, and tap clicks the nearest
 * clickable ancestor. The steps depend on their order: deleting needs "Home" to be current again
 * and the new home to be listed among the others.
 */
package com.galdenix.residential.ui.location.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Creating a second home and deleting it again, from the Settings tab's location card. */
@RunWith(RobolectricTestRunner::class)
class CreateDeleteLocationTest {

    /**
     * Walks from the given view up through its parents to the first one with a click listener; a
     * null start or no clickable ancestor fails at the !!.
     */
    private fun tap(shown: View?) {
        var view = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Opens the locations screen from the Settings tab. */
    private fun openLocations(activity: MainActivity) {
        // Navigating to the settings graph each time starts from the Settings screen, whatever
        // screen is current.
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        // Waits until the location card shows some text, so the tap lands on a filled card.
        tap(SignedInStart.waitFor { activity.shown(R.id.settings_user_location_card)?.takeIf { SignedInStart.texts(it).isNotEmpty() } })
    }

    /** The name on the current-location card, once it is [name]. */
    private fun currentName(activity: MainActivity, name: String): String? = SignedInStart.waitFor {
        activity.shown(R.id.locations_current_location_card)?.findViewById<TextView>(R.id.location_title_label)
            ?.text?.toString()?.takeIf { it == name }
    }

    /** The card of [name] in the list of the other homes, once it is laid out. */
    private fun otherCard(activity: MainActivity, name: String): View? = SignedInStart.waitFor {
        (activity.shown(R.id.locations_list_item) as RecyclerView?)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { SignedInStart.find(it, name) != null }
        }
    }

    /**
     * Does not wait, unlike the helpers above: a list that is absent or hidden gives an empty
     * list.
     */
    private fun otherNames(activity: MainActivity): List<String> =
        (activity.shown(R.id.locations_list_item) as RecyclerView?)?.let { SignedInStart.texts(it) } ?: emptyList()

    @Test
    fun aNewHomeIsCreatedThenDeleted() {
        val activity = SignedInStart.signInToHome()
        openLocations(activity)
        assertEquals("the locations screen shows the home", "Home", currentName(activity, "Home"))

        // Create: the new-home card, then its name.
        tap(SignedInStart.waitFor { activity.shown(R.id.locations_setup_new_location_card)?.takeIf { "Create a new home" in SignedInStart.texts(it) } })
        (SignedInStart.waitFor { activity.shown(R.id.setup_location_name_input) } as InputFieldView).text = "Beach house"
        // Submitting the name creates the home; the waits below follow the app as it leaves this
        // screen.
        activity.shown(R.id.setup_location_name_next_button)!!.performClick()
        // The app goes back to its start, on the new home.
        SignedInStart.waitFor { activity.navHostFragment.navController.currentDestination?.id?.takeIf { it != R.id.setupLocationNameFragment } }
        // After the name screen the app passes through its launch screen; waiting until it is past
        // that means openLocations starts on the restarted app.
        SignedInStart.waitFor { activity.navHostFragment.navController.currentDestination?.id?.takeIf { it != R.id.launchFragment } }
        println("After creating: " + activity.navHostFragment.navController.currentDestination?.label)

        openLocations(activity)
        assertEquals("the new home, read back from the cloud, is the current one", "Beach house", currentName(activity, "Beach house"))
        // Back to the first home, from the list of the others.
        tap(otherCard(activity, "Home")!!.findViewById(R.id.location_card_view))
        // Home's sections showing marks the switch back to the first home as done.
        SignedInStart.waitFor { activity.shown(R.id.home_fragment_section_container) }

        // Delete: the new home's menu, then the confirmation.
        openLocations(activity)
        assertEquals("the first home is current again", "Home", currentName(activity, "Home"))
        otherCard(activity, "Beach house")!!.findViewById<View>(R.id.location_overflow_action_view).performClick()
        tap(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Delete this home") } })
        // The latest dialog may still be the menu sheet, so only a shown dialog that has a right
        // action button is taken as the confirmation.
        val dialog = SignedInStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.material_dialog_right_action) != null } }
        assertNotNull("the deletion is confirmed first", dialog?.let { SignedInStart.find(it.window!!.decorView, "Delete this home?") })
        val delete = dialog!!.findViewById<TextView>(R.id.material_dialog_right_action)
        // Lowercasing makes the check ignore the letter case of the button's label.
        assertEquals("delete home", delete.text.toString().lowercase())
        delete.performClick()
        // The wait returns Unit only when both hold: "Beach house" is gone from the other homes
        // and "Home" is current. Otherwise it returns null and the equality fails.
        assertEquals("the new home is gone from the list", Unit,
            SignedInStart.waitFor { Unit.takeIf { "Beach house" !in otherNames(activity) && currentName(activity, "Home") != null } })
    }
}
