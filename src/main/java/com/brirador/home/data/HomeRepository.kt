/*
 * Turns the backend's home-page template into domain objects, and exposes it, the group menu list
 * and per-module data as LiveData computed on the IO dispatcher. loadHomePageTemplate fetches the
 * template and keeps only modules whose code ComponentCode recognises. It converts each through
 * buildComponent and derives the global and navigation pictures from either a JSON string or the
 * flat global style list. Each style value prefers the parsed styleData JSON and falls back to a
 * parent/child code lookup in getStyleValue, which yields an empty string when nothing matches.
 * fire and fire1 turn any exception thrown by the request or by building into an emitted error
 * value instead of a crash.
 */
package com.brirador.home.data

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.brirador.base.utils.GsonUtils
import com.brirador.common.bean.home.ColumnData
import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.GroupMenuReq
import com.brirador.common.bean.home.Style
import com.brirador.common.bean.home.StyleDataBean
import com.brirador.common.model.home.ComponentRequest
import com.brirador.common.model.home.GlobalStyleResponse
import com.brirador.common.model.home.GroupMenuResponse
import com.brirador.common.model.home.HomeTemplateResponse
import com.brirador.common.model.home.NavigationStyleResponse
import com.brirador.common.network.ApiO2ORetrofit
import com.brirador.common.network.ResultX
import com.brirador.home.bean.ComponentCode
import com.brirador.home.domain.BannerStyle
import com.brirador.home.domain.Component
import com.brirador.home.domain.ComponentData
import com.brirador.home.domain.ComponentStyle
import com.brirador.home.domain.GlobalStyle
import com.brirador.home.domain.GoodHouseStyle
import com.brirador.home.domain.MessageStyle
import com.brirador.home.domain.NavigationStyle
import com.brirador.home.domain.NoticeStyle
import com.brirador.home.domain.RecommendStyle
import com.brirador.home.domain.ServiceIconStyle
import com.brirador.home.domain.StyleCode
import com.brirador.home.domain.Template

import kotlin.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

object HomeRepository {

    /**
     * Any failure while fetching or parsing surfaces as a single emitted ResultX.Error through
     * fire.
     */
    fun loadHomePageTemplate(): LiveData<ResultX<Template>> = fire {
        coroutineScope {
            val homeTemplateResponse = ApiO2ORetrofit.loadHomePageTemplate()
            // Unknown component codes are dropped here, so buildComponent only sees codes that
            // ComponentCode.isExist accepts; each built component is wrapped with the fixed value
            // 2 and an empty data list.
            val moduleList = homeTemplateResponse.module
                .filter { ComponentCode.isExist(it.componentCode) }
                .map { buildComponent(it) }
                .map { ComponentData(it, 2, emptyList()) }
            // The same global style list serves as the fallback source for both the global and the
            // navigation picture.
            val globalStyleList = homeTemplateResponse.global
            ResultX.Success(
                Template(
                    buildGlobalStyle(homeTemplateResponse, globalStyleList),
                    buildNavigationStyle(homeTemplateResponse, globalStyleList),
                    moduleList
                )
            )
        }
    }

    /**
     * Unlike the template load, this wraps the response in kotlin.Result, so callers check success
     * or failure rather than ResultX.
     */
    fun loadGroupMenuList(req: GroupMenuReq): LiveData<Result<List<GroupMenuResponse>>> = fire1 {
        Result.success(ApiO2ORetrofit.loadGroupMenuList(req))
    }

    /**
     * All arguments go to the API unchanged, including a null showCount.
     */
    fun loadModuleData(
        componentCode: String,
        noticeCategory: String,
        authFlag: Int,
        showCount: Int?,
        templateId: String
    ): LiveData<Result<List<Data>>> = fire1 {
        Result.success(
            ApiO2ORetrofit.loadModuleData(
                componentCode,
                noticeCategory,
                authFlag,
                showCount,
                templateId
            )
        )
    }

