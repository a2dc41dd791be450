/*
 * Handles the string value of a configurator response by writing it to the debug log; nothing else
 * is done with it.
 */
package app.teldavio.callbacks

import android.webkit.ValueCallback
import com.galdenix.common.logger.globalLogger
import com.galdenix.topology.ui.teldavio.TeldaVioFragment

class TeldaVioConfiguratorResponseCallback(private val fragment: TeldaVioFragment): ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        val test = value as String
        globalLogger().debug("send in configurator response=$test")
    }
}
