/*
 * Six channel-selection modes, each a stateless singleton implementing this marker interface; none
 * overrides equals, so checks use instanceof or identity against INSTANCE.
 */
package app.model;

public abstract interface ChannelSelection {
  public static final class AutoChannel implements ChannelSelection {
    public static final ChannelSelection.AutoChannel INSTANCE = new ChannelSelection.AutoChannel();
  }

  public static final class FixedChannel implements ChannelSelection {
    public static final ChannelSelection.FixedChannel INSTANCE = new ChannelSelection.FixedChannel();
  }

  public static final class ScanChannel implements ChannelSelection {
    public static final ChannelSelection.ScanChannel INSTANCE = new ChannelSelection.ScanChannel();
  }

  public static final class NoChannel implements ChannelSelection {
    public static final ChannelSelection.NoChannel INSTANCE = new ChannelSelection.NoChannel();
  }

  public static final class DfsChannel implements ChannelSelection {
    public static final ChannelSelection.DfsChannel INSTANCE = new ChannelSelection.DfsChannel();
  }

  /**
   * The mode given to the edge metadata of the blank NodeDetailsDefaults.DEFAULT_MODEL.
   */
  public static final class ManualChannel implements ChannelSelection {
    public static final ChannelSelection.ManualChannel INSTANCE = new ChannelSelection.ManualChannel();
  }
}
