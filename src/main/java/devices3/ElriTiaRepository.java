/*
 * Declares Kotlin suspend operations for reading, updating and adapting network settings, for LTE
 * node capabilities, the access point name and LTE backup deletion. Each operation returns its
 * result, or Unit, through the continuation.
 */
package devices3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import network.domain.AdaptNetworkSettingsDomainModel;
import network.domain.LteTorsaDex;
import network.domain.ElriTiaDomainModel;
import network.domain.ElriTiaUpdate;

public interface ElriTiaRepository {
    Object adaptNetworkSettings(Continuation<? super AdaptNetworkSettingsDomainModel> continuation);

    Object getElriTia(Continuation<? super ElriTiaDomainModel> continuation);

    Object modifyLteNodesCapabilities(Continuation<? super LteTorsaDex> continuation);

    /**
     * The only operation here that takes an input: an ElriTiaUpdate describing the change to
     * apply.
     */
    Object updateElriTia(ElriTiaUpdate elriTiaUpdate,
                          Continuation<? super Unit> continuation);

    Object getAccessPointName(Continuation<? super String> continuation);

    Object deleteLteBackup(Continuation<? super Unit> continuation);
}
