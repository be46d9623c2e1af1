package certview;

import com.evdanix.ai_class.ui.mycertificate.bean.CertificateEntity;

import java.util.List;

/**
 * The certificates screen as its presenter fills it.
 */
public interface CertificateView {
    void showWait();

    void hideWait();

    void showContent();

    void showEmptyView();

    void showCertificates(List<CertificateEntity> data);
}
