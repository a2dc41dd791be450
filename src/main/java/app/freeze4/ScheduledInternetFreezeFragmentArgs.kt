/*
 * Rebuilds the scheduled-freeze screen's arguments from a navigation Bundle, reading
 * freezeSubjectId, the key that ActionToScheduledInternetFreezeFragment writes. A missing key or a
 * null value throws IllegalArgumentException. A type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException.
 */
package app.freeze4

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import java.io.Serializable

data class ScheduledInternetFreezeFragmentArgs(
    val freezeSubjectId: FreezeSubjectIdUiModel,
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduledInternetFreezeFragmentArgs {
            // The class loader is set before get so the Bundle can unparcel
            // FreezeSubjectIdUiModel.
            bundle.setClassLoader(ScheduledInternetFreezeFragmentArgs::class.java.classLoader)
            val __freezeSubjectId : FreezeSubjectIdUiModel?
            if (bundle.containsKey("freezeSubjectId")) {
                if (Parcelable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java) || Serializable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java)) {
                    __freezeSubjectId = bundle.get("freezeSubjectId") as FreezeSubjectIdUiModel?
                } else {
                    throw UnsupportedOperationException(FreezeSubjectIdUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is refused, so the args object never holds a null
                // subject.
                if (__freezeSubjectId == null) {
                    throw IllegalArgumentException("Argument \"freezeSubjectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"freezeSubjectId\" is missing and does not have an android:defaultValue")
            }
            return ScheduledInternetFreezeFragmentArgs(__freezeSubjectId)
        }
    }
}
