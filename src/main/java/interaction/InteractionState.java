package interaction;

/** Whether the user acted on a video (like, comment, share, mark) in this visit. */
public class InteractionState {
    private static final InteractionState INSTANCE = new InteractionState();

    public boolean interacted;

    public static InteractionState getInstance() {
        return INSTANCE;
    }
}
