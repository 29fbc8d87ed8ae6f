/*
 * Runs the home-screen widget that lists manual scenes and executes one on tap. Broadcasts arrive
 * in onReceive, which handles refresh, launch and execute actions; ACTION_APPWIDGET_UPDATE is
 * dispatched by the framework to onUpdate. onUpdate starts one collector per process, held in the
 * companion, that follows relationId, loads the manual scene list into
 * WidgetDataManager.manualList and tells the grid to reload. The grid's item views come from
 * SceneWidgetRemoteService. updateAppWidget builds the widget frame and its click templates.
 * executeScene steps a scene's label from executing, to its result, and back to its title.
 * onDisabled stops the collector and this instance's scope.
 */
package com.tuya.smart.scene.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.CheckHomeBeanUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.core.getWhileViewSubscribed
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.theme.TyTheme
import android.appwidget.AppWidgetProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Broadcasts an update request for all scene widgets.
 */
internal fun updateWidget(context: Context) {
    // This is an explicit broadcast to this provider carrying every currently placed widget id.
    // The framework turns it into an onUpdate call for all of them.
    Intent(context.applicationContext, SceneAppWidget::class.java).apply {
        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_IDS,
            AppWidgetManager.getInstance(context.applicationContext)
                .getAppWidgetIds(
                    ComponentName(context.applicationContext, SceneAppWidget::class.java)
                )
        )
        context.applicationContext.sendBroadcast(this)
    }
}

/**
 * Rebuilds the whole widget frame. isLogin chooses between the scene grid with its adapter and a
 * tip-only view. When appWidgetManager is null, nothing is pushed.
 */
fun updateAppWidget(
    context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?,
    isLogin: Boolean
) {
    val views = RemoteViews(context.packageName, R.layout.scene_app_widget)
    // Colors are taken from the current theme on every rebuild, which is why a theme callback only
    // needs to trigger updateWidget.
    resetColor(views)
    views.setTextViewText(
        R.id.tv_widget_tip,
        context.getString(if (isLogin) R.string.widget_scene_no_scene else R.string.widget_scene_unlogin)
    )

    val intent1 = Intent(context, SceneAppWidget::class.java).apply {
        action = "scene_widget_action_launch_app"
    }
    // Both PendingIntents use request code 0, but their actions differ, so they stay separate.
    // FLAG_UPDATE_CURRENT refreshes their extras. From Android S on, a mutability flag is
    // required.
    val pendingIntent1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
    } else {
        PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
    };
    views.setOnClickPendingIntent(R.id.ll_title, pendingIntent1)

    if (isLogin) {
        views.setViewVisibility(R.id.gv_widget_scene, View.VISIBLE)
        // Set up the intent that starts the SceneWidgetRemoteService, which will
        // provide the views for this collection.
        val intent = Intent(context, SceneWidgetRemoteService::class.java)
        views.setRemoteAdapter(R.id.gv_widget_scene, intent)
        // When the adapter reports zero items, the tip view shows the "no scene" text set above.
        views.setEmptyView(R.id.gv_widget_scene, R.id.tv_widget_tip)

        val intent2 = Intent(context, SceneAppWidget::class.java).apply {
            action = "scene_widget_action_execute_manual"
        }
        // The template must be mutable on S and later so that each item's fill-in intent, which
        // carries the scene id, can be merged into it. That merge is how onReceive gets
        // EXTRA_MANUAL_ID.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        };
        views.setPendingIntentTemplate(R.id.gv_widget_scene, pendingIntent);
    } else {
        views.setViewVisibility(R.id.gv_widget_scene, View.GONE)
        views.setViewVisibility(R.id.tv_widget_tip, View.VISIBLE)
        // When logged out, a tap anywhere on the content area opens the app.
        views.setOnClickPendingIntent(R.id.fl_widget_content, pendingIntent1)
    }

    // Instruct the widget manager to update the widget
    appWidgetManager?.updateAppWidget(appWidgetIds, views)
}

private fun resetColor(views: RemoteViews) {
    views.setInt(R.id.tv_widget_app_name, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_connector, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_name, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_tip, "setTextColor", TyTheme.B1().n2)
    views.setInt(R.id.tv_line, "setBackgroundColor", TyTheme.B2().n7)
    views.setInt(R.id.ll_title, "setBackgroundColor", TyTheme.b2)
    views.setInt(R.id.ll_scene_content, "setBackgroundColor", TyTheme.b1)
}

/**
 * Implementation of App Widget functionality.
 */
@AndroidEntryPoint(AppWidgetProvider::class)
class SceneAppWidget : Hilt_SceneAppWidget() {

    private val mHomeService: ITuyaHomePlugin by lazy {
        mHomeServiceInitializer()
    }

    /**
     * SupervisorJob keeps a failing child, such as one execution, from cancelling the scope and
     * the other jobs. All work runs on Dispatchers.IO.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Starts from RelationUtil.getRelationId(), so collectLatest in onUpdate gets a value at once.
     */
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

