package app.speedtest5;

import java.util.Collection;

import app.domain.ActivationFilter;
import app.domain.BackupState;
import app.domain.LteActiveStateDataModel;
import app.domain.LteDataUsageDataModel;
import app.domain.LteServiceState;
import app.domain.Last30DaysUsageModel;
import app.domain.LteUsageRequestDataModel;
import app.domain.NetworkSpeedHistoryRequestModel;
import app.domain.RunSpeedTestRequestModel;
import app.domain.ServiceOwnerType;
import app.domain.SignalStrength;
import app.domain.SpeedResult;
import app.domain.SpeedTestLimits;
import app.domain.SpeedTestOutcomeRequestModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend API. Every method returns either its value or the suspension marker, and the
 * Continuation receives the typed result.
 */
public interface LteRemoteSource {
    Object cancelSpeedTest(Continuation<? super Unit> continuation);

    Object clearSpeedTestHistory(Continuation<? super Unit> continuation);

    Object fetchSpeedTestResult(LteUsageRequestDataModel lteUsageRequestDataModel, Continuation<? super Last30DaysUsageModel> continuation);

    Object getLatestSpeedTest(Continuation<? super LteServiceState> continuation);

    /**
     * The count is boxed as Integer because a generic Continuation cannot carry a primitive int.
     */
    Object getSpeedTestCount(Continuation<? super Integer> continuation);

    Object getSpeedTestHistory(LteUsageRequestDataModel lteUsageRequestDataModel, Continuation<? super Collection<LteDataUsageDataModel>> continuation);

    Object getSpeedTestLimits(Continuation<? super SpeedTestLimits> continuation);

    /**
     * Completes with the nested Last30DaysUsageSummary type, not with the outer model.
     */
    Object getSpeedTestOutcome(SpeedTestOutcomeRequestModel speedTestOutcomeRequestModel, Continuation<? super Last30DaysUsageModel.Last30DaysUsageSummary> continuation);

    Object getSpeedTestResults(NetworkSpeedHistoryRequestModel networkSpeedHistoryRequestModel, Continuation<? super Collection<SpeedResult>> continuation);

    Object getSpeedTestSchedule(Continuation<? super ActivationFilter> continuation);

    Object getSpeedTestServer(Continuation<? super LteActiveStateDataModel> continuation);

    Object getSpeedTestSettings(Continuation<? super ServiceOwnerType> continuation);

    Object getSpeedTestState(Continuation<? super SignalStrength> continuation);

    Object getSpeedTestStatus(Continuation<? super BackupState> continuation);

    /**
     * Completes with the nested YearlyUsageSummary type.
     */
    Object runSpeedTest(RunSpeedTestRequestModel runSpeedTestRequestModel, Continuation<? super Last30DaysUsageModel.YearlyUsageSummary> continuation);
}
