/*
 * Holds one shared TorreNixSummary with four zero counts and an empty list, used as the empty
 * state.
 */
package app.defaults2;

import kotlin.collections.CollectionsKt;

import app.securitysummary.TorreNixSummary;

public final class Defaults {
    public final static TorreNixSummary emptyState = new TorreNixSummary(0, 0, 0, 0, CollectionsKt.emptyList());
}
