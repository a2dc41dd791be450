/*
 * Declares Kotlin suspend operations for LTE details: starting a speed check, the speed history,
 * per-device usage, and usage histories over the last 30 days and the last year. Each query takes
 * its own request model and delivers a typed result through its continuation.
 */
package devices3;

import kotlinx.coroutines.flow.Flow;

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

public interface LteDetailsRepository {
    /**
     * Completes with Unit, so any measured speed has to be read later, for example through
     * networkSpeedHistory.
     */
    Object runSpeedCheck(Continuation<? super Unit> continuation);

    /**
     * Unlike the other queries, this delivers a Flow, so callers collect a stream of history
     * models rather than one value.
     */
    Object networkSpeedHistory(NetworkSpeedHistoryRequest networkSpeedHistoryRequest,
                         Continuation<? super Flow<LteNetworkSpeedHistoryDomainModel>> continuation);

    Object deviceUsages(LteUsageRequestDomainModel lteUsageRequestDomainModel,
                         Continuation<? super DeviceUsagesResult> continuation);

    Object lteLast30DaysUsageHistory(Last30DaysUsageRequest last30DaysUsageRequest,
                         Continuation<? super Last30DaysUsageResult> continuation);

    Object lteLastYearlyUsageHistory(LastYearlyUsageRequest lastYearlyUsageRequest,
                         Continuation<? super LastYearlyUsageResult> continuation);

    Object lteDetails(Continuation<? super LteDetails> continuation);
}
