/*
 * Drives one signed-in activity through the pod branch of onboarding by clicking real views, from
 * the owner step to the gateway detection screen, and asserts what each screen offers on the way.
 * Most clicks first wait for the view they target to appear, and checks on views that should be
 * missing are made only after a sibling view has shown up. The test creates a person in the cloud
 * backend, so the @After method deletes every person named OWNER through the same network client
 * the app uses.
 */
package com.galdenix.node.onboarding.ui.beldavex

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * Connecting a pod to the modem, reached as users reach it: after the owner step of onboarding come the
 * setup provider's choice (modem onboarding on) and the pod type's (node type selection on), then the pod's
 * connect-the-pieces screen, where system back returns to the pod type step and whose step cards open their
 * learn-more pages; its Next (auto IP on) opens the gateway detection screen, whose detection card animates for ever,
 * so the test holds the frames first.
 */
@RunWith(RobolectricTestRunner::class)
class BeldaVexTest {

    @Test
    fun afterTheOwnerStepThePodConnectStepOpens() {
        val activity = SignedInStart.signInToHome()
        // The serialized OnboardingSubdestination under the "destination" key picks the screen
        // onboarding opens on, here the owner step.
        activity.navHostFragment.navController.navigate(
            R.id.globalAction_to_onboarding,
            Bundle().apply { putSerializable("destination", OnboardingSubdestination.SETUP_PERSON) }
        )
        (SignedInStart.waitFor { activity.shown(R.id.person_info_name_input) } as InputFieldView).text = OWNER
        // Held as a plain reference so the next wait can poll its isEnabled flag once the typed
        // name has been taken up.
        val next = activity.findViewById<LoadingMaterialButton>(R.id.setup_person_next_button)
        assertNotNull("Next is enabled once a name is typed", SignedInStart.waitFor { next.takeIf { it.isEnabled } })
        next.performClick()

        // The provider step is only passed through. Its Next is clicked with whatever choice it
        // starts with.
        SignedInStart.waitFor { activity.shown(R.id.select_node_set_up_provider_next_button) }!!.performClick()
        // Picking the powered pod type comes before the wait on the type step's Next being
        // enabled.
        SignedInStart.waitFor { activity.shown(R.id.node_type_with_power_cable_selection_view) }!!.performClick()
        SignedInStart.waitFor { activity.shown(R.id.select_node_type_next_button)?.takeIf { it.isEnabled } }!!.performClick()
        // Only the connect step's Next is waited for. The cards and the sign-out check below are
        // read once it shows.
        assertNotNull("the connect-the-pieces step follows the owner, provider and pod type steps",
            SignedInStart.waitFor { activity.shown(R.id.connect_pieces_next_button) })
        listOf(R.id.connect_pieces_card_first, R.id.connect_pieces_card_second, R.id.connect_pieces_card_third).forEach {
            assertNotNull("its three step cards are shown", activity.shown(it))
        }
        assertNotNull("entered from the pod type step, so back is offered",
            SignedInStart.waitFor { activity.shown(R.id.connect_pieces_back_button) })
        // Checked after the back button has appeared, so a null here means sign-out is absent from
        // a laid-out screen, not just late.
        assertNull("and sign-out is not", activity.shown(R.id.connect_pieces_sign_out_button))

        // Sends system back through the dispatcher. If no callback handled it, the activity's
        // default back would finish it, which the next assertion rules out.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse("system back there does not close the app", activity.isFinishing)
        assertNotNull("it returns to the pod type step",
            SignedInStart.waitFor { activity.shown(R.id.select_node_type_next_button) })
        // No pod type is clicked again before this, so an enabled Next shows the earlier choice
        // survived going back.
        SignedInStart.waitFor { activity.shown(R.id.select_node_type_next_button)?.takeIf { it.isEnabled } }!!.performClick()
        assertNotNull("whose Next, the choice kept, opens the connect step again",
            SignedInStart.waitFor { activity.shown(R.id.connect_pieces_next_button) })
        assertNotNull("the seed configures other setup options, so their button shows",
            SignedInStart.waitFor { activity.shown(R.id.connect_pieces_setup_options_button) })

        // Clicked without waiting, because the connect step was seen just above.
        activity.shown(R.id.connect_pieces_card_first)!!.performClick()
        val header = SignedInStart.waitFor { activity.shown(R.id.connect_pieces_learn_more_header_view) }
        assertNotNull("the first step card opens its learn-more page", header)
        // The expected list is the card's title followed by its body, compared once the header
        // yields any text.
        assertEquals("which tells about the first step for the chosen pod type",
            listOf("Connect the power", "Plug the power cable into the pod and a wall outlet."),
            SignedInStart.waitFor { SignedInStart.texts(header!!).takeIf { it.isNotEmpty() } })

        activity.shown(R.id.connect_pieces_learn_more_back_button)!!.performClick()
        assertNotNull("back returns to the connect step", SignedInStart.waitFor { activity.shown(R.id.connect_pieces_next_button) })

        // Frames stay paused for the rest of the test, so the detection card's endless animation
        // cannot keep posting frames after Next.
        ShadowChoreographer.setPaused(true)
        val visited = mutableListOf<Int>()
        // Records each destination id reached from here on, so the final check reads navigation
        // instead of the animated screen's views.
        activity.navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        activity.shown(R.id.connect_pieces_next_button)!!.performClick()
        // Passes once talvoVelFragment is anywhere in the list, whatever destinations came before
        // it.
        assertNotNull("Next opens the gateway detection screen", SignedInStart.waitFor { visited.takeIf { R.id.talvoVelFragment in it } })
    }

    /** The shared cloud stand-in keeps the person: remove the owner this test created. */
    @After
    fun removeTheOwner() {
        val service = personService()
        // Cleanup is best effort. A failed fetch or delete is swallowed and does not replace the
        // test's own result.
        runCatching {
            runBlocking {
                // Matching by exact name also deletes any person of that name left behind by
                // earlier runs.
                service.fetchPeople().filter { it.name == OWNER }.forEach { service.deletePerson(it.personId, false) }
            }
        }
    }

    /**
     * Takes the network client from the running application's generated component, so cleanup
     * reaches the same host as the screens under test.
     */
    private fun personService() = PersonService(((RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent).networkClientProvider.get())

    private companion object {
        // Used both for the typed name and for the cleanup filter, so the two must stay equal for
        // the person to be removed.
        const val OWNER = "Jordan Owner"
    }
}
