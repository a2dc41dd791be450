package cloudconfiguration

import app.settings.category.SupportMethodsDataModel
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import homeconfig.SupportMethodsConfigKey
import json.JsonCoder

/**
 * Whether the customer has support: the remote configuration's support methods, decoded as the home
 * dashboard decodes them (all off when they can't be decoded), turn at least one method on.
 */
fun isSupportedCustomer(cloudConfigurationAccessor: CloudConfigurationAccessor): Boolean {
    val supportMethods = try {
        JsonCoder().decode<SupportMethodsDataModel>(cloudConfigurationAccessor.getString(SupportMethodsConfigKey))
    } catch (e: JsonCoderDataException) {
        SupportMethodsDataModel()
    }
    return with(supportMethods) {
        isContactUsEnabled || isCallUsEnabled || isChatSupportEnabled || isFaqEnabled ||
            isCommunityForumEnabled || isWifiCheckupEnabled
    }
}
