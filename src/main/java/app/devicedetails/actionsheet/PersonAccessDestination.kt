// The device details sheet's way to a person's app access screen, for DeviceDetailsNavigationMapper; its action points at a
// destination that no graph holds.
package app.devicedetails.actionsheet

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class PersonAccessDestination(
    val personId: String
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsActionSheet_to_personAccessFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("personId", personId)
        }
}
