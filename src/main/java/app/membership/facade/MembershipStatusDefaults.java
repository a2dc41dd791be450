/*
 * Empty final subclass of AbstractBase; it adds no members of its own.
 */
package app.membership.facade;

import base.AbstractBase;

public final class MembershipStatusDefaults extends AbstractBase {
}
