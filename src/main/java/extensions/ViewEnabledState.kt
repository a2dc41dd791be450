package extensions

import android.view.View

/** Enables or disables a view (e.g. a dialog button until its input is complete). */
fun View.setEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}
