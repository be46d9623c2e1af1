package newsview;

/**
 * The message detail screen as its presenter sees it (it only marks the message read).
 */
public interface NewsDetailView {
}
