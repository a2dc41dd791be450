package app.sources;

import app.data.repository.KeyedValue;
import app.sourcedata.SourcesEntity;

/**
 * Storage key for sources; null when nothing is stored.
 */
public final class SourcesKey extends KeyedValue<SourcesEntity> {
    public static final SourcesKey INSTANCE = new SourcesKey();

    public SourcesKey() {
        super("sources", null);
    }
}
