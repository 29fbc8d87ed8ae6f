/*
 * Runs a screen for editing a scene's extra settings: its name, a show-on-home switch, an
 * effective time period and an icon style made of a color and an icon. onCreate inflates the
 * views, registers the period-result launcher, wires the listeners, asks the view model to load
 * the settings, then collects extConditionParams while started, redrawing every view on each
 * emission. Edits return by two routes: the period result and the style dialog go through
 * updateExtInfo, while the name watcher and the switch write fields straight onto the current
 * params object. Confirm checks the name, saves and closes. Delete asks first and then closes.
 * Touches outside the focused text field hide the keyboard.
 */
package com.tuya.smart.scene.construct.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.SceneActivityUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.business.util.keyboard.KeyboardStateObserver
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConstructExtensionInfoActivityBinding
import com.tuya.smart.scene.construct.databinding.SceneLayoutIconStyleBinding
import com.tuya.smart.scene.construct.extension.iconstyledialog.IconStyleUtil
import com.tuya.smart.scene.construct.extension.iconstyledialog.SceneSceneDialogChooseReturnListener
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypeChooseImageBeanScene
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypePaletteBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentViewPagerBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneDialogContentTypeEnum
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import com.tuya.smart.widget.TYEditText
import com.tuyasmart.stencil.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class SceneExtensionInfoActivity:Hilt_SceneExtensionInfoActivity(),View.OnClickListener{
    companion object{
        /**
         * Keys of two boolean extras that the confirm and delete handlers read to decide whether
         * to return RESULT_OK to the caller.
         */
        const val REQUEST_IS_NEED_AUTO_CLOSE = "REQUEST_IS_NEED_AUTO_CLOSE"
        const val REQUEST_IS_EDIT_DELETE = "REQUEST_IS_EDIT_DELETE"
        /**
         * The context is cast to Activity, so passing any other Context throws ClassCastException.
         * The result launcher is optional and is handed on to SceneActivityUtil together with the
         * intent.
         */
        fun launchExtensionInfoActivity(
            context: Context,
            needAutoClose: Boolean = false,
            needEditDelete: Boolean = false,
            result: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, SceneExtensionInfoActivity::class.java)
            intent.putExtra(REQUEST_IS_NEED_AUTO_CLOSE, needAutoClose)
            intent.putExtra(REQUEST_IS_EDIT_DELETE, needEditDelete)
            SceneActivityUtil.startActivityForResult(
                context as Activity,
                intent,
                result,
                3,
                false
            )
        }
    }
    private val viewModel: SceneExtensionInfoViewModel by viewModels()

    /**
     * Set in initResult during onCreate, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private lateinit var preConditionResult : ActivityResultLauncher<Intent>

    lateinit var binding : ConstructExtensionInfoActivityBinding
    lateinit var iconStyleBinding : SceneLayoutIconStyleBinding

    /**
     * Built in initKeyListener, and attached to the name field only from the keyboard-show
     * callback.
     */
    private var mTextWatcher: TextWatcher? = null

    /**
     * Lets the first keyboard-hide callback pass without showing the empty-name alert. Every later
     * hide checks the name.
     */
    private var isFirstOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied after super.onCreate but before any layout is inflated, so the
        // bindings below inflate with it.
        setTheme(R.style.Scene_Edit_Theme)
        binding = ConstructExtensionInfoActivityBinding.inflate(layoutInflater)
        iconStyleBinding = SceneLayoutIconStyleBinding.inflate(layoutInflater)
        // The icon preview layout is placed inside the recover-style cell, so the collector draws
        // the chosen color and icon into a view that lives in that cell.
        binding.cellRecoverStyle.setInfoFunctionButton(iconStyleBinding.root)
        setContentView(binding.root)
        // Registration runs first, before the activity starts. Collection starts last, once the
        // listeners and the load request are in place.
        initResult()
        initListener()
        initData()
        initFlowScope()
    }

    private fun initResult() {
        preConditionResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK){
                val data = result.data
                val preCondition = data?.getStringExtra("result_precondition")
                preCondition?.let {
                    // The returned JSON is parsed into one PreCondition and wrapped as a
                    // one-element list, which replaces any earlier preconditions.
                    val conditionList = mutableListOf(JSON.parseObject(it, PreCondition::class.java))
                    viewModel.updateExtInfo(pScenePreConditions = conditionList)
                }
            }
        }
    }

    private fun initData() {
        // Fills extConditionParams, which the collector started in initFlowScope then renders.
        viewModel.loadExtInfo()
    }

    private fun initListener() {
        binding.cellEffectivePeriod.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.cellRecoverStyle.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        // The switch state is stored straight on the current params object rather than through
        // updateExtInfo.
        binding.cellShowHome.setOnInfoSwitchCheckedChangeListener { _, isSwitchChecked ->
            viewModel.extConditionParams.value.showTop = isSwitchChecked
        }
        initKeyListener()
    }

    private fun initKeyListener() {
        KeyboardStateObserver.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    // The watcher is attached only when the keyboard appears, so text set by the
                    // collector before any typing does not reach it.
                    mTextWatcher?.let { binding.tyCommonEtName.addEditTextChangedListener(it) }
                }

                override fun onKeyboardHide() {
                    // The first hide callback only clears isFirstOpen. From then on, a blank name
                    // shows the alert and the field loses focus.
                    if (!isFirstOpen) {
                        if (binding.tyCommonEtName.editTextContent.isBlank()) {
                            binding.tvNameAlert.visibility = View.VISIBLE
                        }
                        binding.tyCommonEtName.clearFocus()
                    }
                    isFirstOpen = false
                }
            })
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Mirrors the typed text into sceneName. Emptying the field does not show the
                // alert here; that happens on keyboard hide or on confirm.
                viewModel.extConditionParams.value.sceneName = s.toString()
                if(s.isNotEmpty()) binding.tvNameAlert.visibility = View.GONE
            }
        }
    }

    private fun initFlowScope() {
        // launchWhenStarted pauses collection while the activity is below STARTED and resumes it
        // afterwards, so views are only touched while visible.
        lifecycleScope.launchWhenStarted {
            viewModel.extConditionParams.collect {
                binding.tyCommonEtName.setEditTextStr(it.sceneName?:"")
                // A null showTop is shown as switched on.
                binding.cellShowHome.setInfoSwitchChecked(it.showTop?: true)
                setEffectiveTime(it.scenePreConditions)
                iconStyleBinding.ivStyleIcon.setImageURI(it.sceneIcon)
                iconStyleBinding.ivStyleIcon.setColorFilter(Color.WHITE)
                // The stored color has no '#', so "FF8800" becomes "#FF8800". A malformed or null
                // value makes parseColor throw; that is caught so the rest of this emission still
                // renders.
                try {
                    iconStyleBinding.ivStyleColorBg.setColorFilter(Color.parseColor("#${it.displayColor}"))
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Visibility depends on the loaded scene; while sceneDetail is null the layout
                // defaults stay. Automations show the period cell, manual scenes show the style
                // and home cells, and delete appears only when the scene has an id.
                viewModel.sceneDetail.value?.let { scene ->

                    binding.cellEffectivePeriod.visibility = if (scene.sceneType().type == SceneType.SCENE_TYPE_AUTOMATION.type) View.VISIBLE else View.GONE
                    binding.cellRecoverStyle.visibility = if (scene.sceneType().type == SceneType.SCENE_TYPE_MANUAL.type) View.VISIBLE else View.GONE
                    binding.cellShowHome.visibility = if (scene.sceneType().type == SceneType.SCENE_TYPE_MANUAL.type) View.VISIBLE else View.GONE
                    binding.tvDelete.visibility  = if (scene.id.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.cell_effective_period->{
                // Only the first precondition is passed on, serialized to JSON. With no
                // preconditions, null is passed.
                val preCondition: String? = viewModel.extConditionParams.value.scenePreConditions
                    ?.firstOrNull()?.let { JSON.toJSONString(it) }
                EffectivePeriodActivity.launchEffectivePeriodActivity(this,preCondition,false,preConditionResult)
            }
            R.id.tv_confirm->{
                // When the name passes the checks, an analytics event is logged and the extension
                // saved. RESULT_OK is returned, with the launching intent, only when
                // REQUEST_IS_NEED_AUTO_CLOSE was true. The screen then closes.
                if (passVerifyInfo()){
                    AnalysisUtil.eventMap("ty_etajdptjrtttw09w7xa3kuywdfnfdkhg")
                    viewModel.saveExtension()
                    if (intent.getBooleanExtra(REQUEST_IS_NEED_AUTO_CLOSE,false)){
                        setResult(Activity.RESULT_OK,intent)
                    }
                    SceneActivityUtil.back(this,4)
                }
            }
            R.id.tv_delete->{
                val title = getString(R.string.ty_delete_scene_tips)
                var message = getString(R.string.ty_sure_delete_scene)
                // The scene name is wrapped in double quotes before it goes into the message, so a
                // scene named Morning appears as "Morning".
                message = String.format(
                    message,
                    "\"" + viewModel.extConditionParams.value.sceneName + "\""
                )

                // Confirming deletes nothing here. It sets RESULT_OK only when
                // REQUEST_IS_EDIT_DELETE was true, then closes the screen.
                UIUtil.showConfirmDialog(this,title,message,onConfirm = {
                    if (intent.getBooleanExtra(REQUEST_IS_EDIT_DELETE,false)){
                        setResult(Activity.RESULT_OK,intent)
                    }
                    SceneActivityUtil.back(this,4)
                }
                )
            }
            R.id.cell_recover_style->{
                showIconStyleDialog()
            }
        }
    }

    override fun isDefaultScreenOrientation(): Boolean {
        // On API 26 exactly, the orientation is left unspecified and false is returned. Every
        // other level keeps the default orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            return false
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        SceneActivityUtil.back(this,4)
    }

    /**
     * Only the first precondition is read. A custom interval shows start-end plus the judgeDay
     * suffix, converted to 12-hour form unless 24-hour mode is on; in 24-hour mode, "08:00" and
     * "18:00" give "08:00-18:00 " followed by the suffix. The all-day, day and night intervals
     * show fixed strings. An empty list or any other interval leaves the cell text unchanged.
     */
    fun setEffectiveTime(preConditionList: List<PreCondition>?) {
        if (!preConditionList.isNullOrEmpty()) {
            val expr = preConditionList[0].expr
            if (TextUtils.equals(expr.timeInterval, TimeInterval.TIME_INTERVAL_CUSTOM.value)) {
                if (!ConfigUtil.isTime24Mode(applicationContext)) {
                    binding.cellEffectivePeriod.setInfoText(
                        TimeTransferUtils.twentyfourTo12(expr.start) + "-" +
                                TimeTransferUtils.twentyfourTo12(expr.end) + TimeTransferUtils.judgeDay(
                            this, expr.start, expr.end
                        )
                    )
                } else {
                    binding.cellEffectivePeriod.setInfoText(
                        expr.start + "-" + expr.end + " " + TimeTransferUtils.judgeDay(
                            this, expr.start, expr.end
                        )
                    )
                }
            } else if (TextUtils.equals(expr.timeInterval, TimeInterval.TIME_INTERVAL_ALL_DAY.value)) {
                binding.cellEffectivePeriod.setInfoText(resources.getString(R.string.scene_all_day))
            } else if (TextUtils.equals(expr.timeInterval, TimeInterval.TIME_INTERVAL_DAY.value)) {
                binding.cellEffectivePeriod.setInfoText(resources.getString(R.string.scene_day))
            } else if (TextUtils.equals(expr.timeInterval, TimeInterval.TIME_INTERVAL_NIGHT.value)) {
                binding.cellEffectivePeriod.setInfoText(resources.getString(R.string.scene_night))
            }
        }


    }

    private fun showIconStyleDialog() {
        // This runs in the activity's lifecycle scope. The style is generated before
        // it is loaded.
        lifecycleScope.launch {
            // The style options come from the use case. If it fails, or returns no data, a toast
            // is shown instead of the dialog.
            viewModel.generateIconStyle()
            viewModel.loadIconStyleUseCase(Unit).let {
                if (it.succeeded){
                    it.data?.let { sceneStyle ->
                        val viewPagerBeans:MutableList<SceneContentViewPagerBean> = ArrayList()
                        // The colorPage label lets this@colorPage refer to the page bean rather
                        // than the inner palette bean. The page is added only when coverColors is
                        // non-empty.
                        val colorBean = SceneContentViewPagerBean().apply colorPage@{
                            contentType = SceneDialogContentTypeEnum.TYPE_PALETTE
                            title = getString(R.string.scene_color)
                            contentTypeViewBean = SceneContentTypePaletteBean().apply {
                                if (!sceneStyle.coverColors.isNullOrEmpty()) {
                                    // Each color gets a '#' prefix, so ["FF0000","00FF00"] becomes
                                    // ["#FF0000","#00FF00"].
                                    val colorsArray:Array<String?> = Array(size = sceneStyle.coverColors.size) { "#${sceneStyle.coverColors[it]}"}
                                    colors = colorsArray
                                    val displayColor = viewModel.extConditionParams.value.displayColor
                                    if (!displayColor.isNullOrEmpty()) {
                                        currentObject = "#${displayColor}"
                                    }else{
                                        // With no saved color, one of the offered colors is picked
                                        // at random as the initial selection.
                                        currentObject = "#${sceneStyle.coverColors[Random().nextInt(sceneStyle.coverColors.size)]}"
                                    }
                                    viewPagerBeans.add(this@colorPage)
                                }
                            }
                        }

                        // The icon page is added only when coverIconList is non-empty. It is added
                        // after the color page, so when both exist the color page comes first.
                        val iconBean = SceneContentViewPagerBean().apply iconPage@{
                            contentType = SceneDialogContentTypeEnum.TYPE_CHOOSE_ICON
                            title = getString(R.string.scene_icon)
                            contentTypeViewBean = SceneContentTypeChooseImageBeanScene().apply {
                                if (!sceneStyle.coverIconList.isNullOrEmpty()){
                                    imageUris= sceneStyle.coverIconList.toTypedArray()
                                    val icon = viewModel.extConditionParams.value.sceneIcon
                                    if (!icon.isNullOrEmpty()) {
                                        currentObject = icon
                                    }else{
                                        // prefer the default label icon, otherwise pick one at random
                                        var isFind = false
                                        // The first "label.png" in the list is selected; isFind
                                        // stops any later duplicate from replacing it.
                                        sceneStyle.coverIconList.forEach {
                                            if ("label.png" == it && !isFind) {
                                                currentObject = it
                                                isFind = true
                                            }
                                        }
                                        if (!isFind) currentObject =  sceneStyle.coverIconList.get(Random().nextInt(sceneStyle.coverIconList.size))
                                    }
                                    viewPagerBeans.add(this@iconPage)
                                }
                            }
                        }
                        // With neither list present, no dialog opens and a toast is shown instead.
                        if (viewPagerBeans.isNotEmpty()) {
                             IconStyleUtil.showDialog(
                                 this@SceneExtensionInfoActivity,
                                 viewPagerBeans,
                                 object : SceneSceneDialogChooseReturnListener {
                                     override fun onChange(map: Map<Int?, String?>) {
                                         // Only a two-entry map is applied: key 0 holds the color
                                         // and key 1 the icon. The '#' is stripped, so "#FF0000"
                                         // is stored as "FF0000", matching the prefix the
                                         // collector adds back.
                                         if (map.size == 2) {
                                             val color = map[0]?.replace("#","")
                                             viewModel.updateExtInfo(pDisplayColor = color, pSceneIcon = map[1])
                                         }
                                     }
                                 })
                         }else{
                             UIUtil.showToast(this@SceneExtensionInfoActivity, "background is empty");
                         }
                    }
                }else{
                    UIUtil.showToast(this@SceneExtensionInfoActivity, "background is empty");
                }
            }

        }
    }

    private fun passVerifyInfo(): Boolean {
        // A blank name shows the alert and shakes it, and confirm stops there.
        if (binding.tyCommonEtName.editTextContent.isBlank()) {
            binding.tvNameAlert.visibility = View.VISIBLE
            startShakeByPropertyAnim(binding.tvNameAlert)
            return false
        }
        val sceneName: String? = binding.tyCommonEtName.editTextContent
        sceneName?.let {
            val charArray = it.toCharArray()
            // The limit counts UTF-16 chars, so 60 passes and 61 fails, and a character outside
            // the Basic Multilingual Plane, such as an emoji, counts as two.
            if (charArray.size > 60) {
                UIUtil.showTintDialog(
                    this,
                    resources.getString(R.string.ty_scene_name_length_exceed_limit)
                )
                return false
            }
        }
        return true
    }

    override fun isUseCustomTheme(): Boolean {
        return true
    }

    /**
     * On a down event that should dismiss the keyboard, the keyboard is hidden and false is
     * returned without calling super. That touch then never reaches the views, so a tap that
     * closes the keyboard does not also click anything.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val mAction = ev.action
        if (mAction == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v?.windowToken)
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns false whenever the soft keyboard is not showing or the focused view is not a text
     * field. Bounds are strict, so a touch exactly on an edge counts as outside. For a field at
     * (40,200) sized 300x80, a touch at (100,250) keeps the keyboard and a touch at (100,400)
     * hides it.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (!KeyboardStateObserver.isSoftShowing(this)) return false
        if (v != null && v is TYEditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            // For a TYEditText, the focused view's position is combined with the name field's
            // width and height.
            val bottom = top + binding.tyCommonEtName.height
            val right = left + binding.tyCommonEtName.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            // For a plain EditText, the focused view's own size is used.
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        // A null token means no view has focus, so nothing is hidden. HIDE_NOT_ALWAYS leaves a
        // keyboard that was shown with SHOW_FORCED open.
        if (token != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Slides the view from +5 to -5 pixels horizontally for 50 ms. With 3 repeats in reverse mode
     * it makes four passes, about 200 ms in all, and the overshoot interpolator pushes slightly
     * past each end. A null view does nothing.
     */
    private fun startShakeByPropertyAnim(view: View?) {
        view ?: return
        val translateAnimation = TranslateAnimation(5f, -5f, 0f, 0f)
        translateAnimation.interpolator = OvershootInterpolator()
        translateAnimation.duration = 50
        translateAnimation.repeatCount = 3
        translateAnimation.repeatMode = Animation.REVERSE
        view.startAnimation(translateAnimation)
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColorForDialogActivity(this, 0)
    }



}
