/*
 * Models a checklist as either pending or completed, each state a single shared instance of a
 * nested subclass.
 */
package com.galdenix.common.ui.checklist;

public abstract class ChecklistStatus {
    public static final class ChecklistPending extends ChecklistStatus {
        public static final ChecklistPending INSTANCE = new ChecklistPending();
    }

    public static final class ChecklistCompleted extends ChecklistStatus {
        public static final ChecklistCompleted INSTANCE = new ChecklistCompleted();
    }
}
