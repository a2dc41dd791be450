/*
 * Abstract ChannelEvent base that adds no members of its own.
 */
package base;

public abstract class AbstractBase implements ChannelEvent {

}