    /**
     * 构建关联关系
     */
    private fun buildComponent(componentBean: ComponentBean): Component {
        // An empty or missing styleData leaves styleObj null, which sends every value below to its
        // style-list fallback.
        val styleObj =
            if (TextUtils.isEmpty(componentBean.styleData)) null else GsonUtils.fromLocalJson(
                componentBean.styleData,
                StyleDataBean::class.java
            )
        val styleList =
            if (componentBean.styleList.isNullOrEmpty()) emptyList() else componentBean.styleList
        // Any missing or non-numeric list value ends at 0, e.g. "" gives null from toIntOrNull and
        // then 0.
        val showCount = styleObj?.showCount ?: getStyleValue(
            styleList,
            StyleCode.showCountCode(componentBean.componentCode)
        ).toIntOrNull() ?: 0
        // Only the JSON interval goes through getInterval and is multiplied by 1000; the list
        // fallback is used as written, so 3 in JSON gives 3000 while "3" in the list gives 3.
        val interval =
            styleObj?.let { getInterval(it) } ?: getStyleValue(
                styleList,
                StyleCode.intervalCode(componentBean.componentCode)
            ).toIntOrNull() ?: 0
        // With styleObj present the name comes from its alias, or "" when alias is null;
        // componentName is used only without styleObj.
        val styleName = if (styleObj == null) componentBean.componentName else styleObj.alias ?: ""
        val styleAuthFlag = styleObj?.authFlag ?: componentBean.authFlag
        val imageUrl = styleObj?.imgUrl
            ?: getStyleValue(styleList, StyleCode.imgUrlCode(componentBean.componentCode))
        // An imgHeight of exactly 0.0 in the JSON counts as unset and falls back to the list
        // value, then to 0f.
        val heightValue = if (styleObj != null && styleObj.imgHeight != 0.0f) styleObj.imgHeight else
            getStyleValue(styleList, StyleCode.heightCode(componentBean.componentCode)).toFloatOrNull()
                ?: 0f
        val widthValue =
            getStyleValue(styleList, StyleCode.widthCode(componentBean.componentCode)).toFloatOrNull()
        val rowValue = styleObj?.row ?: getStyleValue(
            styleList,
            StyleCode.rowCode(componentBean.componentCode)
        ).toIntOrNull() ?: 0
        // The column count is read only from the style list, never from styleObj.
        val columnValue =
            getStyleValue(styleList, StyleCode.columnCode(componentBean.componentCode)).toIntOrNull()
                ?: 0
        // textColor is "" when the list has no matching entry.
        val textColor = getStyleValue(styleList, StyleCode.textColorCode(componentBean.componentCode))
        val style: ComponentStyle = when (ComponentCode.get(componentBean.componentCode)) {
            // An empty text colour is replaced by white, "#FFFFFF".
            ComponentCode.BANNER -> BannerStyle(interval, textColor.ifEmpty { null }
                ?: "#FFFFFF")
            ComponentCode.MESSAGE -> MessageStyle(imageUrl, interval)
            ComponentCode.NOTICE -> NoticeStyle(
                styleObj?.noticeCategory?.joinToString(",") ?: ""
            )
            // A zero height falls back to 50f.
            ComponentCode.RECOMMEND_SERVICE -> RecommendStyle(if (heightValue == 0f) 50f else heightValue)
            ComponentCode.SERVICE_ICON -> {
                // Without columnData in the JSON, rowValue identical entries are made from the
                // truncated height and the list column count, e.g. rowValue 2, height 80.5, column
                // 4 gives two ColumnData(80, 4) and columns [4, 4]; rowValue 0 gives empty lists.
                val columnData = styleObj?.columnData
                    ?: MutableList(rowValue) { ColumnData(heightValue.toInt(), columnValue) }
                ServiceIconStyle(
                    rowValue,
                    columnData,
                    columnData.map { it.column },
                    styleObj?.btnColor ?: textColor,
                    styleObj?.moveupDistance ?: 0f
                )
            }
            // Missing fields default to "" for the strings, 1 for showMoreFlag and 0 for
            // transferType.
            ComponentCode.GOOD_HOUSE -> GoodHouseStyle(
                styleObj?.originalAppletId ?: "",
                styleObj?.transferUrl ?: "",
                styleObj?.showMoreFlag ?: 1,
                styleObj?.transferType ?: 0
            )
            else -> ComponentStyle()
        }
        // A null templateId becomes "" and the numeric id is passed as its string form.
        return Component(
            styleName,
            componentBean.componentCode,
            styleAuthFlag,
            showCount,
            componentBean.templateId ?: "",
            style,
            componentBean.id.toString()
        )
    }

