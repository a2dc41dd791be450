/*
 * Creates a person through the People screen and checks the result through the app's own person
 * repository. people() fetches the list with NETWORK_ONLY and returns the repository with it, so
 * the After method can delete through the same repository. The test walks the People action, the
 * New person dialog, the name step and the profile step, then saves; tap clicks the nearest
 * clickable parent of a found text.
 */
package com.galdenix.residential.ui.newpersondeviceprofile

import android.os.Looper
import android.view.View
import app.di8.ResidentialComponent
import app.person.model2.PersonProfile
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.nameNewPerson
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import person.domain.DeletePersonRequestDomainModel
import java.time.Duration

/**
 * Creating a person with a profile: with the app-access setup on (the remote configuration's
 * `app_access_setup_enabled`, on in its seed) the name step leads to the profile step; the "Kid"
 * template, saved, creates the person in the cloud with that profile and the People list shows them. The test removes
 * its person again.
 */
@RunWith(RobolectricTestRunner::class)
class NewPersonProfileTest {

    /**
     * Returns the repository paired with the current list, fetched with NETWORK_ONLY so people
     * written during the test are read back.
     */
    private fun people() = runBlocking {
        ((RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent)
            .personRepositoryProvider.get().let { repository -> repository to repository.people(CachePolicy.NETWORK_ONLY) }
    }

    @After
    fun restore() {
        val (repository, people) = people()
        // Deletes every person with the test's name, so a copy left by an earlier failed run is
        // removed too.
        people.filter { it.name == "Sasha" }.forEach { runBlocking { repository.deletePerson(DeletePersonRequestDomainModel(it.personId)) } }
    }

    /**
     * Walks from the view up through its parents to the first one with a click listener and clicks
     * it; first throws if no view in that chain has one.
     */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    @Test
    fun aNewPersonIsCreatedWithTheChosenProfile() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        // Waits until the People list shows an existing person before opening its action.
        SignedInStart.waitFor { SignedInStart.texts(activity.window.decorView).takeIf { texts -> texts.any { "Alex" in it } } }
        activity.shown(R.id.people_fragment_collapsing_app_bar)!!.findViewById<View>(R.id.collapsing_app_bar_action_icon)!!.performClick()
        tap(SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "New person") } }!!)
        activity.nameNewPerson("Sasha")

        // The profile step: its templates are laid out once the screen has started.
        val card = SignedInStart.waitFor { activity.shown(R.id.device_profile_card_view) }
        assertNotNull("the name step leads to the profile step", card)
        // Each attempt advances the main looper by 50 ms so the template layout can progress
        // before the card is searched.
        tap(SignedInStart.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            SignedInStart.find(card!!, "Kid")
        }!!)
        val bar = activity.findViewById<View>(R.id.device_profile_app_bar)!!
        // takeIf on the Boolean yields true or null, so the poll waits until saving is enabled;
        // the button is then found again and clicked.
        SignedInStart.waitFor { bar.findViewById<View>(R.id.action_app_bar_save_button)!!.isEnabled.takeIf { it } }
        bar.findViewById<View>(R.id.action_app_bar_save_button)!!.performClick()

        assertNotNull("the People list shows the new person", SignedInStart.waitFor {
            // Done when the profile card has left the screen and the new name is among the
            // window's texts.
            SignedInStart.texts(activity.window.decorView).takeIf { activity.shown(R.id.device_profile_card_view) == null && "Sasha" in it }
        })
        // Comparing with a one-element list also requires exactly one person with that name, so a
        // leftover duplicate fails the test.
        assertEquals("the cloud holds the new person with the Kid profile", listOf(PersonProfile.Kid),
            people().second.filter { it.name == "Sasha" }.map { it.profile })
    }
}
