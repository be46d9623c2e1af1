package state;

/** Whether a video's collect state changed while the collect list was open. */
public class CollectFlagHolder {
    private static final CollectFlagHolder INSTANCE = new CollectFlagHolder();

    public boolean collectChanged;

    public static CollectFlagHolder getInstance() {
        return INSTANCE;
    }
}
