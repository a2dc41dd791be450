/*
 * Appends five strings in order to a new StringBuilder and returns it unfinished; a null argument
 * appends the text null.
 */
package app.navigation6;

public final class Concatenator {
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
