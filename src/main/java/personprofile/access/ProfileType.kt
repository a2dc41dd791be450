/*
 * Models the preset person-profile types, each bundling a content-access category, three feature
 * flags, selected and disabled state, and a fixed AccessLevel. The four data-class variants share
 * the same flag defaults and differ in default content access, resource-backed label and access
 * level. DefaultProfile is the all-off fallback. Each construction creates a fresh, unselected
 * AccessLevel instance, so selection state on it is not shared between profiles.
 */
package personprofile.access

import android.content.res.Resources
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel
import com.plumewifi.plume.R

sealed class ProfileType(
    open val contentAccess: ContentAccessUiModel,
    open val lanreRia: Boolean,
    open val adBlocking: Boolean,
    open val advancedIotProtection: Boolean,
    open val isSelected: Boolean,
    open val isDisabled: Boolean,
    open val accessLevel: AccessLevel
) {
    /**
     * Returns an empty string unless a subtype overrides it; only DefaultProfile keeps this
     * behaviour.
     */
    open fun getLabel(resources: Resources): String = ""

    /**
     * Fallback with no content limits, every flag false and NoAccess, so its label and its access
     * title and subtitle are all empty strings.
     */
    class DefaultProfile: ProfileType(
        contentAccess = ContentAccessUiModel.NoLimits(),
        lanreRia = false,
        adBlocking = false,
        advancedIotProtection = false,
        isSelected = false,
        isDisabled = false,
        accessLevel = AccessLevel.NoAccess()
    )

    /**
     * accessLevel is not a constructor parameter, so it is fixed at FullAccess and left out of the
     * generated equals, hashCode and copy. Two Household values with equal fields compare equal
     * even though their AccessLevel instances differ.
     */
    data class Household(
        override val contentAccess: ContentAccessUiModel = ContentAccessUiModel.AdultSensitive(),
        override val lanreRia: Boolean = true,
        override val adBlocking: Boolean = false,
        override val advancedIotProtection: Boolean = true,
        override val isSelected: Boolean = false,
        override val isDisabled: Boolean = false,
    ): ProfileType(
        contentAccess = contentAccess,
        lanreRia = lanreRia,
        adBlocking = adBlocking,
        advancedIotProtection = advancedIotProtection,
        isSelected = isSelected,
        isDisabled = isDisabled,
        accessLevel = AccessLevel.FullAccess()
    ) {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.people_profile_type_household)
    }

    /**
     * Same flags and FullAccess as Household, but defaults to NoLimits content rather than
     * AdultSensitive.
     */
    data class Adult(
        override val contentAccess: ContentAccessUiModel = ContentAccessUiModel.NoLimits(),
        override val lanreRia: Boolean = true,
        override val adBlocking: Boolean = false,
        override val advancedIotProtection: Boolean = true,
        override val isSelected: Boolean = false,
        override val isDisabled: Boolean = false,
    ): ProfileType(
        contentAccess = contentAccess,
        lanreRia = lanreRia,
        adBlocking = adBlocking,
        advancedIotProtection = advancedIotProtection,
        isSelected = isSelected,
        isDisabled = isDisabled,
        accessLevel = AccessLevel.FullAccess()
    ) {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.people_profile_type_adult)
    }

    /**
     * Teen and Kid get ReadOnly access; for example Teen().copy(isSelected = true) keeps
     * TeenagerFriendly content and builds a new ReadOnly whose isSelected is false.
     */
    data class Teen(
        override val contentAccess: ContentAccessUiModel = ContentAccessUiModel.TeenagerFriendly(),
        override val lanreRia: Boolean = true,
        override val adBlocking: Boolean = false,
        override val advancedIotProtection: Boolean = true,
        override val isSelected: Boolean = false,
        override val isDisabled: Boolean = false,
    ): ProfileType(
        contentAccess = contentAccess,
        lanreRia = lanreRia,
        adBlocking = adBlocking,
        advancedIotProtection = advancedIotProtection,
        isSelected = isSelected,
        isDisabled = isDisabled,
        accessLevel = AccessLevel.ReadOnly()
    ) {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.people_profile_type_teen)
    }

    /**
     * Differs from Teen only in defaulting to KidAppropriate content and in its label.
     */
    data class Kid(
        override val contentAccess: ContentAccessUiModel = ContentAccessUiModel.KidAppropriate(),
        override val lanreRia: Boolean = true,
        override val adBlocking: Boolean = false,
        override val advancedIotProtection: Boolean = true,
        override val isSelected: Boolean = false,
        override val isDisabled: Boolean = false,
    ): ProfileType(
        contentAccess = contentAccess,
        lanreRia = lanreRia,
        adBlocking = adBlocking,
        advancedIotProtection = advancedIotProtection,
        isSelected = isSelected,
        isDisabled = isDisabled,
        accessLevel = AccessLevel.ReadOnly()
    ) {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.people_profile_type_kid)
    }
}
