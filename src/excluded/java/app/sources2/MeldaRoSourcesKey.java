package app.sources2;

import java.util.List;

import app.data.repository.PersistableValue;
import app.data.repository.PersistableWrapper;
import app.motion.MeldaRoSource;

import kotlin.collections.CollectionsKt;

public final class MeldaRoSourcesKey extends PersistableValue<PersistableWrapper<List<? extends MeldaRoSource>>> {
    /**
     * Shared default that wraps an empty MeldaRoSource list as the initial value.
     */
    public static final MeldaRoSourcesKey DEFAULT_SOURCES = new MeldaRoSourcesKey();
    public MeldaRoSourcesKey() {
        super(new PersistableWrapper<>(CollectionsKt.emptyList()));
    }
}
