/*
 * Empty final class; it defines no constants or behaviour.
 */
package app.torrenix.navigation;

public final class PersonDetailsConstants {
}
