/*
 * Lists the profile types. Each one is a singleton object that fixes the content access level it
 * uses and whether its profile is shown, editable and deletable. getLabel gives the localized name
 * from the passed resources.
 */
package ui.profile.model

import android.content.res.Resources
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel
import com.plumewifi.plume.R

sealed class ProfileType(
    open val contentAccess: ContentAccessUiModel,
    open val isVisible: Boolean,
    open val isEditable: Boolean,
    open val isDeletable: Boolean,
) {

    /**
     * Any type that does not override this gets an empty label; here that is only Unrestricted.
     */
    open fun getLabel(resources: Resources) = ""

    /**
     * Kid and HouseholdType are the only editable types.
     */
    object Kid : ProfileType(
        contentAccess = ContentAccessUiModel.KidAppropriate(),
        isEditable = true,
        isDeletable = true,
        isVisible = true
    ) {
        override fun getLabel(resources: Resources) =
            resources.getString(R.string.people_profile_type_kid)
    }

    /**
     * Teen can be deleted and is shown, but cannot be edited.
     */
    object Teen : ProfileType(
        contentAccess = ContentAccessUiModel.TeenagerFriendly(),
        isEditable = false,
        isDeletable = true,
        isVisible = true
    ) {
        override fun getLabel(resources: Resources) =
            resources.getString(R.string.people_profile_type_teen)
    }

    /**
     * Adult and Unrestricted both use NoLimits access and are hidden, not editable and not
     * deletable; of the two, only Adult has a label.
     */
    object Adult : ProfileType(
        contentAccess = ContentAccessUiModel.NoLimits(),
        isEditable = false,
        isVisible = false,
        isDeletable = false
    ) {
        override fun getLabel(resources: Resources) =
            resources.getString(R.string.people_profile_type_adult)
    }

    /**
     * HouseholdType uses AdultSensitive access, while Adult uses NoLimits.
     */
    object HouseholdType : ProfileType(
        contentAccess = ContentAccessUiModel.AdultSensitive(),
        isEditable = true,
        isDeletable = true,
        isVisible = true
    ) {
        override fun getLabel(resources: Resources) =
            resources.getString(R.string.people_profile_type_household)
    }

    object Unrestricted : ProfileType(
        contentAccess = ContentAccessUiModel.NoLimits(),
        isEditable = false,
        isVisible = false,
        isDeletable = false,
    )
}
