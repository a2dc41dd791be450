/*
 * Two Robolectric tests on the Guard home. The first delivers the Guard deep link through
 * onNewIntent and waits for the owner selector to fill from the cloud. It checks the owners and
 * tab titles, clicks a person's row, and confirms that the approved-list page's filter now carries
 * that person as owner. The second clicks the settings icon of home's Guard section and checks
 * that the Guard settings destination opens with the location as its data context argument.
 */
package com.galdenix.residential.ui.torrenix

import android.content.Intent
import android.net.Uri
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.wifi.ui.torrenix.ApproveHostAddressFragment
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The Guard home: its deep link opens it from the signed-in app; its owner selector lists "All", "At home" and the
 * location's people, and picking a person hands that owner to its pages (the protected events, the approved and blocked lists).
 * On home, the Guard section's settings icon opens the location's Guard settings.
 */
@RunWith(RobolectricTestRunner::class)
class GuardHomeTest {

    @Test
    fun theDeepLinkOpensTheGuardHomeWhoseOwnerSelectorDrivesItsPages() {
        val activity = SignedInStart.signInToHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.deeplink_to_torreNixFragment)))
        // onNewIntent is protected, so it is called through reflection; this hands the view intent
        // to the already running activity as if the link arrived while it was open.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))

        val selector = SignedInStart.waitFor {
            // Waiting for a person's name, not just for the selector view, ensures the owners have
            // loaded from the cloud before they are read.
            activity.shown(R.id.digital_security_people_selector)?.takeIf { "Sam" in SignedInStart.texts(it) }
        }
        assertNotNull("the deep link opens the Guard home with the location's owners", selector)
        assertEquals(R.id.torreNixFragment, activity.navHostFragment.navController.currentDestination?.id)
        val owners = SignedInStart.texts(selector!!)
        assertTrue("All, At home and each person: $owners", owners.containsAll(listOf("All", "At home", "Alex", "Sam")))
        val tabs = activity.findViewById<TabLayout>(R.id.digital_security_tab_layout)
        // Tab order matters here: index 1 is selected below as the approved list.
        assertEquals(listOf("Protected", "Approved", "Blocked"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        var row = SignedInStart.find(selector, "Sam")!!
        // Climbs from the matched text view to the selector's direct child, which is the row that
        // receives the click; a parent that is not a View would throw a ClassCastException.
        while (row.parent !== selector) row = row.parent as android.view.View
        row.performClick()
        // single throws unless exactly one Guard home fragment is attached to the nav host.
        val guardHome = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<TorreNixFragment>().single()
        // The owner that the person's row should hand on, built from the seeded person id;
        // equality with the page's data context is what proves the selection reached the page.
        val sam = DataContextPresentationModel.DeviceOwner.Person("65a1f0c2d4e5f60718293a62")
        // Selecting the approved tab brings up its page as a child of the Guard home, and that
        // page's filter command is polled until it carries the chosen person.
        activity.findViewById<TabLayout>(R.id.digital_security_tab_layout).getTabAt(1)!!.select()
        val approved = SignedInStart.waitFor {
            guardHome.childFragmentManager.fragments.filterIsInstance<ApproveHostAddressFragment>()
                .singleOrNull()?.takeIf { it.viewModel.filterChangedCommand.dataContext == sam }
        }
        assertNotNull("the approved list now shows Sam's sites", approved)
    }

    @Test
    fun theHomeGuardSectionsSettingsIconOpensTheLocationsGuardSettings() {
        val activity = SignedInStart.signInToHome()
        val settings = SignedInStart.waitFor {
            // Scoping the lookup to the Guard section picks that section's settings icon rather
            // than another view with the same id elsewhere on home.
            activity.findViewById<android.view.View>(R.id.home_digital_security_section)?.findViewById<android.view.View>(R.id.home_section_settings_view)
        }
        settings!!.performClick()
        val opened = SignedInStart.waitFor {
            activity.navHostFragment.navController.currentDestination?.id?.takeIf { it == R.id.torreNixSettingsFragment }
        }
        assertNotNull("the settings icon opens the Guard settings", opened)
        // The destination's Serializable argument under the key dataContext must be the location,
        // not a person.
        assertEquals(DataContextNavigationArgument.Location,
            activity.navHostFragment.navController.currentBackStackEntry?.arguments?.getSerializable("dataContext"))
    }
}
