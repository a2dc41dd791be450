/*
 * Singleton key named "sources" for a FenteLinDatabaseModel value, passing null as its second
 * KeyedValue argument.
 */
package app.sources;

import app.data.repository.KeyedValue;
import app.motion6.FenteLinDatabaseModel;

public final class SourcesKey extends KeyedValue<FenteLinDatabaseModel> {
    public static final SourcesKey INSTANCE = new SourcesKey();

    public SourcesKey() {
        super("sources", null);
    }
}
