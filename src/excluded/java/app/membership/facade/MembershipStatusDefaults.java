package app.membership.facade;

import base.BaseDefaults;

/**
 * Holds no members of its own; everything comes from BaseDefaults.
 */
public final class MembershipStatusDefaults extends BaseDefaults {
}
