/*
 * PersistableValue whose default is an empty list of strings wrapped in a PersistableWrapper;
 * DEFAULT_STATE is one shared instance of it.
 */
package app.sources2;

import java.util.List;

import app.data.repository.PersistableValue;
import app.data.repository.PersistableWrapper;

import kotlin.collections.CollectionsKt;

public final class MeldaRoStorageKey extends PersistableValue<PersistableWrapper<List<? extends String>>> {
    public static final MeldaRoStorageKey DEFAULT_STATE = new MeldaRoStorageKey();
    public MeldaRoStorageKey() {
        super(new PersistableWrapper<>(CollectionsKt.emptyList()));
    }
}
