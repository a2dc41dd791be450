/*
 * Turns a settings update request into the list of content categories sent to the API. The list
 * holds one entry chosen by the content access level, plus an ad-blocking entry when that flag is
 * set.
 */
package torrenix.mapper

import com.galdenix.wifi.data.torrenix.model.ContentApiModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import security.datamodel.UpdateTorreNixSettingsRequestDataModel
import util.reflect.DataMapper

class ContentAccessToApiModelMapper :
    DataMapper<UpdateTorreNixSettingsRequestDataModel,
            MutableList<ContentApiModel>>() {

    override fun mapToData(
        input: UpdateTorreNixSettingsRequestDataModel
    ) = when (input.contentAccess) {
        // NoLimits adds no category, so with ad blocking on the result is just [AD_BLOCKING], and
        // with it off the list is empty. The when has no else branch, so every ContentAccess value
        // must be handled here.
        ContentAccess.NoLimits -> emptyList()
        ContentAccess.LocationAppropriate -> listOf(ContentApiModel.LOCATION_APPROPRIATE)
        ContentAccess.Kids -> listOf(ContentApiModel.KIDS)
        ContentAccess.Teenagers -> listOf(ContentApiModel.TEENAGERS)
        ContentAccess.AdultAndSensitive -> listOf(ContentApiModel.ADULT_SENSITIVE)
    }.toMutableList().also { contentApiList ->
        if (input.isAdBlockingEnabled) {
            // Appended after the access category, so Kids with ad blocking gives [KIDS,
            // AD_BLOCKING].
            contentApiList.add(ContentApiModel.AD_BLOCKING)
        }
    }
}
