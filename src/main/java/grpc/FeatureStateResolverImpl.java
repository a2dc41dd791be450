/*
 * Resolver implementation with no members of its own, offered as a shared INSTANCE.
 */
package grpc;

import app.speedtest2.FeatureStateResolver;

public final class FeatureStateResolverImpl implements FeatureStateResolver {

    public static final FeatureStateResolverImpl INSTANCE = new FeatureStateResolverImpl();
}
