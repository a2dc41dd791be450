/*
 * Converts a data-layer security event type into the matching constant of the API's
 * SecurityEventTypeApi enum.
 */
package torrenix.mapper

import app.security.model2.SecurityEventTypeDataModel
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel.SecurityEventTypeApi

/**
 * The reverse of TorreNixEventTypeApiToDataMapper (for SecurityEventDataToApiMapper): Unspecified is sent
 * as no type.
 */
class SecurityEventTypeDataToApiMapper {

    /**
     * The when tests each subtype with is, in order, and the first match wins. Each listed data
     * subtype maps to the API constant of the same name. Any subtype not named here falls to else
     * and yields null, so callers must accept a null type. AnomalyRolledback is tested before
     * Anomaly, so if one were a subtype of the other, the more specific case would still match
     * first.
     */
    fun map(input: SecurityEventTypeDataModel): SecurityEventTypeApi? = when (input) {
        is SecurityEventTypeDataModel.WorkAppropriate -> SecurityEventTypeApi.WORK_APPROPRIATE
        is SecurityEventTypeDataModel.AdBlocking -> SecurityEventTypeApi.AD_BLOCKING
        is SecurityEventTypeDataModel.Adult -> SecurityEventTypeApi.ADULT
        is SecurityEventTypeDataModel.Adolescent -> SecurityEventTypeApi.ADOLESCENT
        is SecurityEventTypeDataModel.KidsAndTeenagers -> SecurityEventTypeApi.KIDS_AND_TEENAGERS
        is SecurityEventTypeDataModel.Teenagers -> SecurityEventTypeApi.TEENAGERS
        is SecurityEventTypeDataModel.Kids -> SecurityEventTypeApi.KIDS
        is SecurityEventTypeDataModel.SecureAndProtect -> SecurityEventTypeApi.SECURE_AND_PROTECT
        is SecurityEventTypeDataModel.IotProtect -> SecurityEventTypeApi.IOT_PROTECT
        is SecurityEventTypeDataModel.IotProtectBlacklistedRollback -> SecurityEventTypeApi.IOT_PROTECT_BLACKLISTED_ROLLBACK
        is SecurityEventTypeDataModel.IotProtectWhitelistedAnomaly -> SecurityEventTypeApi.IOT_PROTECT_WHITELISTED_ANOMALY
        is SecurityEventTypeDataModel.IotProtectBlacklistedAnomaly -> SecurityEventTypeApi.IOT_PROTECT_BLACKLISTED_ANOMALY
        is SecurityEventTypeDataModel.AnomalyRolledback -> SecurityEventTypeApi.ANOMALY_ROLLEDBACK
        is SecurityEventTypeDataModel.Anomaly -> SecurityEventTypeApi.ANOMALY
        is SecurityEventTypeDataModel.InboundIpBlocked -> SecurityEventTypeApi.INBOUND_IP_BLOCKED
        is SecurityEventTypeDataModel.OutboundIpBlocked -> SecurityEventTypeApi.OUTBOUND_IP_BLOCKED
        else -> null
    }
}
