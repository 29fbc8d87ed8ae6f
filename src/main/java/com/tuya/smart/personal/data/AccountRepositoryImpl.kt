/*
 * Supplies the account menu as MenuBean items. The constructor picks the remote source when the
 * "account" section of configList.json parses to anything non-null, even an empty list, and the
 * local source otherwise. getMenuList converts that source's items with the MenuUtils converter
 * that matches the source's type.
 */
package com.tuya.smart.personal.data

import com.tuya.smart.personal.base.utils.MenuUtils
import com.tuya.smart.personal.data.source.AccountLocalDataSource
import com.tuya.smart.personal.data.source.AccountRemoteDataSource
import com.tuya.smart.personal.data.source.BaseAccountDataSource
import com.tuya.smart.personal.utils.PersonalMenuJsonFileParser
import com.tuyasmart.stencil.bean.MenuBean

class AccountRepositoryImpl : IAccountRepository {

    var accountDataSource: BaseAccountDataSource

    init {
        //读取本地配置文件进行判断
        if (PersonalMenuJsonFileParser.readJsonFileAndParse("configList.json", "account") != null) {
            accountDataSource = AccountRemoteDataSource()
        } else {
            accountDataSource = AccountLocalDataSource()
        }
    }

    override fun getMenuList(): ArrayList<MenuBean> {
        // No ChangeToMenuBeans hook is passed here, unlike the "my" page repository.
        return if (accountDataSource is AccountLocalDataSource) {
            MenuUtils.IPersonalMenuBeansChangeToMenuBeans(
                (accountDataSource as AccountLocalDataSource).getAccountMenuList(), null
            ) as ArrayList<MenuBean>
        } else {
            MenuUtils.IMenuBeansChangeToMenuBeans(
                accountDataSource.getAccountMenuList(), null
            ) as ArrayList<MenuBean>
        }
    }
}
