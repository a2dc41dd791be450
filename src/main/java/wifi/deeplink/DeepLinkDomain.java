/*
 * Groups twenty singleton PartnerStrategy variants under one abstract base that adds no members.
 * Each variant keeps its settings in static fields, and its overrides simply return them, so a
 * caller reaching a variant through INSTANCE reads fixed link types and, where overridden, a base
 * URL or an enabled flag. Sixteen variants use a single BranchLink, and four list DirectLink then
 * UniversalLink. Anything a variant leaves out comes from PartnerStrategy.
 */
package wifi.deeplink;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import partner.PartnerLinkType;
import partner.PartnerStrategy;

/**
 * Parent with no members of its own; it gives the nested variants a common type narrower than
 * PartnerStrategy.
 */
public abstract class DeepLinkDomain extends PartnerStrategy {

    /**
     * Single id-based BranchLink plus a slash-terminated base URL; the enabled state is inherited.
     */
    public static final class OnyxDomain extends DeepLinkDomain {

        /**
         * INSTANCE is built before linkTypes is assigned, so anything run during its construction
         * sees linkTypes as null; baseUrl and enabled are compile-time constants and are already
         * set. The same order holds in every variant below.
         */
        public static final OnyxDomain INSTANCE = new OnyxDomain();
        /**
         * listOf with one element gives a read-only list that every caller of getLinkTypes shares.
         */
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("601805199011952b491450f3"));
        /**
         * A static final String literal is a compile-time constant, so classes that read this
         * field directly get the value inlined and must be recompiled if it changes.
         */
        public static final String baseUrl = "https://onyx.example/";

        /**
         * The raw Collection return type hides the element type, so callers must cast elements
         * themselves; the same list instance is returned each time.
         */
        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Same shape as OnyxDomain, but it also overrides isEnabled to return the constant true.
     */
    public static final class MossDomain extends DeepLinkDomain {

        public static final MossDomain INSTANCE = new MossDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("6171d7616e820a2804dd23df"));
        public static final boolean enabled = true;
        public static final String baseUrl = "https://moss.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Structured like MossDomain, differing only in its BranchLink id and base URL.
     */
    public static final class MapleDomain extends DeepLinkDomain {

        public static final MapleDomain INSTANCE = new MapleDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("618001dee113cf2a52f84752"));
        public static final boolean enabled = true;
        public static final String baseUrl = "https://maple.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Id-based BranchLink and a base URL; isEnabled is left to PartnerStrategy.
     */
    public static final class CopperDomain extends DeepLinkDomain {

        public static final CopperDomain INSTANCE = new CopperDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("5ea1d947a02352248c4829e4"));
        public static final String baseUrl = "https://copper.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Overrides only link types and isEnabled. With no getBaseUrl override, its base URL is
     * whatever PartnerStrategy returns.
     */
    public static final class FlaggedDomain extends DeepLinkDomain {

        public static final FlaggedDomain INSTANCE = new FlaggedDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("5ee80a21f947942cc6349244"));
        public static final boolean enabled = true;

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Its base URL has no trailing slash, as with PineDomain, so code that appends a path to
     * getBaseUrl must handle both forms. It also reports enabled as true.
     */
    public static final class RubyDomain extends DeepLinkDomain {

        public static final RubyDomain INSTANCE = new RubyDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("6488cf981d21dc000a93043d"));
        public static final String baseUrl = "https://ruby.example";
        public static final boolean enabled = true;

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * The only variant whose BranchLink is built with the no-argument constructor rather than an
     * id string.
     */
    public static final class JadeDomain extends DeepLinkDomain {

        public static final JadeDomain INSTANCE = new JadeDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink());
        public static final String baseUrl = "https://jade.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Id-based BranchLink and a slash-terminated base URL, with no isEnabled override.
     */
    public static final class IvoryDomain extends DeepLinkDomain {

        public static final IvoryDomain INSTANCE = new IvoryDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("5dac87414940aa0579303925"));
        public static final String baseUrl = "https://ivory.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Same structure as IvoryDomain, with its own link id and URL.
     */
    public static final class FernDomain extends DeepLinkDomain {

