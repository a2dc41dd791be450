/*
 * A persistable value that wraps an empty list of CaptivePortalNetwork entries. The static field
 * empty holds one ready-made instance.
 */
package app.storage;

import java.util.List;

import network3.CaptivePortalNetwork;

import kotlin.collections.CollectionsKt;

import app.data.repository.PersistableValue;
import app.data.repository.PersistableWrapper;

/**
 * Placeholder state holding an empty list.
 */
public final class EmptyItemsState extends PersistableValue<PersistableWrapper<List<? extends CaptivePortalNetwork>>> {

    public static final EmptyItemsState empty = new EmptyItemsState();

    public EmptyItemsState() {
        // Kotlin's emptyList is read-only.
        super(new PersistableWrapper<>(CollectionsKt.emptyList()));
    }
}
