package com.galdenix.residential.ui.node

import android.view.View
import android.widget.EditText
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Renaming a pod (job F2) from the Rename row of its details' action sheet: the pod's details, where saving goes back to, then show the new name. */
@RunWith(RobolectricTestRunner::class)
class RenamePodTest {

    private fun tap(shown: View?) {
        var view = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** On the shown details of the pod named [from], opens its menu's Rename row, types [to] and saves; the texts shown once the details come back with [to]. */
    private fun rename(activity: MainActivity, from: String, to: String): List<String>? {
        SignedInStart.waitFor { activity.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.nodeDetailsFragment } }
        SignedInStart.waitFor { activity.shown(R.id.node_details_card)?.takeIf { SignedInStart.find(activity.window.decorView, from) != null } }
        activity.findViewById<View>(R.id.node_details_collapsing_app_bar)!!
            .findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        tap(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Rename") } })
        val input = SignedInStart.waitFor { (activity.shown(R.id.rename_node_input_view) as? EditText)?.takeIf { it.text.toString() == from } }!!
        input.setText(to)
        activity.findViewById<View>(R.id.rename_node_save_view)!!.performClick()
        return SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView)
                .takeIf { activity.shown(R.id.rename_node_input_view) == null && activity.shown(R.id.node_details_card) != null && to in it }
        }
    }

    @Test
    fun aPodRenamedFromItsActionSheetShowsTheNewName() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.settings_nav_graph)
        tap(SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Bedroom") })
        val renamed = rename(activity, "Bedroom", "Guest room")
        println("After renaming: $renamed")
        // The cloud stand-in serves other tests too: the pod gets its seeded name back the same way.
        val restored = rename(activity, "Guest room", "Bedroom")
        assertNotNull("the pod's details show Guest room", renamed)
        assertNotNull("the pod's details show Bedroom again", restored)
    }
}
