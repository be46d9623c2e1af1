package duia.living.sdk.core.helper.jump;

/**
 * 直播/回放数据中转: holds the data the app handed over for the room being entered (lvData), the
 * room screen's own state (dataBean, fresh for each room) and what lasts across rooms (foreverData).
 */
public class LVDataTransfer {

    /**
     * Reports watch statistics to the app; the app sets it, the room calls it once the player starts.
     */
    public interface TjListener {
        /**
         * @param type      -1 when the player starts
         * @param vodOrLive 0 live, 1 replay
         */
        void tongji(int type, int vodOrLive, int classId, int courseId, int progress);
    }

    /**
     * State that outlives one room (kept through resetLVData).
     */
    public static class ForeverData {
        public boolean fullScreenTag;
    }

    private static volatile LVDataTransfer instance;

    public LivingVodBean lvData;
    public LivingDataBean dataBean;
    private final ForeverData foreverData = new ForeverData();
    private TjListener tjListener;

    private LVDataTransfer() {
        lvData = new LivingVodBean();
        dataBean = new LivingDataBean();
    }

    public static LVDataTransfer getInstance() {
        if (instance == null) {
            synchronized (LVDataTransfer.class) {
                if (instance == null) {
                    instance = new LVDataTransfer();
                }
            }
        }
        return instance;
    }

    public LivingVodBean getLvData() {
        if (lvData == null) {
            lvData = new LivingVodBean();
        }
        return lvData;
    }

    public void setLvData(LivingVodBean lvData) {
        this.lvData = lvData;
    }

    public LivingDataBean getDataBean() {
        if (dataBean == null) {
            dataBean = new LivingDataBean();
        }
        return dataBean;
    }

    public ForeverData getForeverData() {
        return foreverData;
    }

    public TjListener getTjListener() {
        return tjListener;
    }

    public void setTjListener(TjListener tjListener) {
        this.tjListener = tjListener;
    }

    /**
     * A new room starts from empty data: the handed-over bean and the screen state are replaced.
     */
    public void resetLVData() {
        lvData = new LivingVodBean();
        dataBean = new LivingDataBean();
    }
}
