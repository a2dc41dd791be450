/*
 * Rebuilds the time-limit sheet's single required argument from a Bundle, as the counterpart of
 * the dataContext stored by NavigateToTimeLimitBottomSheet. fromBundle checks three things in
 * order: that the key is present, that the declared type is Parcelable or Serializable, and that
 * the stored value is non-null. It throws on the first check that fails.
 */
package networktraffic.priority.ui

import android.os.Bundle
import android.os.Parcelable
import app.bundle.BundleArgumentChecks
import androidx.navigation.NavArgs
import messages.ClassNameMessageBuilder
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitDataContextUiModel
import java.io.Serializable

data class TimeLimitBottomSheetArgs(
    val dataContext: MidaNoTimeLimitDataContextUiModel
) : NavArgs {

    /**
     * The printed name differs from the class name, so logs show
     * MidaNoTimeLimitActionSheetArgs.
     */
    override fun toString(): String =
        "MidaNoTimeLimitActionSheetArgs(dataContext=$dataContext)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimeLimitBottomSheetArgs {
            // A missing key is rejected before any type check, because the argument has no default
            // value to fall back on.
            if (!BundleArgumentChecks.containsArgument(
                    bundle,
                    "bundle",
                    TimeLimitBottomSheetArgs::class.java,
                    "dataContext"
                )
            ) {
                throw IllegalArgumentException("Required argument \"dataContext\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(MidaNoTimeLimitDataContextUiModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(MidaNoTimeLimitDataContextUiModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    ClassNameMessageBuilder.build(
                        MidaNoTimeLimitDataContextUiModel::class.java,
                        StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                )
            }
            // bundle.get returns the raw stored value. A stored object of some other type throws
            // ClassCastException at the cast. A stored null passes the cast and then reaches the
            // elvis, which throws IllegalArgumentException.
            val dataContext =
                bundle.get("dataContext") as MidaNoTimeLimitDataContextUiModel?
                    ?: throw IllegalArgumentException("Argument \"dataContext\" is marked as non-null but was passed a null value.")

            // Reaching here means dataContext is non-null and of the declared type.
            return TimeLimitBottomSheetArgs(dataContext)
        }
    }
}
