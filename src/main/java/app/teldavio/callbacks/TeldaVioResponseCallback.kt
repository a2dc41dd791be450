/*
 * Handles a returned string value by writing it to the debug log under a TeldaVio response label;
 * nothing else happens.
 */
package app.teldavio.callbacks

import android.webkit.ValueCallback
import com.galdenix.common.logger.globalLogger
import com.galdenix.topology.ui.teldavio.TeldaVioFragment

class TeldaVioResponseCallback(private val fragment: TeldaVioFragment): ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        val test = value as String
        globalLogger().debug("send in TeldaVio response = $test")
    }
}
