// Written for the build (declared nowhere in the first commit): the device details sheet's way to a person's app access screen
// (no such screen is in the build: its action points at an absent destination), from its one caller, DeviceDetailsNavigationMapper.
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
