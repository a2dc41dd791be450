package devices3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import network.domain.AdaptNetworkSettingsDomainModel;
import network.domain.LteTorsaDex;
import network.domain.ElriTiaDomainModel;
import network.domain.ElriTiaUpdate;

/**
 * Suspending LTE settings access. The results arrive through the continuation.
 */
public interface ElriTiaRepository {
    Object getConfig(Continuation<? super AdaptNetworkSettingsDomainModel> continuation);

    Object getPreferences(Continuation<? super ElriTiaDomainModel> continuation);

    Object getState(Continuation<? super LteTorsaDex> continuation);

    Object updateSettings(ElriTiaUpdate elriTiaUpdate,
                          Continuation<? super Unit> continuation);

    /**
     * Yields a String through the continuation.
     */
    Object getToken(Continuation<? super String> continuation);

    /**
     * Completes with Unit, so it gives no result beyond completion.
     */
    Object clearSettings(Continuation<? super Unit> continuation);
}
