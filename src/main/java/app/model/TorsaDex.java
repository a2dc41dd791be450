/*
 * Capability flags for adding and buying nodes. Capabilities holds both flags with value equality,
 * while NoCapabilities is a singleton with no flags and never equals Capabilities(false, false).
 */
package app.model;

public abstract class TorsaDex {
  public static final class Capabilities extends TorsaDex {
    public final boolean hasAddNodeCapability;
    public final boolean hasBuyNodeCapability;

    public Capabilities(boolean hasAddNodeCapability, boolean hasBuyNodeCapability) {
      this.hasAddNodeCapability = hasAddNodeCapability;
      this.hasBuyNodeCapability = hasBuyNodeCapability;
    }

    public final String toString() {
      return "Capabilities(hasAddNodeCapability=" + this.hasAddNodeCapability
          + ", hasBuyNodeCapability=" + this.hasBuyNodeCapability + ')';
    }

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Capabilities)) {
        return false;
      } else {
        Capabilities capabilities = (Capabilities)other;
        if (this.hasAddNodeCapability != capabilities.hasAddNodeCapability) {
          return false;
        } else {
          return this.hasBuyNodeCapability == capabilities.hasBuyNodeCapability;
        }
      }
    }

    public final int hashCode() {
      int addNode = this.hasAddNodeCapability ? 1 : 0;
      // Both ternaries give back the 0 or 1 already computed, so the hash is 31*add + buy:
      // (true,false) gives 31, (false,true) 1, (true,true) 32 and (false,false) 0, which keeps all
      // four combinations distinct.
      int result = (addNode != 0 ? 1 : addNode) * 31;
      int buyNode = this.hasBuyNodeCapability ? 1 : 0;

      return result + (buyNode == 0 ? buyNode : 1);
    }
  }

  public static final class NoCapabilities extends TorsaDex {
    public static final NoCapabilities INSTANCE = new NoCapabilities();
  }
}
