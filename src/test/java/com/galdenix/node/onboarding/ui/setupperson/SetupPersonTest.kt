package com.galdenix.node.onboarding.ui.setupperson

import android.os.Bundle
import app.di8.ResidentialComponent
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The owner step of node onboarding, entered as the start-up resolver does for a home whose owner still has
 * to be set up: the user types a name and goes on; the owner is created in the location's people list in the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class SetupPersonTest {

    @Test
    fun theNewOwnerJoinsThePeopleList() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.SETUP_PERSON) }
        )
        (SignedInStart.waitFor { activity.shown(R.id.person_info_name_input) } as InputFieldView).text = OWNER
        val next = activity.findViewById<LoadingMaterialButton>(R.id.setup_person_next_button)
        assertNotNull("Next is enabled once a name is typed", SignedInStart.waitFor { next.takeIf { it.isEnabled } })
        next.performClick()
        assertNotNull("Next shows its progress while the owner is created", SignedInStart.waitFor { next.takeIf { it.showProgress } })
        // The owner is in the location's people list in the cloud (the next step is BeldaVexTest's).
        assertNotNull("the location's people list holds the new owner",
            SignedInStart.waitFor { runBlocking { personService().fetchPeople() }.takeIf { people -> people.any { it.name == OWNER } } })
    }

    /** The shared cloud stand-in keeps the person: remove the one this test created. */
    @After
    fun removeTheOwner() {
        val service = personService()
        runCatching {
            runBlocking {
                service.fetchPeople().filter { it.name == OWNER }.forEach { service.deletePerson(it.personId, false) }
            }
        }
    }

    private fun personService() = PersonService(((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get())

    private companion object {
        const val OWNER = "Morgan Owner"
    }
}
