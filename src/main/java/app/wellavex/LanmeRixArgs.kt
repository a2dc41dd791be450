/*
 * Holds navigation arguments and rebuilds them from a Bundle, where the timeout flag is required,
 * the freeze flag defaults to true and the source screen defaults to null.
 */
package app.wellavex

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LanmeRixArgs(
    val isTimeoutSet: Boolean,
    val isFreezeIndefinitelySet: Boolean = true,
    val sourceScreen: String? = null,
    ) : NavArgs {

        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): LanmeRixArgs {
                // Sets the bundle's class loader to this class's loader before any value is read
                // from it.
                bundle.classLoader = LanmeRixArgs::class.java.classLoader
                val __isTimeoutSet: Boolean
                if (bundle.containsKey("isTimeoutSet")) {
                    __isTimeoutSet = bundle.getBoolean("isTimeoutSet")
                } else {
                    // A missing timeout flag throws instead of falling back to false.
                    throw IllegalArgumentException("Required argument \"isTimeoutSet\" is missing and does not have an android:defaultValue")
                }
                val __isFreezeIndefinitelySet: Boolean
                if (bundle.containsKey("isFreezeIndefinitelySet")) {
                    __isFreezeIndefinitelySet = bundle.getBoolean("isFreezeIndefinitelySet")
                } else {
                    // Uses the same value as the constructor default, so a missing key gives the
                    // same result as leaving out the argument.
                    __isFreezeIndefinitelySet = true
                }
                val __sourceScreen : String?
                if (bundle.containsKey("sourceScreen")) {
                    __sourceScreen = bundle.getString("sourceScreen")
                } else {
                    __sourceScreen = null
                }
                return LanmeRixArgs(__isTimeoutSet, __isFreezeIndefinitelySet, __sourceScreen)
            }
        }}
