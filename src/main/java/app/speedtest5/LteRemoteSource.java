/*
 * Suspending remote calls for LTE service and speed tests. They read connection, activation,
 * active, backup and enablement state, signal strength and signal state, the service owner, and
 * speed test history. They also read data usage per device, over the last 30 days and yearly, and
 * can cancel a speed test or clear its history. Each takes a Continuation last and returns Object,
 * which holds either the result or Kotlin's suspension marker.
 */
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
import app.domain.ServiceOwnerType;
import app.domain.SignalStrength;
import app.domain.SpeedResult;
import app.domain.EnablementState;

import ltemodel.LteLast30DaysUsageRequestDataModel;
import ltemodel.LteYearlyUsageRequestDataModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LteRemoteSource {
    Object cancelSpeedTest(Continuation<? super Unit> continuation);

    Object clearSpeedTestHistory(Continuation<? super Unit> continuation);

    /**
     * Yields the full Last30DaysUsageModel, while lteLast30DaysUsageInformation yields only its
     * nested summary type from a different request model.
     */
    Object lteUsageInformation(LteUsageRequestDataModel lteUsageRequestDataModel, Continuation<? super Last30DaysUsageModel> continuation);

    Object currentLteConnectionState(Continuation<? super LteServiceState> continuation);

    /**
     * Resumes with a boxed Integer, unlike signalState, which resumes with a SignalStrength model.
     */
    Object signalStrength(Continuation<? super Integer> continuation);

    Object deviceDataUsages(LteUsageRequestDataModel lteUsageRequestDataModel, Continuation<? super Collection<LteDataUsageDataModel>> continuation);

    Object enablementState(Continuation<? super EnablementState> continuation);

    Object lteLast30DaysUsageInformation(LteLast30DaysUsageRequestDataModel speedTestOutcomeRequestModel, Continuation<? super Last30DaysUsageModel.Last30DaysUsageSummary> continuation);

    Object speedTestHistory(NetworkSpeedHistoryRequestModel networkSpeedHistoryRequestModel, Continuation<? super Collection<SpeedResult>> continuation);

    Object currentLteState(Continuation<? super ActivationFilter> continuation);

    Object currentLteActiveState(Continuation<? super LteActiveStateDataModel> continuation);

    Object serviceOwner(Continuation<? super ServiceOwnerType> continuation);

    Object signalState(Continuation<? super SignalStrength> continuation);

    Object lteBackupState(Continuation<? super BackupState> continuation);

    Object lteYearlyUsageInformation(LteYearlyUsageRequestDataModel runSpeedTestRequestModel, Continuation<? super Last30DaysUsageModel.YearlyUsageSummary> continuation);
}
