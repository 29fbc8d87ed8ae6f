/*
 * Picks the server address from the installed package. A client package flag gives a fixed
 * address. Otherwise the server type stored in LocalManager decides: type 1 selects HOST_URL, and
 * any other type selects the custom content stored there. getBaseUrl returns only the URL, while
 * getBaseServer wraps a label and URL in a ServerBean.
 */
package com.brirador.common.config;

import com.brirador.base.utils.AppGlobals;
import com.brirador.base.utils.AppUtil;
import com.brirador.common.bean.server.ServerBean;
import com.brirador.common.global.LocalManager;
import com.brirador.common.utils.PackageUtils;

public class Config {

    private static final String HOST_URL = "http://o2o.vendor.example/property-service/newseeserver/app/";

    /**
     * Only the BJ flag gets a fixed URL here; the XNY, ZT and BT packages that getBaseServer
     * checks go through the stored server type in this method.
     */
    public static String getBaseUrl() {
        String baseUrl;
        if (PackageUtils.INSTANCE.isPackageBJ()) {
            baseUrl = "https://app.client-one.example/property-service/newseeserver/app/";
        } else {
            // Packages starting with com.brirador store type 1 before it is read, so they always get
            // HOST_URL.
            if (AppUtil.getPackageName(AppGlobals.INSTANCE.get()).startsWith("com.brirador")){
                LocalManager.getInstance().storeServerType(1);
            }
            // Any stored type other than 1 returns getServerContent() as it is, so that value must
            // already be a full base URL ending in the path the calls expect.
            baseUrl = LocalManager.getInstance().getServerType() == 1 ? HOST_URL : LocalManager.getInstance().getServerContent();
        }
        return baseUrl;
    }

    /**
     * The client checks run in order, so the first flag that is true wins if more than one package
     * check could match.
     */
    public static ServerBean getBaseServer() {
        ServerBean result = null;
        if (PackageUtils.INSTANCE.isPackageBJ()) {
            result = new ServerBean("客户一", "https://app.client-one.example/property-service/newseeserver/app/");
        } else if (PackageUtils.INSTANCE.isPackageXNY()) {
            result = new ServerBean("客户二", "https://www.client-two.example/property-service/newseeserver/app/");
        } else if (PackageUtils.INSTANCE.isPackageZT()) {
            result = new ServerBean("客户三", "http://203.0.113.10:1080/property-service/newseeserver/app/");
        } else if (PackageUtils.INSTANCE.isPackageBT()) {
            result = new ServerBean("客户四", "https://app.client-four.example/property-service/newseeserver/app/");
        } else {
            if (AppUtil.getPackageName(AppGlobals.INSTANCE.get()).startsWith("com.brirador")){
                // This stores type 1 for the same packages where getBaseUrl stores 1. The type is
                // then read on the next line.
                LocalManager.getInstance().storeServerType(1);
            }
            // Type 1 pairs HOST_URL with the test label; any other type wraps the stored custom
            // content under the custom-environment label.
            result = LocalManager.getInstance().getServerType() == 1 ? new ServerBean("测试", HOST_URL) :
                    new ServerBean("自定义环境", LocalManager.getInstance().getServerContent());
        }
        return result;
    }
}
