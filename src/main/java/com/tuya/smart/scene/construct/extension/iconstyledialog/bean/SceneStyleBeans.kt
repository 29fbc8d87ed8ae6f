package com.tuya.smart.scene.construct.extension.iconstyledialog.bean

/** What a page of the style dialog chooses. */
enum class SceneDialogContentTypeEnum { TYPE_PALETTE, TYPE_CHOOSE_ICON }

/** A page of the style dialog: its kind, its title and its choices. */
class SceneContentViewPagerBean {
    var contentType: SceneDialogContentTypeEnum? = null
    var title: String? = null
    var contentTypeViewBean: Any? = null
}

/** Colour choices ("#RRGGBB") and the current one. */
class SceneContentTypePaletteBean {
    var colors: Array<String?> = emptyArray()
    var currentObject: String? = null
}

/** Icon choices (image URIs) and the current one. */
class SceneContentTypeChooseImageBeanScene {
    var imageUris: Array<String> = emptyArray()
    var currentObject: String? = null
}
