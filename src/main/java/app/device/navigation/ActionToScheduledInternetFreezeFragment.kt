/*
 * Holds the navigation action to the scheduled internet freeze screen. When the navigation library
 * reads arguments, it packs the required freeze subject into a Bundle under the key
 * "freezeSubjectId".
 */
package app.device.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionToScheduledInternetFreezeFragment(
    val freezeSubjectId: FreezeSubjectIdUiModel
) : NavDirections {

    override val actionId: Int = R.id.action_to_scheduledInternetFreezeFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test checks the declared model class, not the runtime value, so every instance
            // takes the same branch. Parcelable wins if the type is both.
            if (Parcelable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java)) {
                result.putParcelable("freezeSubjectId", freezeSubjectId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java)) {
                result.putSerializable("freezeSubjectId", freezeSubjectId as Serializable)
            } else {
                // The failure happens when arguments are read during navigation, not when the
                // action is built.
                throw UnsupportedOperationException(
                    FreezeSubjectIdUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
