/*
 * Rebuilds the optional senseAction argument from a navigation Bundle. A missing key gives null,
 * and a key that is present is read back and cast to the model type.
 */
package motion2

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.residential.ui.motion.model.LiveMotionScreenPositionUiModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class MotionFragmentArgs @JvmOverloads constructor(
    val senseAction: LiveMotionScreenPositionUiModel? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MotionFragmentArgs {
            // Setting this class's loader lets the bundle unparcel the model class when the value
            // is read.
            bundle.setClassLoader(MotionFragmentArgs::class.java.classLoader)
            return MotionFragmentArgs(
                senseAction = if (bundle.containsKey("senseAction")) {
                    // This check tests the declared model class, not the stored value, so its
                    // outcome is the same on every call and only the throw branch depends on it.
                    if (Parcelable::class.java.isAssignableFrom(
                            LiveMotionScreenPositionUiModel::class.java
                        ) || Serializable::class.java.isAssignableFrom(
                            LiveMotionScreenPositionUiModel::class.java
                        )
                    ) {
                        // A key that holds null gives a null senseAction, as a missing key does. A
                        // stored value of another type throws ClassCastException.
                        bundle["senseAction"] as LiveMotionScreenPositionUiModel?
                    } else {
                        throw UnsupportedOperationException(
                            LiveMotionScreenPositionUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                }
            )
        }
    }
}
