package presenter;

import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;

import java.util.List;

import contract.ITkPdfView;
import db.AppDatabaseHelper;

/**
 * Loads the finished question-bank PDFs of one kind (downType 4 wrong questions of a sku, 5 of a
 * class) for one sku or class id.
 */
public class TkPdfPresenter {
    private final ITkPdfView view;

    public TkPdfPresenter(ITkPdfView view) {
        this.view = view;
    }

    public void loadPdfList(int onlyType, int onlyId) {
        TextDownBeanDao dao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        List<TextDownBean> list = dao.queryBuilder()
                .where(TextDownBeanDao.Properties.DownType.eq(onlyType),
                        onlyType == 4 ? TextDownBeanDao.Properties.SkuId.eq(onlyId) : TextDownBeanDao.Properties.ClassId.eq(onlyId),
                        TextDownBeanDao.Properties.DownState.eq(1))
                .orderDesc(TextDownBeanDao.Properties.Id)
                .list();
        view.showList(list);
    }
}