        public static final FernDomain INSTANCE = new FernDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("6410c832735697000adc7d0b"));
        public static final String baseUrl = "https://fern.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Same structure as IvoryDomain, with its own link id and URL.
     */
    public static final class HazelDomain extends DeepLinkDomain {

        public static final HazelDomain INSTANCE = new HazelDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("6114cda158a5f160ef72baac"));
        public static final String baseUrl = "https://hazel.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Same structure as IvoryDomain, with its own link id and URL.
     */
    public static final class TealDomain extends DeepLinkDomain {

        public static final TealDomain INSTANCE = new TealDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("6051060eeb01964ff68fc9b3"));
        public static final String baseUrl = "https://teal.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Lists two shared singleton link types, DirectLink before UniversalLink; listOf keeps that
     * order for callers that iterate.
     */
    public static final class AmberDomain extends DeepLinkDomain {

        public static final AmberDomain INSTANCE = new AmberDomain();
        public static final List<PartnerLinkType> linkTypes = CollectionsKt.listOf(PartnerLinkType.DirectLink.INSTANCE, PartnerLinkType.UniversalLink.INSTANCE);
        public static final String baseUrl = "https://amber.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Same link types and order as AmberDomain, with a different base URL.
     */
    public static final class BirchDomain extends DeepLinkDomain {

        public static final BirchDomain INSTANCE = new BirchDomain();
        public static final List<PartnerLinkType> linkTypes = CollectionsKt.listOf(PartnerLinkType.DirectLink.INSTANCE, PartnerLinkType.UniversalLink.INSTANCE);
        public static final String baseUrl = "https://birch.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Overrides only getLinkTypes, so both the base URL and the enabled state come from
     * PartnerStrategy.
     */
    public static final class IdOnlyDomain extends DeepLinkDomain {

        public static final IdOnlyDomain INSTANCE = new IdOnlyDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("5bc8bdb338863c5d652b2d8f"));

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }
    }

    /**
     * Id-based BranchLink and a slash-terminated base URL; enabled is inherited.
     */
    public static final class CedarDomain extends DeepLinkDomain {

        public static final CedarDomain INSTANCE = new CedarDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("5f6c9292a3747425ace8863c"));
        public static final String baseUrl = "https://cedar.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Direct and universal link types only; it has no base URL or isEnabled override, so both are
     * inherited.
     */
    public static final class GenericDomain extends DeepLinkDomain {

        public static final GenericDomain INSTANCE = new GenericDomain();
        public static final List<PartnerLinkType> linkTypes = CollectionsKt.listOf(PartnerLinkType.DirectLink.INSTANCE, PartnerLinkType.UniversalLink.INSTANCE);

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }
    }

    /**
     * Same two link types as AmberDomain, but its base URL lacks a trailing slash, like
     * RubyDomain.
     */
    public static final class PineDomain extends DeepLinkDomain {

        public static final PineDomain INSTANCE = new PineDomain();
        public static final List<PartnerLinkType> linkTypes = CollectionsKt.listOf(PartnerLinkType.DirectLink.INSTANCE, PartnerLinkType.UniversalLink.INSTANCE);
        public static final String baseUrl = "https://pine.example";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Id-based BranchLink and base URL, structured like CedarDomain.
     */
    public static final class LindenDomain extends DeepLinkDomain {

        public static final LindenDomain INSTANCE = new LindenDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("5db8b92e1d8e0d33dd9a1112"));
        public static final String baseUrl = "https://linden.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Id-based BranchLink and base URL, structured like CedarDomain.
     */
    public static final class QuartzDomain extends DeepLinkDomain {

        public static final QuartzDomain INSTANCE = new QuartzDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("5fdd0537a4592e5e42baf8a3"));
        public static final String baseUrl = "https://quartz.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Id-based BranchLink and base URL, structured like CedarDomain.
     */
    public static final class SlateDomain extends DeepLinkDomain {

        public static final SlateDomain INSTANCE = new SlateDomain();
        public static final List<PartnerLinkType.BranchLink> linkTypes = CollectionsKt.listOf(new PartnerLinkType.BranchLink("5c66cccaeefcea1ce3b16c66"));
        public static final String baseUrl = "https://slate.example/";

        @Override
        public Collection getLinkTypes() {
            return linkTypes;
        }

        @Override
        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
