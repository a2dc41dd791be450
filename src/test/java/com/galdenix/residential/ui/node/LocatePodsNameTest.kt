package com.galdenix.residential.ui.node

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.navigation.GlobalPresentationDestination
import app.navigation.NavDestinationMapper
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.dialogRoot
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Locating and naming pods: the pods sheet's "Locate pods" opens the locate screen, which lists the home's
 * named pods from the cloud (GET nodes); tapping one opens the naming screen, a suggested name is saved
 * (PUT nodes/{nodeId}) and the locate screen reads it back from the cloud. The pod then gets its seeded name back.
 */
@RunWith(RobolectricTestRunner::class)
class LocatePodsNameTest {

    private fun tap(shown: View?) {
        var view = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * As SignedInStart.waitFor, but runs at most a few hundred main-looper tasks per round: the locate screen's beam
     * animation restarts itself for as long as the screen shows, so the looper is never idle while it is open.
     */
    private fun <T> settle(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < deadline) {
            repeat(300) { looper.runOneTask() }
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** The locate screen's list of named pods, once it shows [name]. */
    private fun locatedPods(activity: MainActivity, name: String): List<String>? = settle {
        (activity.shown(R.id.locate_node_renamed_list) as? RecyclerView)
            ?.let { SignedInStart.texts(it) }?.takeIf { name in it }
    }

    /** On the locate screen, taps the pod shown as [from] and picks [to] among the suggested names. */
    private fun namePod(activity: MainActivity, from: String, to: String) {
        tap(SignedInStart.find(activity.shown(R.id.locate_node_renamed_list)!!, from))
        val suggestions = settle {
            (activity.shown(R.id.name_node_suggested_list) as? RecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }!!
        tap((0 until suggestions.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            suggestions.scrollToPosition(position)
            settle { suggestions.takeIf { !it.isLayoutRequested } }
            SignedInStart.find(suggestions, to)
        })
    }

    @Test
    fun aLocatedPodIsNamedAndTheNameReadBack() {
        // The phone's state while locating: location allowed and Bluetooth on (else the screen closes at once).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        @Suppress("DEPRECATION")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val activity = SignedInStart.signInToHome()
        NavDestinationMapper().map(GlobalPresentationDestination.SupportDestination)
            .navigate(activity.navHostFragment.navController)
        val locate = SignedInStart.waitFor { activity.dialogRoot()?.let { SignedInStart.find(it, "Locate pods") } }
        tap(locate)

        val pods = locatedPods(activity, "Office")
        namePod(activity, "Office", "Kitchen")
        val renamed = locatedPods(activity, "Kitchen")
        // The pod gets its seeded name back, the same way.
        if (renamed != null) namePod(activity, "Kitchen", "Office")
        val restored = locatedPods(activity, "Office")

        assertNotNull("the locate screen lists the home's named pods", pods?.takeIf { it.containsAll(listOf("Living room", "Office", "Bedroom")) })
        assertNotNull("the pod's new name is read back from the cloud", renamed?.takeIf { "Office" !in it })
        assertNotNull("the pod is named Office again", restored?.takeIf { "Kitchen" !in it })
    }
}
