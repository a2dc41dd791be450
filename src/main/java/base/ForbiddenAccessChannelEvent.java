/*
 * Event type with no data, so its class alone identifies it.
 */
package base;

public final class ForbiddenAccessChannelEvent extends AbstractBase {

}
