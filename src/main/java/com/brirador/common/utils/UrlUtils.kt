/*
 * Builds the query string that H5 pages expect by normalizing the URL and then appending the user,
 * precinct and house values held in the LocalManager singleton. Many values are sent under several
 * spellings of the same key, such as UserID, userID, userId, OwnerID and ownerId, all carrying
 * ownerId. Only the precinct name and the account are URL-encoded. The IDs and uuid are appended
 * as they are, and the house values fall back to 0 and an empty string when no houseInfo is
 * stored.
 */
package com.brirador.common.utils

import com.brirador.common.global.LocalManager
import java.net.URLEncoder

object UrlUtils {

    /**
     * 拼接H5的参数
     * @param  url
     * @return 拼接H5需要的参数
     */
    fun urlWithParam(url: String): StringBuilder {
        // Normalizing makes the URL end in "?" or "&", so the first parameter needs no separator
        // of its own.
        val urlTemp = normalizeUrl(url)
        val urlParam = StringBuilder(urlTemp).also { sb ->
            sb.append("NWExID=" + LocalManager.getInstance().exId)
            sb.append("&UserID=" + LocalManager.getInstance().ownerId)
            sb.append("&userID=" + LocalManager.getInstance().ownerId)
            sb.append("&userId=" + LocalManager.getInstance().ownerId)
            sb.append("&OwnerID=" + LocalManager.getInstance().ownerId)
            sb.append("&ownerId=" + LocalManager.getInstance().ownerId)
            sb.append("&PrecinctID=" + LocalManager.getInstance().precinctId)
            sb.append("&precinctID=" + LocalManager.getInstance().precinctId)
            sb.append("&HouseID=" + LocalManager.getInstance().houseId)
            sb.append("&houseID=" + LocalManager.getInstance().houseId)
            sb.append("&houseId=" + LocalManager.getInstance().houseId)
            // 0 when no houseInfo is stored.
            sb.append("&PrecinctHouseID=" + getPrecinctHouseId())
            // Empty when no houseInfo is stored.
            sb.append("&uuid=" + getUUID())
            sb.append("&PrecinctName=" + encodeParam(LocalManager.getInstance().precinctName))
            sb.append("&precinctName=" + encodeParam(LocalManager.getInstance().precinctName))
            sb.append("&account=" + encodeParam(LocalManager.getInstance().username))
            sb.append("&accountBT=" + encodeParam(LocalManager.getInstance().username))
        }
        // Returned as a StringBuilder, so callers can append more parameters before turning it
        // into a string.
        return urlParam
    }


    /**
     * For example, "a.com/p" becomes "a.com/p?", "a.com/p?x=1" becomes "a.com/p?x=1&", and
     * "a.com/p?" is left unchanged.
     */
    fun normalizeUrl(url: String): String {
        var result = url
        if (!result.contains("?")) {
            result += "?"
        }
        return if (!result.endsWith("?")) {
            "$result&"
        } else {
            result
        }
    }

    private fun encodeParam(value: Any?): String {
        // A null value is turned into the text "null" by toString before it is encoded, so it is
        // sent as that word.
        return URLEncoder.encode(value.toString(), "UTF-8")
    }

    /**
     * houseInfo 里面的id
     */
    private fun getPrecinctHouseId(): Long {
        return if (LocalManager.getInstance().houseInfo != null) {
            LocalManager.getInstance().houseInfo.PrecinctHouseID
        } else 0
    }

    /**
     * houseInfo 里面的uuid
     */
    private fun getUUID(): String {
        return if (LocalManager.getInstance().houseInfo != null) {
            LocalManager.getInstance().houseInfo.PrecinctUUID
        } else ""
    }
}
