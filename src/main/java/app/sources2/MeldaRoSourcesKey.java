package app.sources2;

import java.util.List;

import app.data.repository.PersistableValue;
import app.data.repository.PersistableWrapper;
import app.motion.SelsaDexDataModel;

import kotlin.collections.CollectionsKt;

public final class MeldaRoSourcesKey extends PersistableValue<PersistableWrapper<List<? extends SelsaDexDataModel>>> {
    /**
     * Shared default that wraps an empty SelsaDexDataModel list as the initial value.
     */
    public static final MeldaRoSourcesKey DEFAULT_SOURCES = new MeldaRoSourcesKey();
    public MeldaRoSourcesKey() {
        super(new PersistableWrapper<>(CollectionsKt.emptyList()));
    }
}
