/*
 * Provides one lazily created, process-wide ServiceLocator. A Factory placed in factoryReference
 * before the first getInstance call is used to build it; otherwise a DefaultServiceLocator is
 * created.
 */
package app.network.discovery;

import app.network.discovery.impl.DefaultServiceLocator;

import java.util.concurrent.atomic.AtomicReference;

public interface ServiceLocator {
    final class Holder {
        public static volatile ServiceLocator instance;

        public static final AtomicReference<Factory> factoryReference = new AtomicReference<>();

        /**
         * Uses double-checked locking: the volatile field lets later calls skip the lock, and the
         * second null check under the lock stops two threads from creating separate instances. A
         * factory that returns null also falls back to the default.
         */
        public static ServiceLocator getInstance() {
            if (instance == null) {
                synchronized (Holder.class) {
                    if (instance == null) {
                        Factory factory = factoryReference.get();
                        ServiceLocator serviceLocator = factory != null ? factory.create() : null;
                        if (serviceLocator == null) {
                            serviceLocator = new DefaultServiceLocator();
                        }
                        instance = serviceLocator;
                    }
                }
            }
            return instance;
        }

        public interface Factory {
            ServiceLocator create();
        }
    }
}
