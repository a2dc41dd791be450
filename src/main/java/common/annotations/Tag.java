/*
 * Empty marker interface; implementing it adds no methods.
 */
package common.annotations;

public interface Tag {
}
