/*
 * Enumerates the backend environments the app can target, each a singleton subclass that fixes a
 * host and a short name and exposes them through the Environment interface. getCluster decides
 * which cluster an environment maps to: the base returns the DefaultCluster stored at
 * construction, and several subclasses override it to return their own ServerCluster singleton.
 * Host and name are final and their getters cannot be overridden, so the subclasses below change
 * nothing but getCluster.
 */
package app.network;

import app.network.request.Cluster;
import app.network.request.Environment;

public abstract class ServerEnvironment implements Environment {
    public final String host;
    public final String name;
    /**
     * Always DefaultCluster, even in subclasses that override getCluster, so reading this field
     * directly can disagree with getCluster for those environments.
     */
    public final ServerCluster.DefaultCluster cluster;

    /**
     * Called once per subclass when its static INSTANCE is created; the cluster is fixed here
     * whatever the subclass.
     */
    public ServerEnvironment(String host, String name) {
        this.host = host;
        this.name = name;
        cluster = ServerCluster.DefaultCluster.INSTANCE;
    }

    /**
     * Not final, unlike the other getters, so subclasses can map to a non-default cluster; each
     * override is itself final.
     */
    @Override
    public Cluster getCluster() {
        return cluster;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getHost() {
        return host;
    }

    public static final class GammaEnvironment extends ServerEnvironment {

        /**
         * Eager singleton created when this nested class is initialized; equals is not overridden,
         * so environments compare by identity.
         */
        public static final GammaEnvironment INSTANCE = new GammaEnvironment();

        public GammaEnvironment() {
            super("api-gamma.prod.example", "gamma");
        }
    }

    public static final class TauEnvironment extends ServerEnvironment {

        public static final TauEnvironment INSTANCE = new TauEnvironment();

        public TauEnvironment() {
            // Keeps the default cluster, as there is no getCluster override.
            super("api-int.tau.example", "tau");
        }
    }

    public static final class EtnaEnvironment extends ServerEnvironment {

        public static final EtnaEnvironment INSTANCE = new EtnaEnvironment();

        public EtnaEnvironment() {
            super("api-etna.prod.example", "etna");
        }

        /**
         * Etna, Beta, Kappa, Thetadev, ThetaStage, KeyTheta, Dogfood and Delta each pair with a
         * cluster of their own through an override like this.
         */
        @Override
        public final Cluster getCluster() {
            return ServerCluster.EtnaCluster.INSTANCE;
        }
    }

    public static final class BetaEnvironment extends ServerEnvironment {

        public static final BetaEnvironment INSTANCE = new BetaEnvironment();

        public BetaEnvironment() {
            super("api-beta.prod.example", "beta");
        }

        @Override
        public final Cluster getCluster() {
            return ServerCluster.BetaCluster.INSTANCE;
        }
    }

    public static final class IotaEnvironment extends ServerEnvironment {

        public static final IotaEnvironment INSTANCE = new IotaEnvironment();

        public IotaEnvironment() {
            // Default cluster, like Gamma, Tau, Opensync, Ci and Osync.
            super("api.iota.prod.example", "iota");
        }
    }

    public static final class KappaEnvironment extends ServerEnvironment {

        public static final KappaEnvironment INSTANCE = new KappaEnvironment();

        public KappaEnvironment() {
            super("api.kappa.prod.example", "kappa");
        }

        @Override
        public final Cluster getCluster() {
            return ServerCluster.KappaCluster.INSTANCE;
        }
    }

    public static final class ThetadevEnvironment extends ServerEnvironment {

        public static final ThetadevEnvironment INSTANCE = new ThetadevEnvironment();

        public ThetadevEnvironment() {
            super("api-thetadev.partner.example", "thetadev");
        }

        @Override
        public final Cluster getCluster() {
            return ServerCluster.ThetadevCluster.INSTANCE;
        }
    }

    public static final class ThetaStageEnvironment extends ServerEnvironment {

        public static final ThetaStageEnvironment INSTANCE = new ThetaStageEnvironment();

        public ThetaStageEnvironment() {
            // getName returns the hyphenated text, not the class name.
            super("api.theta.stage.example", "theta-stage");
        }

        @Override
        public final Cluster getCluster() {
            return ServerCluster.ThetaStageCluster.INSTANCE;
        }
    }

    public static final class KeyThetaEnvironment extends ServerEnvironment {

        public static final KeyThetaEnvironment INSTANCE = new KeyThetaEnvironment();

        public KeyThetaEnvironment() {
            // Carries the name "theta" and ThetaCluster; the Key prefix of the class name appears
            // in neither value.
            super("api.theta.prod.example", "theta");
        }

        @Override
        public final Cluster getCluster() {
            return ServerCluster.ThetaCluster.INSTANCE;
        }
    }

    public static final class OpensyncEnvironment extends ServerEnvironment {

        public static final OpensyncEnvironment INSTANCE = new OpensyncEnvironment();

        public OpensyncEnvironment() {
            super("api-opensync.dev.example", "opensync");
        }
    }

    public static final class CiEnvironment extends ServerEnvironment {

        public static final CiEnvironment INSTANCE = new CiEnvironment();

        public CiEnvironment() {
            // Default cluster, like the other environments without a getCluster override.
            super("api-ci.dev.example", "ci");
        }
    }

    public static final class DogfoodEnvironment extends ServerEnvironment {

        public static final DogfoodEnvironment INSTANCE = new DogfoodEnvironment();

        public DogfoodEnvironment() {
            super("api-dog1.dogfood.example", "dogfood");
        }

        @Override
        public final Cluster getCluster() {
            return ServerCluster.DogfoodCluster.INSTANCE;
        }
    }

    public static final class DeltaEnvironment extends ServerEnvironment {

        public static final DeltaEnvironment INSTANCE = new DeltaEnvironment();

        public DeltaEnvironment() {
            super("api-delta.prod.example", "delta");
        }

        @Override
        public final Cluster getCluster() {
            return ServerCluster.DeltaCluster.INSTANCE;
        }
    }

    public static final class OsyncEnvironment extends ServerEnvironment {

        public static final OsyncEnvironment INSTANCE = new OsyncEnvironment();

        public OsyncEnvironment() {
            super("api-osync.dogfood.example", "osync");
        }
    }
}
