/*
 * Gives each primary device profile its localized label; None yields an empty string rather than a
 * resource lookup.
 */
package app.presentation.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import model.DeviceProfileInfo as PrimaryDeviceProfilePresentationModel
import com.plumewifi.plume.R

class PrimaryDeviceProfileLabelMapper(
    private val resources: Resources
) : UiMapper<Any, String>() {
    /**
     * The input is cast unchecked, so any other type throws ClassCastException. The when has no
     * else branch, so adding a profile value requires adding a branch here.
     */
    override fun mapInput(input: Any): String = when (input as PrimaryDeviceProfilePresentationModel) {
        PrimaryDeviceProfilePresentationModel.Adult -> resources.getString(R.string.primary_device_profile_adult)
        PrimaryDeviceProfilePresentationModel.Kid -> resources.getString(R.string.primary_device_profile_kid)
        PrimaryDeviceProfilePresentationModel.Teen -> resources.getString(R.string.primary_device_profile_teen)
        PrimaryDeviceProfilePresentationModel.Household -> resources.getString(R.string.primary_device_profile_household)
        PrimaryDeviceProfilePresentationModel.None -> ""
    }
}
