/*
 * Suspending source of a RetailToBusinessMigrationState, returned through the continuation in
 * Kotlin coroutine style.
 */
package app.loader;

import business.migration.RetailToBusinessMigrationState;

import kotlin.coroutines.Continuation;

public interface Loader {
    public Object load(Continuation<? super RetailToBusinessMigrationState> continuation);}
