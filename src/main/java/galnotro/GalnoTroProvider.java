/*
 * Contract for one query: whether the week begins on Sunday.
 */
package galnotro;

public interface GalnoTroProvider {
    boolean isSundayFirst();
}
