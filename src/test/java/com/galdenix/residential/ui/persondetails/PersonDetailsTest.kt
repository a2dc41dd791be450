package com.galdenix.residential.ui.persondetails

import android.view.View
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A person's details (job E4): tapping Alex on the People tab opens his details, which show his name and the devices
 * the stand-in assigns to him in the device-list card.
 */
@RunWith(RobolectricTestRunner::class)
class PersonDetailsTest {

    @Test
    fun tappingAPersonShowsTheirNameAndDevices() {
        val activity = SignedInStart.signInToHome()
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        // The row's header is tapped once the cloud's person has drawn the row, so it carries Alex's id.
        val name = SignedInStart.waitFor { SignedInStart.find(activity.window.decorView, "Alex") }!!
        (name.parent as View).findViewById<View>(R.id.person_item_header).performClick()
        val card = SignedInStart.waitFor {
            activity.shown(R.id.person_details_assigned_device_card)
                ?.takeIf { SignedInStart.find(it, "Work laptop") != null }
        }
        assertNotNull("the device-list card shows Alex's devices from the stand-in", card)
        assertTrue("the details name the person",
            activity.navHostFragment.navController.currentDestination?.id == R.id.personDetailsFragment &&
                SignedInStart.texts(activity.findViewById(R.id.person_details_toolbar)).any { "Alex" in it })
    }
}