    /**
     * 获取混合配置请求体
     */
    private fun buildComponentRequest(component: Component): ComponentRequest {
        return when (ComponentCode.get(component.code)) {
            ComponentCode.BANNER, ComponentCode.MESSAGE, ComponentCode.MALL, ComponentCode.RECOMMEND_SERVICE, ComponentCode.ACTIVITY -> ComponentRequest(
                component.code,
                component.authFlag.toString(),
                component.showCount.toString(),
                "",
                component.templateId
            )
            ComponentCode.NOTICE -> ComponentRequest(
                component.code,
                component.authFlag.toString(),
                component.showCount.toString(),
                (component.style as NoticeStyle).category,
                ""
            )
            else -> ComponentRequest("", "", "", "", "")
        }
    }

    /**
     * 构建导航栏样式配置
     */
    private fun buildNavigationStyle(
        homeTemplateResponse: HomeTemplateResponse,
        globalStyleList: List<Style>
    ): NavigationStyle {
        // The navigation module is searched in the unfiltered module list by the literal code
        // "navigation", so it is found even if ComponentCode does not list it.
        val navigationComponent: ComponentBean? =
            homeTemplateResponse.module.firstOrNull { it.componentCode == "navigation" }
        // Both a missing navigation module and an empty styleData fall back to the global style
        // list lookup.
        val topPicture: String = navigationComponent?.let {
            val styleDataBean = navigationComponent.styleData
            if (styleDataBean.isNullOrEmpty()) {
                getStyleValue(globalStyleList, StyleCode.topPictureCode())
            } else {
                GsonUtils.fromLocalJson(
                    styleDataBean,
                    NavigationStyleResponse::class.java
                ).topPicture
            }
        } ?: getStyleValue(globalStyleList, StyleCode.topPictureCode())
        return NavigationStyle(topPicture = topPicture)
    }

    /**
     * 构建全局样式配置
     */
    private fun buildGlobalStyle(
        homeTemplateResponse: HomeTemplateResponse,
        globalStyleList: List<Style>
    ): GlobalStyle {
        val navigationStyle = homeTemplateResponse.globalStyle
        // Same precedence as the top picture: a non-empty globalStyle JSON string wins, otherwise
        // the global style list supplies the value.
        val bottomPicture = if (navigationStyle.isNullOrEmpty()) getStyleValue(
            globalStyleList,
            StyleCode.bottomPictureCode()
        ) else GsonUtils.fromLocalJson(
            homeTemplateResponse.globalStyle,
            GlobalStyleResponse::class.java
        ).bottomPicture
        return GlobalStyle(bottomPicture = bottomPicture)
    }

    /**
     * Scales the JSON interval by 1000, e.g. 5 becomes 5000.
     */
    private fun getInterval(styleDataBean: StyleDataBean) = styleDataBean.interval * 1000

    /**
     * Unpacks a StyleCode into its parent and child codes for the string lookup below.
     */
    private fun getStyleValue(styleList: List<Style>, parentCode: StyleCode) =
        getStyleValue(styleList, parentCode.parentCode, parentCode.childCode)

    private fun getStyleValue(
        styleList: List<Style>,
        parentCode: String,
        childCode: String
    ): String {
        // Two-level lookup where the first matching parent and then its first matching child win,
        // so duplicates after the first are ignored; a missing level or a null value gives "".
        val styleFilter = styleList.firstOrNull { it.styleCode == parentCode } ?: return ""
        val styleFilterChild =
            styleFilter.childStyleList.firstOrNull { it.styleCode == childCode } ?: return ""
        return styleFilterChild.styleValue ?: ""
    }

    /**
     * liveData runs the block on Dispatchers.IO once it is observed, and an Exception thrown by
     * the block becomes Result.failure, so exactly one value is emitted either way.
     */
    private fun <T> fire1(block: suspend () -> Result<T>) =
        liveData(Dispatchers.IO) {
            val result = try {
                block()
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }

    /**
     * Same wrapper as fire1, but a caught Exception is emitted as ResultX.Error.
     */
    private fun <T> fire(block: suspend () -> ResultX<T>) =
        liveData(Dispatchers.IO) {
            val result = try {
                block()
            } catch (e: Exception) {
                ResultX.Error(e)
            }
            emit(result)
        }
}