    /**
     * super.onReceive runs first so the framework's dispatch to onUpdate and onDisabled still
     * happens. The theme callback is registered again on every broadcast.
     */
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
                // A missing extra becomes an empty string, and executeManual returns at once for
                // it.
                executeManual(sceneId.orEmpty(), context)
            }
            // 跳转到 App
            LAUNCH_APP -> {
                RouterManager.launchApp(context)
            }
            // Sent by the item factory once a pass's icon downloads finish. The rebuild redraws
            // the grid with the bitmaps now set.
            SCENE_ICON_LOADED -> {
                updateWidget(context)
            }
            else -> {}
        }
    }

    /**
     * The fast path uses the cached manualList. On a miss, it checks the home, takes one emission
     * of the manual list, stores it and searches again. If the scene is still not found, nothing
     * runs.
     */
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
            // first() ends collection after the first emission.
            val oneShot = loadNormalManualListUseCase(relationId).first()
            L.d(TAG, "oneShot: $oneShot")
            L.i(TAG, "recover manualList from usecase, scene list: ${oneShot.getData()}")
            // This overwrites the same shared list the onUpdate collector writes. Null data
            // becomes an empty list.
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

    /**
     * Widget ids are read once, so every notification in this run targets the widgets placed when
     * it started.
     */
    private fun executeScene(
        context: Context,
        executeScene: NormalScene,
        sceneId: String
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, SceneAppWidget::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        coroutineScope.launch {
            // waitScene is the display entry in widgetSceneList, separate from the NormalScene
            // being run. If that entry is missing, the scene still runs and notifications are
            // still sent, but no label changes.
            val waitScene = WidgetDataManager.widgetSceneList?.find {
                    it.id == sceneId
                }
            // 先显示执行中，再显示执行结果，最后恢复为场景标题
            waitScene?.apply {
                executeStatus = context.getString(R.string.widget_scene_executing)
            }
            // Each notification makes the factory's onDataSetChanged re-read widgetSceneList
            // before the grid redraws.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gv_widget_scene)

            val status = executeManualUseCase(executeScene)
            delay(100)
            val resultStatus =status.getData<ExecuteStatus>()
            // Only EXECUTE_PUSH_COMPLETE counts as success. Any other status, including null data,
            // shows the failure text.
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
            // The timeline is: the executing label, then the result about 100 ms after the use
            // case returns, then the title again 500 ms later.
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

        // This runs only when logged in. The collector is started only while syncSceneListJob is
        // null, so later updates just log its state.
        if (RelationUtil.isLogin()) {
            val syncSceneListJob1 = syncSceneListJob
            if (syncSceneListJob1 == null) {
                L.d(TAG, "syncSceneListJob is null")
                syncSceneListJob = coroutineScope.launch {
                    // collectLatest cancels the inner collection when relationId changes, so
                    // results for the previous relation stop arriving. Each new relation waits 1 s
                    // before checking its home.
                    relationId.collectLatest { relationId ->
                        delay(1000)
                        checkHomeBeanUseCase(relationId).getData()

                        L.d(TAG, "checkHomeBeanUseCase executed.")
                        // conflate keeps only the newest result while the 2 s delay runs. For
                        // example, three results arriving during one delay lead to just the last
                        // one being handled next.
                        loadNormalManualListUseCase(relationId)
                            .conflate()
                            .collect { result: Result<List<NormalScene>> ->
                                delay(2000)
                                L.i(TAG, "onUpdate, collect scene list: ${result.getData()}")
                                WidgetDataManager.manualList =
                                    result.getData<List<NormalScene>>().orEmpty()
                                // The one collector outlives this update, so it tells every
                                // widget placed now, not only the ones this update named.
                                appWidgetManager?.notifyAppWidgetViewDataChanged(
                                    appWidgetManager.getAppWidgetIds(ComponentName(context, SceneAppWidget::class.java)),
                                    R.id.gv_widget_scene
                                )
                            }
                    }
                }
            } else {
                L.i(TAG, "syncSceneListJob isActive: ${syncSceneListJob1.isActive}")
            }
        }
        // The frame is rebuilt on every update, whether or not a collector was started.
        updateAppWidget(context, appWidgetManager, appWidgetIds, RelationUtil.isLogin())
    }

    /**
     * Called when the last widget is removed. Setting the job to null lets the next onUpdate start
     * a fresh collector.
     */
    override fun onDisabled(context: Context) {
        L.d(TAG, "onDisabled")
        UIUtil.unregisterThemeCallback()
        syncSceneListJob?.cancel()
        syncSceneListJob = null
        coroutineScope.cancel()
        super.onDisabled(context)
    }

    companion object {
        /**
         * This lives in the companion so it is shared by every provider instance in the process.
         */
        private var syncSceneListJob: Job? = null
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

        /**
         * Sends an explicit broadcast to this provider, and onReceive acts on the action.
         * refreshWidget uses LOGIN_OR_LOGOUT, which leads to a full update.
         */
        fun refreshWidgetWithAction(context: Context, action:String) {
            val applicationContext: Context = context.applicationContext
            val widgetIntent = Intent(context, SceneAppWidget::class.java)
            widgetIntent.action = action
            applicationContext.sendBroadcast(widgetIntent)
        }
    }
}
