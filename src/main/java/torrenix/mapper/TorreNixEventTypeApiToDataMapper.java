/*
 * Maps the API's security event type enum to data-model singletons, with one case per constant. A
 * null input gives the Unspecified model instead of failing. Each listed constant returns the
 * INSTANCE of the data type with the matching name. Any constant without a case throws
 * NoWhenBranchMatchedException, so a new value in the API enum needs a matching case here.
 */
package torrenix.mapper;

import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel;

import kotlin.NoWhenBranchMatchedException;

import app.security.model2.SecurityEventTypeDataModel;

public final class TorreNixEventTypeApiToDataMapper {

    public final SecurityEventTypeDataModel map(SecurityEventApiModel.SecurityEventTypeApi securityEventTypeApi) {
        // A missing type has its own data model
        if (securityEventTypeApi == null) {
            return SecurityEventTypeDataModel.Unspecified.INSTANCE;
        }
        // Switching on a null enum would throw NullPointerException, so the null check above has
        // to come first.
        switch (securityEventTypeApi) {
            case WORK_APPROPRIATE:
                return SecurityEventTypeDataModel.WorkAppropriate.INSTANCE;
            case AD_BLOCKING:
                return SecurityEventTypeDataModel.AdBlocking.INSTANCE;
            case ADULT:
                return SecurityEventTypeDataModel.Adult.INSTANCE;
            case ADOLESCENT:
                return SecurityEventTypeDataModel.Adolescent.INSTANCE;
            case KIDS_AND_TEENAGERS:
                return SecurityEventTypeDataModel.KidsAndTeenagers.INSTANCE;
            case TEENAGERS:
                return SecurityEventTypeDataModel.Teenagers.INSTANCE;
            case KIDS:
                return SecurityEventTypeDataModel.Kids.INSTANCE;
            case SECURE_AND_PROTECT:
                return SecurityEventTypeDataModel.SecureAndProtect.INSTANCE;
            case IOT_PROTECT:
                return SecurityEventTypeDataModel.IotProtect.INSTANCE;
            // Each rollback and anomaly variant has its own model; for example,
            // IOT_PROTECT_BLACKLISTED_ROLLBACK maps to IotProtectBlacklistedRollback and not to
            // IotProtect.
            case IOT_PROTECT_BLACKLISTED_ROLLBACK:
                return SecurityEventTypeDataModel.IotProtectBlacklistedRollback.INSTANCE;
            case IOT_PROTECT_WHITELISTED_ANOMALY:
                return SecurityEventTypeDataModel.IotProtectWhitelistedAnomaly.INSTANCE;
            case IOT_PROTECT_BLACKLISTED_ANOMALY:
                return SecurityEventTypeDataModel.IotProtectBlacklistedAnomaly.INSTANCE;
            case ANOMALY_ROLLEDBACK:
                return SecurityEventTypeDataModel.AnomalyRolledback.INSTANCE;
            case ANOMALY:
                return SecurityEventTypeDataModel.Anomaly.INSTANCE;
            case INBOUND_IP_BLOCKED:
                return SecurityEventTypeDataModel.InboundIpBlocked.INSTANCE;
            case OUTBOUND_IP_BLOCKED:
                return SecurityEventTypeDataModel.OutboundIpBlocked.INSTANCE;
            // Reached only by an enum constant that has no case above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
