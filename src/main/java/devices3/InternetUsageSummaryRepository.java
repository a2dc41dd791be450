/*
 * Declares three Kotlin suspend queries: the available internet services as IspState values, an
 * ISP usage summary delivered as a Flow2 stream, and the LTE connection state.
 */
package devices3;

import app.flow.Flow2;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import network.domain.IspState;
import network.domain.IspSummaryDomainModel;
import network.domain.LteConnectionState;

public interface InternetUsageSummaryRepository {
    Object getAvailableInternetServices(Continuation<? super Collection<? extends IspState>> continuation);

    Object getIspUsageSummary(Continuation<? super Flow2<IspSummaryDomainModel>> continuation);

    Object getInternetUsageSummary(Continuation<? super LteConnectionState> continuation);
}
