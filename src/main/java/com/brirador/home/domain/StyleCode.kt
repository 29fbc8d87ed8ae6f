/*
 * Maps a component code to the parent/child key pair that names one style setting, such as a
 * banner's show count or an icon's width. Each factory passes the code through ComponentCode.get
 * and picks a fixed pair from the private constants. Component kinds without that setting get a
 * pair of two empty strings, not null or an exception. The top and bottom picture keys take no
 * component code. As a data class, two StyleCodes with equal strings are equal and can be compared
 * or used as map keys.
 */
package com.brirador.home.domain

import com.brirador.home.bean.ComponentCode

/**
 * parentCode names a group of settings and childCode one entry in it; ICON_SIZE, for example, is
 * the parent of both the height and width keys.
 */
data class StyleCode(val parentCode: String, val childCode: String) {

    companion object {
        /**
         * Each parent constant pairs with the child constants listed under it; only ICON_SIZE has
         * two children.
         */
        private const val PARENT_CODE_BANNER_SHOW = "BANNER_SHOW"
        private const val CHILD_CODE_BANNER_SHOW_COUNT = "BANNER_SHOW_COUNT"

        private const val PARENT_CODE_BANNER_INTERVAL = "BANNER_INTERVAL"
        private const val CHILD_CODE_BANNER_INTERVAL_SECOND = "BANNER_INTERVAL_SECOND"

        private const val PARENT_CODE_BANNER_LABEL = "BANNER_LABEL"
        private const val CHILD_CODE_BANNER_LABEL_COLOR = "BANNER_LABEL_COLOR"

        private const val PARENT_CODE_MESSAGE_SHOW = "MESSAGE_SHOW"
        private const val CHILD_CODE_MESSAGE_SHOW_COUNT = "MESSAGE_SHOW_COUNT"

        private const val PARENT_CODE_MESSAGE_PICTURE = "MESSAGE_PICTURE"
        private const val CHILD_CODE_MESSAGE_PICTURE_URL = "MESSAGE_PICTURE_URL"

        private const val PARENT_CODE_NOTICE_SHOW = "NOTICE_SHOW"
        private const val CHILD_CODE_NOTICE_SHOW_COUNT = "NOTICE_SHOW_COUNT"

        private const val PARENT_CODE_RECOMMEND_SERVICE_SIZE = "RECOMMEND_SERVICE_SIZE"
        private const val CHILD_CODE_RECOMMEND_SERVICE_HEIGHT = "RECOMMEND_SERVICE_HEIGHT"

        private const val PARENT_CODE_ICON_SIZE = "ICON_SIZE"
        private const val CHILD_CODE_ICON_SIZE_HEIGHT = "ICON_SIZE_HEIGHT"
        private const val CHILD_CODE_ICON_SIZE_WIDTH = "ICON_SIZE_WIDTH"

        private const val PARENT_CODE_ICON_COLUMN = "ICON_COLUMN"
        private const val CHILD_CODE_ICON_COLUMN_COUNT = "ICON_COLUMN_COUNT"

        private const val PARENT_CODE_ICON_ROW = "ICON_ROW"
        private const val CHILD_CODE_ICON_ROW_COUNT = "ICON_ROW_COUNT"

        private const val PARENT_CODE_ICON_TEXT_COLOR = "ICON_TEXT_COLOR"
        private const val CHILD_CODE_ICON_TEXT_COLOR_VALUE = "ICON_TEXT_COLOR_VALUE"

        private const val PARENT_CODE_TOP_STYLE = "TOP_STYLE"
        private const val CHILD_CODE_TOP_PICTURE_URL = "TOP_STYLE_PIC_URL"

        private const val PARENT_CODE_BOTTOM = "BOTTOM"
        private const val CHILD_CODE_BOTTOM_PICTURE_URL = "BOTTOM_PICTURE_URL"

        /**
         * Only BANNER, MESSAGE and NOTICE have a show-count key; for SERVICE_ICON, for example,
         * the result is StyleCode("", "").
         */
        fun showCountCode(componentCode: String): StyleCode {
            return when (ComponentCode.get(componentCode)) {
                ComponentCode.BANNER -> StyleCode(PARENT_CODE_BANNER_SHOW, CHILD_CODE_BANNER_SHOW_COUNT)
                ComponentCode.MESSAGE -> StyleCode(PARENT_CODE_MESSAGE_SHOW, CHILD_CODE_MESSAGE_SHOW_COUNT)
                ComponentCode.NOTICE -> StyleCode(PARENT_CODE_NOTICE_SHOW, CHILD_CODE_NOTICE_SHOW_COUNT)
                else -> StyleCode("", "")
            }
        }

        /**
         * Only banners have an interval key, so a MESSAGE code yields the empty pair.
         */
        fun intervalCode(componentCode: String): StyleCode {
            return when (ComponentCode.get(componentCode)) {
                ComponentCode.BANNER -> StyleCode(PARENT_CODE_BANNER_INTERVAL, CHILD_CODE_BANNER_INTERVAL_SECOND)
                else -> StyleCode("", "")
            }
        }

        /**
         * The image URL key exists only for MESSAGE.
         */
        fun imgUrlCode(componentCode: String): StyleCode {
            return when (ComponentCode.get(componentCode)) {
                ComponentCode.MESSAGE -> StyleCode(PARENT_CODE_MESSAGE_PICTURE, CHILD_CODE_MESSAGE_PICTURE_URL)
                else -> StyleCode("", "")
            }
        }

        /**
         * One method serves two component kinds under different parents: RECOMMEND_SERVICE maps to
         * RECOMMEND_SERVICE_SIZE/RECOMMEND_SERVICE_HEIGHT, SERVICE_ICON to
         * ICON_SIZE/ICON_SIZE_HEIGHT.
         */
        fun heightCode(componentCode: String): StyleCode {
            return when (ComponentCode.get(componentCode)) {
                ComponentCode.RECOMMEND_SERVICE -> StyleCode(PARENT_CODE_RECOMMEND_SERVICE_SIZE, CHILD_CODE_RECOMMEND_SERVICE_HEIGHT)
                ComponentCode.SERVICE_ICON -> StyleCode(PARENT_CODE_ICON_SIZE, CHILD_CODE_ICON_SIZE_HEIGHT)
                else -> StyleCode("", "")
            }
        }

        /**
         * Shares the ICON_SIZE parent with heightCode for SERVICE_ICON, so the two results differ
         * only in childCode.
         */
        fun widthCode(componentCode: String): StyleCode {
            return when (ComponentCode.get(componentCode)) {
                ComponentCode.SERVICE_ICON -> StyleCode(PARENT_CODE_ICON_SIZE, CHILD_CODE_ICON_SIZE_WIDTH)
                else -> StyleCode("", "")
            }
        }

        /**
         * The column count is keyed only for SERVICE_ICON.
         */
        fun columnCode(componentCode: String): StyleCode {
            return when (ComponentCode.get(componentCode)) {
                ComponentCode.SERVICE_ICON -> StyleCode(PARENT_CODE_ICON_COLUMN, CHILD_CODE_ICON_COLUMN_COUNT)
                else -> StyleCode("", "")
            }
        }

        /**
         * The row count is keyed only for SERVICE_ICON.
         */
        fun rowCode(componentCode: String): StyleCode {
            return when (ComponentCode.get(componentCode)) {
                ComponentCode.SERVICE_ICON -> StyleCode(PARENT_CODE_ICON_ROW, CHILD_CODE_ICON_ROW_COUNT)
                else -> StyleCode("", "")
            }
        }

        /**
         * BANNER's label color and SERVICE_ICON's text color both come from here, under different
         * parent codes.
         */
        fun textColorCode(componentCode: String): StyleCode {
            return when (ComponentCode.get(componentCode)) {
                ComponentCode.BANNER -> StyleCode(PARENT_CODE_BANNER_LABEL, CHILD_CODE_BANNER_LABEL_COLOR)
                ComponentCode.SERVICE_ICON -> StyleCode(PARENT_CODE_ICON_TEXT_COLOR, CHILD_CODE_ICON_TEXT_COLOR_VALUE)
                else -> StyleCode("", "")
            }
        }

        /**
         * Needs no component code and always returns TOP_STYLE with TOP_STYLE_PIC_URL.
         */
        fun topPictureCode(): StyleCode {
            return StyleCode(PARENT_CODE_TOP_STYLE, CHILD_CODE_TOP_PICTURE_URL)
        }

        /**
         * Needs no component code and always returns BOTTOM with BOTTOM_PICTURE_URL.
         */
        fun bottomPictureCode(): StyleCode {
            return StyleCode(PARENT_CODE_BOTTOM, CHILD_CODE_BOTTOM_PICTURE_URL)
        }

    }
}
