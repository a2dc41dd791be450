/*
 * Turns a profile type into its localized label from string resources, one resource per type,
 * while Unknown maps to an empty string. The when has no else branch, so adding a ProfileType case
 * breaks compilation until a label is chosen here.
 */
package app.residential.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.household.presentation.ProfileType
import com.plumewifi.plume.R

class ProfileTypeLabelMapper(
    private val resources: Resources
) : UiMapper<ProfileType, String>() {

    override fun mapInput(input: ProfileType): String = when (input) {
        ProfileType.Adult -> resources.getString(R.string.people_profile_type_adult)
        ProfileType.Kid -> resources.getString(R.string.people_profile_type_kid)
        ProfileType.Household -> resources.getString(R.string.people_profile_type_household)
        ProfileType.Teen -> resources.getString(R.string.people_profile_type_teen)
        ProfileType.Senior -> resources.getString(R.string.people_profile_type_senior)
        ProfileType.Unknown -> ""
    }
}
