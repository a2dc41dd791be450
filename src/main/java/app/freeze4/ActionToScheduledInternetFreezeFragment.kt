/*
 * Navigation action to the scheduled-freeze screen that puts freezeSubjectId into a new Bundle on
 * each read of arguments. Parcelable is tried first and Serializable second; any other type throws
 * UnsupportedOperationException only when arguments is read.
 */
package app.freeze4

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionToScheduledInternetFreezeFragment(
    val freezeSubjectId: FreezeSubjectIdUiModel,
) : androidx.navigation.NavDirections {
    val id: Int = R.id.action_to_scheduledInternetFreezeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java)) {
            // Uses the same key that ScheduledInternetFreezeFragmentArgs.fromBundle looks for.
            result.putParcelable("freezeSubjectId", freezeSubjectId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java)) {
            result.putSerializable("freezeSubjectId", freezeSubjectId as Serializable)
        } else {
            throw UnsupportedOperationException(FreezeSubjectIdUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() = id
}
