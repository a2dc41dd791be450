/*
 * Starts a fresh, mutable StringBuilder holding just the given character.
 */
package util.strings;

public final class StringBuilderUtils {
   public static StringBuilder appendChar(char c) {
      return new StringBuilder().append(c);
   }
}
