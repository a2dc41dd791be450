/*
 * Shared key for storing network recommendation state, paired with a state model that wraps the
 * None recommendation.
 */
package app.cloudconfig2;

import app.data.repository.KeyedValue;

import com.galdenix.wifi.data.hardwarecapability.mapper.NetworkRecommendationPersistenceModel;
import com.galdenix.wifi.data.hardwarecapability.mapper.NetworkRecommendationStatePersistenceModel;

public final class PersistenceKeys extends KeyedValue<NetworkRecommendationStatePersistenceModel> {

    public static final PersistenceKeys INSTANCE = new PersistenceKeys();

    public PersistenceKeys() {
        // The second argument builds the paired state model around
        // NetworkRecommendationPersistenceModel.None.INSTANCE.
        super("network_recommendation_state", new NetworkRecommendationStatePersistenceModel(NetworkRecommendationPersistenceModel.None.INSTANCE));
    }
}
