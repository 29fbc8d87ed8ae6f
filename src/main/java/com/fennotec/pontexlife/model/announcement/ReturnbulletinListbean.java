/*
 * Inner payload of ReturnAnnumbean: it holds the list of RunAnnumbulletinListbean announcement
 * entries, and its toString prints that list for logging.
 */
package com.fennotec.pontexlife.model.announcement;

import java.util.List;

public class ReturnbulletinListbean {
    /**
     * 公告的数据集合
     */
    private List<RunAnnumbulletinListbean> bulletinList;

    /**
     * Returns null, not an empty list, until setBulletinList has been called.
     */
    public List<RunAnnumbulletinListbean> getBulletinList() {
        return bulletinList;
    }

    public void setBulletinList(List<RunAnnumbulletinListbean> bulletinList) {
        this.bulletinList = bulletinList;
    }

    @Override
    public String toString() {
        return "ReturnbulletinListbean{" +
                "bulletinList=" + bulletinList +
                '}';
    }
}
