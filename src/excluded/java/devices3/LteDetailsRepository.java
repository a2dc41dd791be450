package devices3;

import app.flow.Flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import network.domain.DeviceUsagesResult;
import network.domain.Last30DaysUsageRequest;
import network.domain.Last30DaysUsageResult;
import network.domain.LastYearlyUsageRequest;
import network.domain.LastYearlyUsageResult;
import network.domain.LteDetails;
import network.domain.LteNetworkSpeedHistoryDomainModel;
import network.domain.LteUsageRequestDomainModel;
import network.domain.NetworkSpeedHistoryRequest;

/**
 * Suspending LTE queries. Each request type maps to its own result type through the continuation.
 */
public interface LteDetailsRepository {
    Object reset(Continuation<? super Unit> continuation);

    /**
     * Takes a NetworkSpeedHistoryRequest and yields a flow of LTE speed history rather than a
     * single value.
     */
    Object createProfile(NetworkSpeedHistoryRequest networkSpeedHistoryRequest,
                         Continuation<? super Flow2<LteNetworkSpeedHistoryDomainModel>> continuation);

    /**
     * Takes an LteUsageRequestDomainModel and yields a DeviceUsagesResult.
     */
    Object updateProfile(LteUsageRequestDomainModel lteUsageRequestDomainModel,
                         Continuation<? super DeviceUsagesResult> continuation);

    /**
     * Takes a Last30DaysUsageRequest and yields a Last30DaysUsageResult.
     */
    Object deleteProfile(Last30DaysUsageRequest last30DaysUsageRequest,
                         Continuation<? super Last30DaysUsageResult> continuation);

    /**
     * Takes a LastYearlyUsageRequest and yields a LastYearlyUsageResult.
     */
    Object fetchProfiles(LastYearlyUsageRequest lastYearlyUsageRequest,
                         Continuation<? super LastYearlyUsageResult> continuation);

    Object getSummary(Continuation<? super LteDetails> continuation);
}
