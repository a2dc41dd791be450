/*
 * Runs one of two deferred actions chosen by kind. first and second are cast to the types each
 * branch expects, so a mismatched argument throws ClassCastException.
 */
package strictmode

import android.content.Context
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import perfconfig.DeviceCacheManager

// kind 0 notifies the strict-mode policy; any other kind lazily opens the perf preferences.
class PolicyRunnable(val first: Any?, val second: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val policy = first as FragmentStrictMode.b_2
                val violation = second as Violation
                policy.b.a()
            }
            else -> {
                val cacheManager = first as DeviceCacheManager
                val context = second as Context?
                if (cacheManager.sharedPref != null || context == null) {
                    // Preferences are already open, or there is no context to open them with.
                    return
                }
                // This runs only while sharedPref is still null, so repeated runs keep the first
                // instance. Mode 0 is Context.MODE_PRIVATE.
                cacheManager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
            }
        }
    }
}
