/*
 * Shared event instance that marks the devices summary empty state.
 */
package app.motion.ui;

import event.BaseEvent;

public final class DevicesSummaryEmptyState extends BaseEvent {
    public static final DevicesSummaryEmptyState INSTANCE = new DevicesSummaryEmptyState();
}
