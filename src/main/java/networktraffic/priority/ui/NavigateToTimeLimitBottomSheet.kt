/*
 * Describes the navigation action to the time-limit bottom sheet. It carries one dataContext,
 * which is packed into a fresh Bundle under the key dataContext each time arguments is read.
 */
package networktraffic.priority.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import messages.ClassNameMessageBuilder
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitDataContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class NavigateToTimeLimitBottomSheet(
    val dataContext: MidaNoTimeLimitDataContextUiModel
) : NavDirections {
    override val actionId = R.id.networkTrafficPriorityFragment_to_timeLimitBottomSheet
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the declared class, not the runtime object. If the type implements
        // both interfaces, Parcelable wins. The key must match the one read by
        // TimeLimitBottomSheetArgs.fromBundle.
        if (Parcelable::class.java.isAssignableFrom(
                MidaNoTimeLimitDataContextUiModel::class.java
            )
        ) {
            result.putParcelable("dataContext", this.dataContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                MidaNoTimeLimitDataContextUiModel::class.java
            )
        ) {
            result.putSerializable("dataContext", this.dataContext as Serializable)
        } else {
            // If the type supports neither interface, this throws when arguments is read, not when
            // the action is built.
            throw UnsupportedOperationException(
                ClassNameMessageBuilder.build(
                    MidaNoTimeLimitDataContextUiModel::class.java,
                    StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."
                )
            )
        }
        return result
    }

    /**
     * The printed name differs from the class name.
     */
    override fun toString(): String =
        "NetworkTrafficPriorityFragmentToTimeLimitBottomSheet(dataContext=$dataContext)"
}
