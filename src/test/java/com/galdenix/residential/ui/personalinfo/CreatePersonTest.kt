/*
 * Drives the person-creation flow through Robolectric from the People tab, finding views by id or
 * shown text and waiting for each step before acting on it. A found text view often has no click
 * listener of its own, so each tap goes to its nearest ancestor that has one. The first test runs
 * the whole flow (name, profile, Done) and opens the new person's details; the second stops before
 * Next and checks that the picture swiped to stays selected after the name is typed. The @After
 * hook deletes every person named Robin, so a run that fails midway still leaves the cloud's
 * people as seeded; when the second test created no one, the filter finds nothing.
 */
package com.galdenix.residential.ui.personalinfo

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.galdenix.common.ui.avatar.AvatarSelectorView
import com.galdenix.common.ui.avatar.adapter.AvatarSelectorAdapter
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.ui.main.SignedInStart.component
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import person.domain.DeletePersonRequestDomainModel

/**
 * Creating a person: the People tab's add icon, "New person", a name (Next stays off without one); Next leads
 * to the new person's profile step, titled with the name (NewPersonProfileTest saves a profile there). Adult and Done
 * create the person; their card opens their details with no error dialog. The test removes its person again.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePersonTest {

    @After
    fun removeRobin() = runBlocking {
        // The repository comes from the same component the app uses.
        val repository = component().personRepositoryProvider.get()
        // NETWORK_ONLY reads the people from the cloud, not a cache that may not hold the new
        // person yet; every match is deleted, so duplicates from earlier runs go too.
        repository.people(CachePolicy.NETWORK_ONLY).filter { it.name == "Robin" }
            .forEach { repository.deletePerson(DeletePersonRequestDomainModel(it.personId)) }
    }

    @Test
    fun aNamedNewPersonIsCreatedAndTheirDetailsOpen() {
        // Prints any uncaught error with its thread, so a crash off the test thread shows in the
        // output; the handler stays set for the rest of the process.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in $thread"); error.printStackTrace() }
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        // Waits for Alex, a seeded person, so the list has loaded before the add icon is tapped.
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        // The People list's app bar icon opens the add-person sheet.
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        val item = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!
        // Climbs from the "New person" text to the first ancestor with a click listener; first
        // throws if none has one.
        generateSequence(item) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val name = SignedInStart.waitFor { activity.shown(R.id.person_info_name_input) } as InputFieldView
        val next = activity.findViewById<View>(R.id.person_info_app_bar)!!.findViewById<TextView>(R.id.action_app_bar_save_button)!!
        SignedInStart.waitFor { Unit }
        assertEquals("the app bar's action reads Next", "Next", next.text.toString())
        // The name field starts empty, so Next must start disabled.
        assertFalse("with no name, Next is off", next.isEnabled)
        // The name is typed once the step's pictures are listed, as over the drawn screen.
        SignedInStart.waitFor { (activity.shown(R.id.profile_picture_selector_picture_list) as? ViewPager2)?.adapter?.takeIf { it.itemCount > 0 } }
        name.text = "Robin"
        // The takeIf yields null while Next is disabled, so the wait lasts until the name enables
        // it.
        assertNotNull("a name turns Next on", SignedInStart.waitFor { next.takeIf { it.isEnabled } })
        next.performClick()
        val bar = SignedInStart.waitFor {
            activity.shown(R.id.device_profile_app_bar)?.takeIf { bar -> SignedInStart.texts(bar).any { "Robin" in it } }
        }
        assertNotNull("the profile step follows, titled with the name", bar)
        // Looks for "Adult" only inside the profile card view, not elsewhere on screen.
        val adult = SignedInStart.waitClock(50) { activity.shown(R.id.device_profile_card_view)?.let { SignedInStart.find(it, "Adult") } }!!
        generateSequence(adult) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Done is enabled only once a profile is picked; clicking it creates the person.
        SignedInStart.waitFor { bar!!.findViewById<View>(R.id.action_app_bar_save_button)!!.takeIf { it.isEnabled } }!!.performClick()
        // The name's view sits inside the card; its parent holds the header that opens the
        // details.
        val card = SignedInStart.waitFor { activity.findViewById<View>(R.id.people_list_view)?.let { SignedInStart.find(it, "Robin") } }!!
        (card.parent as View).findViewById<View>(R.id.person_item_header).performClick()
        assertNotNull("Robin's details open", SignedInStart.waitFor {
            activity.shown(R.id.person_details_toolbar)?.takeIf { toolbar -> SignedInStart.texts(toolbar).any { "Robin" in it } }
        })
        // Fails if any dialog is found still showing while SignedInStart.frames runs.
        assertEquals("no error dialog", null, SignedInStart.frames(100) { ShadowDialog.getShownDialogs().find { it.isShowing } })
    }

    @Test
    fun thePictureSwipedToStaysPickedOnceTheNameIsTyped() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        val item = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!
        generateSequence(item) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val name = SignedInStart.waitFor { activity.shown(R.id.person_info_name_input) } as InputFieldView
        // Needs more than one picture, so index 1 exists to swipe to.
        val pictures = SignedInStart.waitFor {
            (activity.shown(R.id.profile_picture_selector_picture_list) as? ViewPager2)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 }
        }!!
        // The user swipes on to the second picture, then types the name, which turns Next on.
        pictures.setCurrentItem(1, false)
        // Typed after the swipe, so the check below shows that the name's change keeps the picked
        // picture.
        name.text = "Robin"
        val next = activity.findViewById<View>(R.id.person_info_app_bar)!!.findViewById<TextView>(R.id.action_app_bar_save_button)!!
        assertNotNull("a name turns Next on", SignedInStart.waitFor { next.takeIf { it.isEnabled } })
        // The step's Next takes the picture that the selector holds as picked.
        val selector = generateSequence(pictures as View) { it.parent as? View }.filterIsInstance<AvatarSelectorView>().first()
        // Climbs from the pager to its enclosing AvatarSelectorView and compares the adapter's
        // second item with the selector's selected avatar.
        assertEquals("the picked picture is the second one, the one shown",
            (pictures.adapter as AvatarSelectorAdapter).items[1], selector.getSelectedAvatar())
    }
}
