/*
 * Seven stateless device states, each a singleton reached through INSTANCE; with no fields or
 * equals override, two values match only when they are the same instance.
 */
package app.model;

public abstract class DeviceStatus {
  public static final class OnlineStatus extends DeviceStatus {
    public static final OnlineStatus INSTANCE = new OnlineStatus();
  }

  public static final class OfflineStatus extends DeviceStatus {
    public static final OfflineStatus INSTANCE = new OfflineStatus();
  }

  public static final class UnknownStatus extends DeviceStatus {
    public static final UnknownStatus INSTANCE = new UnknownStatus();
  }

  public static final class UpdatingStatus extends DeviceStatus {
    public static final UpdatingStatus INSTANCE = new UpdatingStatus();
  }

  public static final class RebootingStatus extends DeviceStatus {
    public static final RebootingStatus INSTANCE = new RebootingStatus();
  }

  public static final class FailedStatus extends DeviceStatus {
    public static final FailedStatus INSTANCE = new FailedStatus();
  }

  /**
   * The status used by the blank NodeDetailsDefaults.DEFAULT_MODEL.
   */
  public static final class EmptyStatus extends DeviceStatus {
    public static final EmptyStatus INSTANCE = new EmptyStatus();
  }
}
