package com.evdanix.living_sdk.living.emotion;

import com.evdanix.living_sdk.living.cache.BaseEntityAuto;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The version of the expression and gift package and where to download it; the last one seen is
 * kept in the module's DB.
 */
@Table(name = "AttachmentUpdate")
public class AttachmentUpdate extends BaseEntityAuto {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
