package com.tuya.smart.personal.data.source

import com.tuya.smart.personal.utils.PersonalMenuJsonFileParser
import com.tuyasmart.stencil.bean.IMenuBean

/**
 * The account page from the menu config's "account" section, in its order: the user's head, nickname, account and
 * security, temperature unit and time zone; an entry of another type shows nothing.
 */
class AccountRemoteDataSource : BaseAccountDataSource() {
    override fun getAccountMenuList(): List<List<IMenuBean>>? {
        val entries = PersonalMenuJsonFileParser.readJsonFileAndParse("configList.json", "account") ?: return null
        val sections = ArrayList<List<IMenuBean>>()
        for (entry in entries) {
            when (entry.type) {
                "avatar" -> sections.add(getHeadMenu())
                "nick" -> sections.add(nickNameAndPhone())
                "security" -> sections.add(accountAndSafety())
                "unit" -> sections.add(accountAndCelsius())
                "timeZone" -> sections.add(accountAndPlace())
            }
        }
        return sections
    }
}
