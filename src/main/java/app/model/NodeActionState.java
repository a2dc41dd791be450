/*
 * Two singleton node action states; NoAction is the one NodeDetailsDefaults uses.
 */
package app.model;

public abstract class NodeActionState {
  public static final class NoAction extends NodeActionState {
    public static final NoAction INSTANCE = new NoAction();
  }

  public static final class ActionInProgress extends NodeActionState {
    public static final ActionInProgress INSTANCE = new ActionInProgress();
  }
}
