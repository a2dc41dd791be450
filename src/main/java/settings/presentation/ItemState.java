/*
 * Six stateless settings item kinds: tile, banner, spacer, footer, divider and header. Each is a
 * final subclass of ItemState with a public static instance, and none declares fields, so a value
 * tells only which of the six kinds it is.
 */
package settings.presentation;

public abstract class ItemState {

    public static final class TileItem extends ItemState {

        public static final TileItem instance = new TileItem();

    }

    public static final class BannerItem extends ItemState {

        public static final BannerItem instance = new BannerItem();

    }

    public static final class SpacerItem extends ItemState {

        public static final SpacerItem instance = new SpacerItem();

    }

    public static final class FooterItem extends ItemState {

        public static final FooterItem instance = new FooterItem();

    }

    public static final class DividerItem extends ItemState {

        public static final DividerItem instance = new DividerItem();

    }

    public static final class HeaderItem extends ItemState {

        public static final HeaderItem instance = new HeaderItem();

    }

}
