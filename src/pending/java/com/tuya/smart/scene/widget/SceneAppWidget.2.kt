package com.tuya.smart.scene.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.getWhileViewSubscribed
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.CheckHomeBeanUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/**
 * Implementation of App Widget functionality.
 */
@AndroidEntryPoint
class SceneAppWidget : Hilt_SceneAppWidget() {

    private val mHomeService: ITuyaHomePlugin by lazy {
        mHomeServiceInitializer()
    }

    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    private val relationId = RelationUtil.relationId
        .stateIn(
            scope = coroutineScope,
            started = getWhileViewSubscribed(),
            initialValue = RelationUtil.getRelationId()
        )

    @Inject
    lateinit var checkHomeBeanUseCase: CheckHomeBeanUseCase

    @Inject
    lateinit var loadNormalManualListUseCase: LoadNormalManualListUseCase

    @Inject
    lateinit var executeManualUseCase: ExecuteManualUseCase

    override fun onReceive(context: Context, intent: Intent) {
        L.e(TAG, "onReceive")
        super.onReceive(context, intent)
        UIUtil.registerThemeCallback { updateWidget(context) }
        L.e(TAG, intent.action)
        when (intent.action) {
            LOGIN_OR_LOGOUT -> {
                updateWidget(context)
            }
            // 执行手动场景
            EXECUTE_MANUAL -> {
                // 接受 sceneId 参数，并执行 sceneId 所指定的【手动】场景
                val sceneId = intent.getStringExtra(EXTRA_MANUAL_ID)
                executeManual(sceneId.orEmpty(), context)
            }
            // 跳转到 App
            LAUNCH_APP -> {
                RouterManager.launchApp(context)
            }
            SCENE_ICON_LOADED -> {
                updateWidget(context)
            }
            else -> {}
        }
    }

    private fun executeManual(sceneId: String, context: Context) {
        if (sceneId.isBlank()) {
            return
        }

        val executeScene: NormalScene? = WidgetDataManager.manualList.find { it.id == sceneId }
        L.d(TAG, "found executeScene: $executeScene")
        if (executeScene != null) {
            executeScene(context, executeScene, sceneId)
            return
        }

        coroutineScope.launch {
            L.d(TAG, "test")
            val relationId = RelationUtil.getRelationId()
            L.d(TAG, "relationId: $relationId")
            checkHomeBeanUseCase(relationId).getData()
            L.d(TAG, "checkHomeBeanUseCase executed when executeManual.")
            val oneShot = loadNormalManualListUseCase(relationId).first()
            L.d(TAG, "oneShot: $oneShot")
            L.i(TAG, "recover manualList from usecase, scene list: ${oneShot.getData()}")
            WidgetDataManager.manualList = oneShot.getData<List<NormalScene>>().orEmpty()
            val executeScene = WidgetDataManager.manualList.find {
                L.d(TAG, "finding sceneId: $sceneId")
                it.id == sceneId
            }
            if (executeScene != null) {
                L.d(TAG, "refound executeScene: $executeScene")
                executeScene(context, executeScene, sceneId)
            }
        }
    }

    private fun executeScene(
        context: Context,
        executeScene: NormalScene,
        sceneId: String
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, SceneAppWidget::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        coroutineScope.launch {
            val waitScene = WidgetDataManager.widgetSceneList?.find {
                    it.id == sceneId
                }
            // 先显示执行中，再显示执行结果，最后恢复为场景标题
            waitScene?.apply {
                executeStatus = context.getString(R.string.widget_scene_executing)
            }
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gv_widget_scene)

            val status = executeManualUseCase(executeScene)
            delay(100)
            val resultStatus =status.getData<ExecuteStatus>()
            if (resultStatus== ExecuteStatus.EXECUTE_PUSH_COMPLETE) {
                waitScene?.apply {
                    executeStatus = context.getString(R.string.widget_scene_executed)
                }
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gv_widget_scene)
            } else {
                L.i(TAG, "executeResult: ${status.getData<ExecuteStatus>()}")
                waitScene?.apply { executeStatus = context.getString(R.string.widget_scene_execute_fail) }
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gv_widget_scene)
            }
            delay(500)
            waitScene?.apply { executeStatus = waitScene.title.orEmpty() }
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gv_widget_scene)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        L.d(TAG, "onUpdate")

        if (RelationUtil.isLogin()) {
            val syncSceneListJob1 = syncSceneListJob
            if (syncSceneListJob1 == null) {
                L.d(TAG, "syncSceneListJob is null")
                syncSceneListJob = coroutineScope.launch {
                    relationId.collectLatest { relationId ->
                        delay(1000)
                        checkHomeBeanUseCase(relationId).getData()

                        L.d(TAG, "checkHomeBeanUseCase executed.")
                        loadNormalManualListUseCase(relationId)
                            .conflate()
                            .collect { result: Result<List<NormalScene>> ->
                                delay(2000)
                                L.i(TAG, "onUpdate, collect scene list: ${result.getData()}")
                                WidgetDataManager.manualList =
                                    result.getData<List<NormalScene>>().orEmpty()
                                appWidgetManager?.notifyAppWidgetViewDataChanged(
                                    appWidgetIds,
                                    R.id.gv_widget_scene
                                )
                            }
                    }
                }
            } else {
                L.i(TAG, "syncSceneListJob isActive: ${syncSceneListJob1.isActive}")
            }
        }
        updateAppWidget(context, appWidgetManager, appWidgetIds, RelationUtil.isLogin())
    }

    private var syncSceneListJob: Job? = null
    override fun onDisabled(context: Context) {
        L.d(TAG, "onDisabled")
        UIUtil.unregisterThemeCallback()
        coroutineScope.cancel()
        super.onDisabled(context)
    }

    companion object {
        private const val TAG = "SceneAppWidget"
        const val EXTRA_MANUAL_ID = "extra_scene_widget_manual_id"
        const val LOGIN_OR_LOGOUT = "scene_widget_action_login_or_logout"
        const val LAUNCH_APP = "scene_widget_action_launch_app"
        const val EXECUTE_MANUAL = "scene_widget_action_execute_manual"
        const val SCENE_ICON_LOADED ="scene_widget_action_icon_refresh"

        // 刷新小组件
        fun refreshWidget(context: Context) {
            refreshWidgetWithAction(context, LOGIN_OR_LOGOUT)
        }

        fun refreshWidgetWithAction(context: Context, action:String) {
            val applicationContext: Context = context.applicationContext
            val widgetIntent = Intent(context, SceneAppWidget::class.java)
            widgetIntent.action = action
            applicationContext.sendBroadcast(widgetIntent)
        }
    }
}
