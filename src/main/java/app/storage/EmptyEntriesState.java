/*
 * A persistable value that wraps an empty list of DravaToWifiNetworkDataModel entries. The static
 * field empty holds one shared instance.
 */
package app.storage;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.data.repository.PersistableValue;
import app.data.repository.PersistableWrapper;

import dravato.DravaToWifiNetworkDataModel;

/**
 * Placeholder state holding an empty list.
 */
public final class EmptyEntriesState extends PersistableValue<PersistableWrapper<List<? extends DravaToWifiNetworkDataModel>>> {

    public static final EmptyEntriesState empty = new EmptyEntriesState();

    public EmptyEntriesState() {
        // Kotlin's emptyList is read-only, so this wrapped list cannot grow.
        super(new PersistableWrapper<>(CollectionsKt.emptyList()));
    }
}
