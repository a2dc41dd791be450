package com.galdenix.residential.ui.personalinfo

import android.view.View
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Creating a person (job E2): the People tab's add icon, "New person", a name; saved to the cloud, it shows in the People list. */
@RunWith(RobolectricTestRunner::class)
class CreatePersonTest {

    @Test
    fun aNewPersonJoinsThePeopleList() {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in $thread"); error.printStackTrace() }
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        // The People list's app bar icon opens the add-person sheet.
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        val item = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!
        generateSequence(item) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        (SignedInStart.waitFor { activity.shown(R.id.person_info_name_input) } as InputFieldView).text = "Robin"
        // The app bar's navigation button saves the new person (the first commit's PersonInfoFragment.onMenuClicked).
        activity.shown(R.id.action_app_bar_navigation_button)!!.performClick()
        assertNotNull("the People list shows the new person", SignedInStart.waitFor {
            SignedInStart.texts(activity.window.decorView).takeIf { activity.shown(R.id.person_info_name_input) == null && "Robin" in it }
        })
    }
}
