/*
 * Carries freezeSubjectId to the scheduled-freeze screen with the same key and the same
 * Parcelable-then-Serializable check as ActionToScheduledInternetFreezeFragment.
 */
package app.freeze4

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionToScheduledInternetFreezeFragmentAlt(
    val freezeSubjectId: FreezeSubjectIdUiModel,
) : androidx.navigation.NavDirections {
    /**
     * Uses the same action resource id as ActionToScheduledInternetFreezeFragment, so both follow
     * one graph action.
     */
    val id: Int = R.id.action_to_scheduledInternetFreezeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java)) {
            result.putParcelable("freezeSubjectId", freezeSubjectId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java)) {
            result.putSerializable("freezeSubjectId", freezeSubjectId as Serializable)
        } else {
            throw UnsupportedOperationException(FreezeSubjectIdUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * The text leaves out the Alt suffix, so logs show it exactly like
     * ActionToScheduledInternetFreezeFragment, but data class equality still compares the class
     * and keeps the two apart.
     */
    override fun toString(): String = "ActionToScheduledInternetFreezeFragment(freezeSubjectId=$freezeSubjectId)"

    override val actionId: Int get() = id
}
