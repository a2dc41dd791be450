/*
 * Three singleton selection modes, none, single and multiple, compared by identity or instanceof
 * because none defines equals.
 */
package app.model;

public abstract class NodeSelection {

  public static final class NoSelection extends NodeSelection {
    public static final NoSelection INSTANCE = new NoSelection();
  }

  public static final class SingleSelection extends NodeSelection {
    public static final SingleSelection INSTANCE = new SingleSelection();
  }

  public static final class MultiSelection extends NodeSelection {
    public static final MultiSelection INSTANCE = new MultiSelection();
  }
}
