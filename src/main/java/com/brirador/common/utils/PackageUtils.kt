/*
 * Each check compares the running app's package name with a fixed ID, so shared code can branch on
 * the app it is built into. The IDs all differ, so at most one check is true in any app.
 */
package com.brirador.common.utils

import com.blankj.utilcode.util.AppUtils

/**
 * 各个项目对应不同的包名
 */
object PackageUtils {

    fun isPackageBJ(): Boolean{
        return AppUtils.getAppPackageName() == "com.brirador.bjwy"
    }

    fun isPackageZS(): Boolean{
        return AppUtils.getAppPackageName() == "com.brirador.zs"
    }

    fun isPackageXNY(): Boolean{
        return AppUtils.getAppPackageName() == "com.brirador.xinnengyuan"
    }

    fun isPackageBL(): Boolean{
        return AppUtils.getAppPackageName() == "com.brirador.baolong"
    }

    fun isPackageLX(): Boolean{
        return AppUtils.getAppPackageName() == "com.brirador.longxin"
    }

    fun isPackageXSJ(): Boolean{
        return AppUtils.getAppPackageName() == "com.brirador.xinshiji"
    }

    fun isPackageZT(): Boolean{
        return AppUtils.getAppPackageName() == "com.brirador.zhongtie"
    }

    /**
     * Unlike the other checks, this ID lies outside the com.brirador prefix.
     */
    fun isPackageBT(): Boolean{
        return AppUtils.getAppPackageName() == "com.fennotec.pontexlife"
    }
}
