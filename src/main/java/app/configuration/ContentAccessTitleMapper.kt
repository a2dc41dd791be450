/*
 * Turns a ContentAccess2 choice into its display title, read from Android string resources.
 */
package app.configuration

import android.content.res.Resources
import app.common.mapper2.UiMapper
import newperson.domain.ContentAccess2
import com.plumewifi.plume.R

class ContentAccessTitleMapper(
    private val resources: Resources,
) : UiMapper<ContentAccess2, String>() {
    /**
     * Because of the else, FourthChoice and any ContentAccess2 value not matched above both get
     * the adult title. A new choice therefore shows that title rather than failing to compile.
     */
    override fun mapInput(input: ContentAccess2): String {
        // Each ContentAccess2 choice has its string; the type is a Java class, so the when ends in else.
        return when (input) {
            is ContentAccess2.FirstChoice ->
                resources.getString(R.string.digital_security_setting_content_access_no_limits)

            is ContentAccess2.SecondChoice ->
                resources.getString(R.string.digital_security_setting_content_access_kid_appropriate)

            is ContentAccess2.ThirdChoice ->
                resources.getString(R.string.digital_security_setting_content_access_teen)

            else ->
                resources.getString(R.string.digital_security_setting_content_access_adult)
        }
    }
}
