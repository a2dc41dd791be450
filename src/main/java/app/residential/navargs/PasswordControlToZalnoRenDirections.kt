/*
 * Navigation arguments for the action from the password control action sheet to the ZalnoRen
 * fragment. getId gives the action's resource id, and getArguments packs the request model into a
 * Bundle under the key "password".
 */
package app.residential.navargs

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.residential.ui.settings.adapt.model.ZalnoRenRequestUiModel
import com.plumewifi.plume.R.id as ResourceIds
import java.io.Serializable

data class PasswordControlToZalnoRenDirections(val password: ZalnoRenRequestUiModel) :
    ArgumentsProvider {
    override fun getId() = ResourceIds.passwordControlActionSheet_to_zalnoRenFragment
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The check runs on the declared class, not the instance, so the branch is the same on
            // every call; Parcelable wins when the class implements both.
            if (Parcelable::class.java.isAssignableFrom(ZalnoRenRequestUiModel::class.java)) {
                result.putParcelable("password", this.password as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ZalnoRenRequestUiModel::class.java)) {
                    // Reached only when the model class is neither Parcelable nor Serializable, so
                    // building the Bundle fails at runtime.
                    throw UnsupportedOperationException(ZalnoRenRequestUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("password", this.password as Serializable)
            }
            return result
        }

    override fun toString(): String =
        "PasswordControlActionSheetToZalnoRenFragment(password=" + password + ")"

}
