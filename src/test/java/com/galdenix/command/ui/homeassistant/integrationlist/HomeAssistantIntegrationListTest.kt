/*
 * Signs in to the home screen, navigates straight to the integration list destination and waits
 * until the list holds four texts. It checks them in order, each state before its assistant's
 * name. Then it clicks the Amazon Alexa row and waits for the details screen's connect button.
 */
package com.galdenix.command.ui.homeassistant.integrationlist

import android.view.View
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The voice-assistant integrations list: each assistant with its state; the connected one's row opens its details. */
@RunWith(RobolectricTestRunner::class)
class HomeAssistantIntegrationListTest {

    @Test
    fun theListShowsEachAssistantAndTheConnectedOneOpensItsDetails() {
        val activity = SignedInStart.signInToHome()
        // No screen in the build opens the list, so by its destination.
        activity.navHostFragment.navController.navigate(R.id.homeAssistantIntegrationListFragment)
        val list = SignedInStart.waitFor {
            // With fewer than four texts the list counts as not yet shown, so a partly filled list
            // is not asserted on.
            activity.shown(R.id.home_assistant_integrations_list)?.takeIf { SignedInStart.texts(it).size == 4 }
        }
        assertEquals(
            "each assistant with its state",
            listOf("Connected", "Amazon Alexa", "Not set up", "Google Assistant"),
            list?.let { SignedInStart.texts(it) }
        )

        var row: View? = SignedInStart.find(list!!, "Amazon Alexa")
        // The matched text view may not be clickable itself, so this walks up the parents to the
        // first view with a click listener. If no ancestor has one, row ends null and the next
        // line throws.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        assertNotNull("the connected assistant's row opens its details", SignedInStart.waitFor {
            activity.shown(R.id.amazon_alexa_integration_details_connect)
        })
    }
}
