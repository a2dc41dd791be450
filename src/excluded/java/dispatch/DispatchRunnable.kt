/*
 * Runs one of two tasks chosen by type, casting lhs and rhs to the inputs that task needs. Type 0
 * dispatches through the send runtime at highest priority and then counts down a latch so a
 * waiting thread can go on. Every other type looks for the nearest lifecycle owner tagged on a
 * view or its ancestors and hands the observer to it. Passing arguments of the wrong class for the
 * chosen branch fails with ClassCastException.
 */
package dispatch

import android.database.SQLException
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.m_2
import com.google.android.datatransport.Priority
import com.plumewifi.plume.R
import java.util.concurrent.CountDownLatch
import transportruntime.NodeDetailsDefaults
import transportruntime.SendRuntime

class DispatchRunnable(val lhs: Any?, val rhs: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val ds1 = lhs as TorreNixSettingsDefaults
                val latch = rhs as CountDownLatch
                // Sends the pending events with the highest priority, then releases the latch.
                try {
                    val transport = ds1.transport
                    // The transport must be NodeDetailsDefaults, because only that type exposes
                    // the transportContext read below.
                    if (transport !is NodeDetailsDefaults) {
                        throw IllegalArgumentException("Expected instance of TransportImpl.")
                    }
                    val context = transport.transportContext.withPriority(Priority.HIGHEST)
                    SendRuntime.getInstance().dispatcher.dispatch(context, 1)
                } catch (ignored: SQLException) {
                }
                // An SQLException from dispatch is swallowed, so the latch still reaches this
                // countdown.
                latch.countDown()
            }
            else -> {
                val view: View = lhs as View
                val observer: m_2 = rhs as m_2

                // Walks up the view hierarchy until a lifecycle owner is found.
                var viewWalker: View = view
                // The view's own view_tree_lifecycle_owner tag is checked first, and the loop
                // stops at the first ancestor whose parent is not a View.
                var lifecycleOwner: LifecycleOwner? = viewWalker.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                while (lifecycleOwner == null && viewWalker.parent is View) {
                    viewWalker = viewWalker.parent as View
                    lifecycleOwner = viewWalker.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                }
                // When no owner is found up to the root, nothing is done with the observer.
                lifecycleOwner?.lifecycle?.a(observer)
            }
        }
    }
}
