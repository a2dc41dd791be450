package com.galdenix.residential.ui.personalinfo

import android.view.View
import android.widget.TextView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Creating a person (job E2): the People tab's add icon, "New person", a name (Next stays off without one); Next leads
 * to the new person's profile step, titled with the name (NewPersonProfileTest saves a profile there).
 */
@RunWith(RobolectricTestRunner::class)
class CreatePersonTest {

    @Test
    fun aNamedNewPersonGoesOnToTheProfileStep() {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in $thread"); error.printStackTrace() }
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        // The People list's app bar icon opens the add-person sheet.
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        val item = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!
        generateSequence(item) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val name = SignedInStart.waitFor { activity.shown(R.id.person_info_name_input) } as InputFieldView
        val next = activity.findViewById<View>(R.id.person_info_app_bar)!!.findViewById<TextView>(R.id.action_app_bar_save_button)!!
        SignedInStart.waitFor { Unit }
        assertEquals("the app bar's action reads Next", "Next", next.text.toString())
        assertFalse("with no name, Next is off", next.isEnabled)
        name.text = "Robin"
        assertNotNull("a name turns Next on", SignedInStart.waitFor { next.takeIf { it.isEnabled } })
        next.performClick()
        assertNotNull("the profile step follows, titled with the name", SignedInStart.waitFor {
            activity.shown(R.id.device_profile_app_bar)?.takeIf { bar -> SignedInStart.texts(bar).any { "Robin" in it } }
        })
    }
}
