/*
 * Signs in by magic link as an account with two locations. It then checks that picking one in the
 * location sheet makes it the session's location and closes the sheet. signInWithTwoHomes types
 * the e-mail and waits for the pending token the app stores under StringKey.PartnerId. It then
 * opens the verify link for that token over HTTP, as opening the mailed link would.
 */
package com.galdenix.authentication.ui.selectlocation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.StringKey
import app.di8.ResidentialComponent
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.application.PlumeApplication
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.find
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.galdenix.residential.ui.main.SignedInStart.waitFor
import com.plumewifi.plume.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Picking a home after sign-in: the stand-in's second account owns two locations. */
@RunWith(RobolectricTestRunner::class)
class SelectLocationTest {

    /**
     * A getter, so each use reads the current application's generated component.
     */
    private val component
        get() = (RuntimeEnvironment.getApplication() as PlumeApplication)
            .componentManager.generatedComponent() as ResidentialComponent

    /** Signs in as the account with two homes, by its magic link (the mailed link opened). */
    private fun signInWithTwoHomes(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        (waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView).text =
            "jordan.lee@home.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()
        val preferences = component.preferenceStoreProvider.get()
        // The token is stored only after the e-mail step has run; an empty value counts as not
        // there yet.
        val token = waitFor { preferences.readText(StringKey.PartnerId).takeUnless { it.isNullOrEmpty() } }!!
        (URL("https://api-gamma.prod.example/api/Customers/passwordlessToken/$token/verify")
            .openConnection() as HttpURLConnection).run { responseCode.also { disconnect() } }
        return activity
    }

    @Test
    fun theChosenHomeBecomesTheSessionsLocation() {
        val activity = signInWithTwoHomes()

        // Both homes are offered; none is chosen yet.
        waitFor { activity.dialogRoot()?.let { find(it, "Switch to Lake house") } }!!
        // Before a choice, the repository reports an empty id, not null.
        assertEquals("", runBlocking { component.locationRepositoryProvider.get().currentLocationId() })

        // The row of the list as laid out now (the list is refilled on each state).
        val cityRow = waitFor {
            (activity.dialogRoot()?.let { find(it, "Switch to City flat") }?.parent as View?)
                ?.takeIf { row -> (row.parent as RecyclerView).getChildAdapterPosition(row) != RecyclerView.NO_POSITION }
        }!!
        // The clicked view is the parent of the row's text. It is used only once its RecyclerView
        // gives it an adapter position, because a row left over from an earlier layout reports
        // NO_POSITION.
        cityRow.performClick()

        val locationId = waitFor {
            // ifEmpty { null } keeps waitFor polling while no location is chosen.
            runBlocking { component.locationRepositoryProvider.get().currentLocationId() }.ifEmpty { null }
        }
        assertEquals("65b3c4d5e6f7081929304b11", locationId)
        // waitFor gives Unit once the dialog root is gone and null on timeout, so this assertion
        // fails if the sheet stays open.
        assertEquals("the sheet closes", Unit, waitFor { Unit.takeIf { activity.dialogRoot() == null } })
    }
}
