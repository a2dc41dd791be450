/*
 * Describes the navigation action to the scheduled internet freeze screen, carrying one
 * FreezeSubjectIdUiModel. A fresh arguments Bundle is built on every read. The model is stored as
 * a Parcelable if its class implements Parcelable, otherwise as a Serializable, otherwise the read
 * throws.
 */
package app.injection.persondetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionToScheduledInternetFreezeFragment(
    val freezeSubjectId: FreezeSubjectIdUiModel
) : NavDirections {

    override val actionId: Int =
        R.id.action_to_scheduledInternetFreezeFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked first, so a class implementing both interfaces is stored with
            // putParcelable and must be read back as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java)) {
                putParcelable("freezeSubjectId", freezeSubjectId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FreezeSubjectIdUiModel::class.java)) {
                putSerializable("freezeSubjectId", freezeSubjectId as Serializable)
            } else {
                // The check looks at the declared class, not the instance. If the model implements
                // neither interface, every read of arguments throws.
                throw UnsupportedOperationException(
                    FreezeSubjectIdUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
