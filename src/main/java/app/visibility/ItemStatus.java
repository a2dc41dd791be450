/*
 * Three item statuses, Online, Offline and Unknown, each a subclass with no fields and one shared
 * INSTANCE. Values compare by identity.
 */
package app.visibility;

public abstract class ItemStatus {
  public static final class Online extends ItemStatus {
    public static final Online INSTANCE = new Online();
  }

  public static final class Offline extends ItemStatus {
    public static final Offline INSTANCE = new Offline();
  }

  public static final class Unknown extends ItemStatus {
    public static final Unknown INSTANCE = new Unknown();
  }
}
