package app.logging

import android.util.Log
import app.data.repository.PrimitivePreferences

/**
 * Logs a failed read or write of the stored value under [key]; the stored value is left as it is.
 */
fun PrimitivePreferences.logPersistenceError(key: String, action: String, throwable: Throwable) {
    Log.e("PrimitivePreferences", "$action failed for key $key", throwable)
}
