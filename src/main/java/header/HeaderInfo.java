package header;

/**
 * The sticky header that StickyHeaderDecoration.HeaderProvider gives for an adapter position.
 * No caller reads a member of it yet.
 */
public class HeaderInfo {
}
