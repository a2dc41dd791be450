/*
 * KeyedValue under the key "sources" with a null second argument, shared through the single KEY
 * instance.
 */
package app.sources2;

import app.data.repository.KeyedValue;
import app.motion.MeldaRoSourceDatabaseModel;

public final class MeldaRoPersistenceKeys extends KeyedValue<MeldaRoSourceDatabaseModel> {
    public static final MeldaRoPersistenceKeys KEY = new MeldaRoPersistenceKeys();
    public MeldaRoPersistenceKeys() {
        super("sources", null);
    }
}
