/*
 * Navigation action to the ZalnoRen fragment that stores its ZalnoRenRequestUiModel in a Bundle
 * under "password". It picks the Bundle call by which interface the model's class implements.
 */
package app.settings.adapt

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.residential.ui.settings.adapt.model.ZalnoRenRequestUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class AdaptSettingsToZalnoRenAction(
    val password: ZalnoRenRequestUiModel
) : ArgumentsProvider {

    override fun getId(): Int = R.id.adaptSettingsFragment_to_zalnoRenFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the declared class, not on the value, so every call takes the same
            // branch, and Parcelable is chosen when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(ZalnoRenRequestUiModel::class.java)) {
                result.putParcelable("password", password as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ZalnoRenRequestUiModel::class.java)) {
                result.putSerializable("password", password as Serializable)
            } else {
                // Thrown on every call if the model class is neither Parcelable nor Serializable.
                throw UnsupportedOperationException(
                    ZalnoRenRequestUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum."
                )
            }
            return result
        }
}
