package app.teldavio.callbacks

import android.webkit.ValueCallback
import com.galdenix.topology.ui.teldavio.TeldaVioFragment

class TeldaVioConfiguratorResponseCallback(private val fragment: TeldaVioFragment): ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        // The cast throws if the value is null or not a String, so a null script result fails
        // here.
        val test = value as String
        fragment.logger.d("send in configurator response=$test")
    }
}
