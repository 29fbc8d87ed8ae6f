// Stand-in for the smart-home app-upgrade module, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.upgrade.sqlite.model;

import com.tuya.smart.upgrade.bean.UpdateBean;

/** The outcome of an update check: no new version, or a new one not yet downloaded, downloading or downloaded. */
public class UpdateDOWrapper {
    public enum Status {
        NONEWVERSION, UNDOWNLOADING, DOWNLOADING, DOWNLOADED
    }

    /** A release as the download records keep it. */
    public static class UpdateDO {
        public String version;
        public String url;
    }

    public Status status;
    public UpdateDO updateDO;
    private final UpdateBean updateBean;

    public UpdateDOWrapper(Status status, UpdateBean updateBean) {
        this.status = status;
        this.updateBean = updateBean;
        if (updateBean != null) {
            updateDO = new UpdateDO();
            updateDO.version = updateBean.getVersion();
            updateDO.url = updateBean.getUrl();
        }
    }

    public UpdateBean getUpdateBean() {
        return updateBean;
    }
}
