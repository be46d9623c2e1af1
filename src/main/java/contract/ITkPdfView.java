package contract;

import com.evdanix.textdown.TextDownBean;

import java.util.List;

/**
 * A list of downloaded question-bank PDFs, filled by its presenter.
 */
public interface ITkPdfView {
    void showList(List<TextDownBean> datas);
}
