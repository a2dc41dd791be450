/*
 * Shared event instance that marks the devices summary state.
 */
package app.motion.ui;

import event.BaseEvent;

public final class DevicesSummaryState extends BaseEvent {
  public static final DevicesSummaryState INSTANCE = new DevicesSummaryState();
}
