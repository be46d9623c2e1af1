package recite;

import com.evdanix.qbank.bean.recite.ReciteDetailVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the recite entries that the recite pages page through: the list screen hands over the
 * entries of the tapped point, the collected/remembered pages the entries they loaded.
 */
public class ReciteDataManager {
    private static final ReciteDataManager INSTANCE = new ReciteDataManager();

    private List<ReciteDetailVo> recites = new ArrayList<>();

    private ReciteDataManager() {
    }

    public static ReciteDataManager getInstance() {
        return INSTANCE;
    }

    /** Replaces the held entries; null holds none. */
    public void setRecites(List<ReciteDetailVo> list) {
        recites = list == null ? new ArrayList<ReciteDetailVo>() : list;
    }

    public void setReciteDetailList(List<ReciteDetailVo> list) {
        setRecites(list);
    }

    public List<ReciteDetailVo> getRecites() {
        return recites;
    }

    public List<ReciteDetailVo> getList() {
        return recites;
    }
}
