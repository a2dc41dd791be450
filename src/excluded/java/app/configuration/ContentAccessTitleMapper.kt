package app.configuration

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.presentation.ContentAccess2
import com.plumewifi.plume.R

class ContentAccessTitleMapper(
    private val resources: Resources,
) : UiMapper() {
    /**
     * Resolves a localized title for each access level through the injected Resources.
     */
    override fun mapInput(input: Any?): Any {
        // A wrong input type throws ClassCastException.
        input as ContentAccess2
        // No else branch, so adding a ContentAccess2 value forces a matching string choice here.
        return when (input) {
            ContentAccess2.NoLimits ->
                resources.getString(R.string.digital_security_setting_content_access_no_limits)

            ContentAccess2.KidAppropriate ->
                resources.getString(R.string.digital_security_setting_content_access_kid_appropriate)

            ContentAccess2.TeenagerFriendly ->
                resources.getString(R.string.digital_security_setting_content_access_teen)

            ContentAccess2.AdultSensitive ->
                resources.getString(R.string.digital_security_setting_content_access_adult)
        }
    }
}
