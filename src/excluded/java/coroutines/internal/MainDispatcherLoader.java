package coroutines.internal;

import androidx.fragment.app.u0_2;

import coroutines.MainDispatcher;

import java.util.Iterator;

import kotlin.jvm.JvmField;
import kotlin.sequences.SequencesKt;

public final class MainDispatcherLoader {

    @JvmField
    public static final MainDispatcher mainDispatcher;

    static {
        // Called first, before any factory is loaded.
        u0_2.q("kotlinx.coroutines.fast.service.loader", true);
        MainDispatcher mainDispatcher0 = null;
        try {
            // The sequence is copied into a list, so every factory is instantiated before
            // selection begins.
            Iterator factories = SequencesKt.toList(SequencesKt.asSequence(MainDispatcherFactories.load())).iterator();
            MainDispatcherFactory mainDispatcherFactory = null;
            // With no factories, mainDispatcherFactory stays null and the later check throws.
            if (factories.hasNext()) {
                mainDispatcherFactory = (MainDispatcherFactory) factories.next();
                if (factories.hasNext()) {
                    // Every factory's priority is queried, and the first one with the highest priority is kept
                    int priority = mainDispatcherFactory.loadPriority();
                    do {
                        MainDispatcherFactory next = (MainDispatcherFactory) factories.next();
                        int nextPriority = next.loadPriority();
                        // A strict comparison keeps the earlier factory on ties: for priorities 1,
                        // 3, 3 the second factory is chosen.
                        if (priority < nextPriority) {
                            mainDispatcherFactory = next;
                            priority = nextPriority;
                        }
                    } while (factories.hasNext());
                }
            }

            MainDispatcherFactory factory = mainDispatcherFactory;
            if (factory != null) {
                try {
                    mainDispatcher0 = factory.createDispatcher();
                } catch (Throwable th) {
                    // After onCreateFailed the dispatcher is still null, so the missing-module
                    // exception below is thrown.
                    factory.onCreateFailed();
                }
            }

            if (mainDispatcher0 == null) {
                throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            }
        } catch (Throwable t) {
            throw t;
        }
        mainDispatcher = mainDispatcher0;
    }
}
