package com.galdenix.residential.ui.editdeviceprofile.actionsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.ApiEndpoint
import app.di8.ResidentialComponent
import app.network.HttpEndpoints
import app.network.request.PathParams
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.source.network.request
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import person.domain.Outcome

/**
 * Changing a person's app access: for a person with full app access (the seeded Sam, given admin access by the
 * test), the person menu's "App access" row opens the access sheet (EltaVikActionSheet) with full access checked;
 * read-only, tapped, is saved to the cloud (persons/{id} permission) and the app returns to the People list. The test
 * puts Sam back without access.
 */
@RunWith(RobolectricTestRunner::class)
class PersonAppAccessTest {

    private val sam = "65a1f0c2d4e5f60718293a62"
    private val component get() = (RuntimeEnvironment.getApplication() as PlumeApplication).componentManager.generatedComponent() as ResidentialComponent

    @Serializable
    class Access(val permission: Map<String, String>)

    private fun giveSam(access: String) = runBlocking {
        component.networkClientProvider.get().request<Unit>(ApiEndpoint.Patch, HttpEndpoints.FallbackPath("persons/{personId}"),
            PathParams("personId" to sam), body = Access(mapOf("accountStatus" to "none", "accessType" to access)))
        Unit
    }

    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    @After
    fun putSamBack() = giveSam("none")

    @Test
    fun aPersonsAppAccessIsSetToReadOnly() {
        val activity = SignedInStart.signInToHome()
        giveSam("admin")
        activity.navHostFragment.navController.navigate(R.id.peopleFragment)
        val card = SignedInStart.waitFor {
            val list = activity.shown(R.id.people_list_view) as? RecyclerView ?: return@waitFor null
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { c -> SignedInStart.texts(c).any { "Sam" in it } }
        }!!
        Thread.sleep(1100) // the card's menu ignores a tap within a second of the last one
        card.findViewById<View>(R.id.person_menu)!!.performClick()
        // The menu lays out its rows before the person is read: wait for Sam's row, or the rows carry no person id.
        tap(SignedInStart.waitFor {
            activity.dialogRoot()?.takeIf { root -> SignedInStart.texts(root).any { "Sam" in it } }?.let { SignedInStart.find(it, "App access") }
        }!!)

        val full = SignedInStart.waitFor {
            activity.dialogRoot()?.findViewById<View>(R.id.item_app_access_full_permission_selection_image)?.takeIf { it.isShown }
        }
        assertNotNull("the access sheet shows Sam's full access checked", full)
        tap(activity.dialogRoot()!!.findViewById<View>(R.id.app_access_ready_only_permission_layout)!!)

        assertNotNull("the app returns to the People list", SignedInStart.waitFor {
            activity.shown(R.id.people_list_view)?.takeIf { activity.dialogRoot() == null }
        })
        assertTrue("the cloud keeps Sam's read-only access",
            runBlocking { component.personRepositoryProvider.get().personWithAccessPermission(sam).accessType } is Outcome.Failed)
    }
}
