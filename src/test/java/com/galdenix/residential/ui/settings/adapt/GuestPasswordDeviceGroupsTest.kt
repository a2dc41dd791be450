/*
 * Checks how the guest password screen groups the location's devices. The test opens the screen,
 * reads the groups from its view model and rebuilds the expected groups from the device
 * repository. The expected list keeps only access modes some device has, in the order Standard,
 * Blocked, Trusted, Quarantined, and always ends with a Private group.
 */
package com.galdenix.residential.ui.settings.adapt

import android.view.View
import app.device.models.DeviceDomainModel
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.google.android.material.tabs.TabLayout
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The device list behind the guest password screen (GetDeviceListInformationUseCaseImpl): the cloud's devices come in
 * groups by access mode, in the fixed order approved, blocked, pending, quarantined, and the private-address group last.
 */
@RunWith(RobolectricTestRunner::class)
class GuestPasswordDeviceGroupsTest {

    /**
     * Looked up from the running application on each access.
     */
    private val component
        get() = (RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent

    @Test
    fun theDevicesComeInOrderedAccessModeGroups() {
        val activity = SignedInStart.signInToHome()
        val navController = activity.navHostFragment.navController
        // Waits until the current destination offers this action, since navigate throws when the
        // action is missing.
        SignedInStart.waitFor { navController.currentDestination?.getAction(R.id.homeFragment_to_adaptSettingsFragment) }!!
        navController.navigate(R.id.homeFragment_to_adaptSettingsFragment)
        // Tab 1 holds the new password button clicked next.
        SignedInStart.waitFor { activity.findViewById<TabLayout>(R.id.adapt_access_zone_settings_tab_layout) }!!.getTabAt(1)!!.select()
        activity.findViewById<View>(R.id.adapt_access_zone_settings_new_password).performClick()
        // Finds the screen among the nav host's child fragments, once it has been added.
        val screen = SignedInStart.waitFor {
            activity.navHostFragment.childFragmentManager.fragments.firstOrNull { it is GuestPasswordFragment } as? GuestPasswordFragment
        }!!
        // Waits for a non-empty list, so the groups are compared only after they have loaded.
        val groups = SignedInStart.waitFor { screen.viewModel.deviceInformation.takeIf { it.isNotEmpty() } }!!

        val devices = runBlocking { component.deviceRepositoryProvider.get().getDevices() }
        // Quarantined is matched with is because it is a type; the filter drops modes no device
        // has. For example, devices only in Standard and Blocked give Approved, Blocked, then
        // Private.
        val modes = listOf(
            "Approved" to { mode: DeviceDomainModel.AccessMode -> mode == DeviceDomainModel.AccessMode.Standard },
            "Blocked" to { mode: DeviceDomainModel.AccessMode -> mode == DeviceDomainModel.AccessMode.Blocked },
            "Pending" to { mode: DeviceDomainModel.AccessMode -> mode == DeviceDomainModel.AccessMode.Trusted },
            "Quarantined" to { mode: DeviceDomainModel.AccessMode -> mode is DeviceDomainModel.AccessMode.Quarantined }
        ).filter { (_, inMode) -> devices.any { inMode(it.accessMode) } }
        assertEquals("one group per access mode in use, in order, then the private group",
            modes.map { it.first } + "Private", groups.map { it.category.label })
        // MACs are sorted on both sides so order inside a group does not matter; dropLast leaves
        // the Private group's contents unchecked.
        assertEquals("each group holds its mode's devices",
            modes.map { (_, inMode) -> devices.filter { inMode(it.accessMode) }.map { it.macAddress }.sorted() },
            groups.dropLast(1).map { group -> group.devices.map { it.macAddress }.sorted() })
    }
}
