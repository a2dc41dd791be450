/*
 * Shared action-sheet model with an empty item list, created once when the class loads.
 */
package app.viewstate3;

import app.sheet.ActionSheetPresentationModel;

import kotlin.collections.CollectionsKt;

public final class EmptyDefaults {
    public static final ActionSheetPresentationModel EMPTY;

    static {
        EMPTY = new ActionSheetPresentationModel(CollectionsKt.emptyList());
    }
}
