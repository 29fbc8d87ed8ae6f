/*
 * Supplies the item views for the widget's scene grid from WidgetDataManager.widgetSceneList,
 * re-reading that list on onCreate and onDataSetChanged. getViewAt builds each item view, sets the
 * fill-in intent carrying the scene id, starts its icon download and caches the view by the item's
 * hash code. Two counters track a pass that begins at position 0. Each item counts once: when it
 * is served from cache, when it has no icon, or when its download callback fires. When the count
 * reaches the list size and the pass started at least one download, the factory broadcasts an
 * icon-refresh action so the provider redraws the grid.
 */
package com.tuya.smart.scene.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.service.SceneWidgetService
import com.tuya.smart.scene.business.util.FrescoUtils
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.theme.TyTheme
import java.util.concurrent.atomic.AtomicInteger

class SceneWidgetRemoteService : RemoteViewsService() {
    companion object {
        private const val TAG = "SceneWidgetRemoteService"
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        L.d(TAG, "onGetViewFactory")

        return SceneRemoteViewsFactory(this.applicationContext, intent)
    }

    /**
     * A new factory is made for each onGetViewFactory call, with the application context.
     */
    class SceneRemoteViewsFactory(
        val context: Context,
        val intent: Intent
    ) :
        RemoteViewsFactory {
        /**
         * Assigned in onCreate, before the framework asks for the count.
         */
        private lateinit var manualList: List<WidgetSceneData>
        /**
         * An item whose hash code matches a cached entry reuses that view, including any icon
         * bitmap already set on it.
         */
        private val viewHolders = mutableMapOf<Int, RemoteViews>()

        /**
         * Both counters are atomic because download callbacks update them as well as getViewAt.
         */
        private var count = AtomicInteger(0)
        private val downloads = AtomicInteger(0)
        /**
         * The item size is capped at 180 px and the radius at 45 px; both feed
         * SceneUtil.getBitmap.
         */
        private var size =
            context.resources.getDimensionPixelOffset(com.tuya.smart.scene.widget.R.dimen.scene_widget_item_size)
                .coerceAtMost(180)
        private var radius =
            context.resources.getDimensionPixelOffset(com.tuya.smart.scene.widget.R.dimen.scene_widget_item_radius)
                .coerceAtMost(45)

        // Initialize the data set.
        override fun onCreate() {
            L.d(TAG, "onCreate")
            manualList = WidgetDataManager.widgetSceneList ?: emptyList()
        }

        override fun onDataSetChanged() {
            L.d(TAG, "onDataSetChanged")
            manualList = WidgetDataManager.widgetSceneList ?: emptyList()
        }

        override fun onDestroy() {
            L.d(TAG, "onDestroy")
        }

        override fun getCount(): Int {
            L.d(TAG, "getCount")
            return manualList.size
        }

        override fun getViewAt(position: Int): RemoteViews {
            L.e(TAG, "getViewAt, Widget position: $position")

            // Reaching position 0 starts a new counting pass by resetting both counters.
            if (position == 0) {
                count.set(0)
                downloads.set(0)
            }

            // Get the data for this position
            val item = manualList[position]

            var remoteViews = viewHolders[item.hashCode()]
            if (remoteViews != null) {
                remoteViews.setTextColor(com.tuya.smart.scene.widget.R.id.tv_widget_item, TyTheme.B1().n2)
                // A cached view counts toward the pass without starting a download. So a redraw
                // served wholly from cache never broadcasts another refresh.
                tryNotifyRefresh()
                return remoteViews
            }

            remoteViews = RemoteViews(
                context.packageName, com.tuya.smart.scene.widget.R.layout.scene_widget_item
            )
            remoteViews.setTextColor(com.tuya.smart.scene.widget.R.id.tv_widget_item, TyTheme.B1().n2)
            // The text is executeStatus, which the provider switches between the executing, result
            // and title texts.
            remoteViews.setTextViewText(com.tuya.smart.scene.widget.R.id.tv_widget_item, item.executeStatus)

            // The icon is set later, asynchronously, on this same object. Because the object is
            // cached below, the next redraw shows the bitmap.
            displayImage(remoteViews, item, context)
            // Create intent to show the selected scene data and fill it into the
            // OnClickPendingIntent template
            val fillInIntent = Intent()
            //传递id
            fillInIntent.putExtra("extra_scene_widget_manual_id", item.id)
            remoteViews.setOnClickFillInIntent(
                com.tuya.smart.scene.widget.R.id.ll_widget_item,
                fillInIntent
            )
            viewHolders[item.hashCode()] = remoteViews
            return remoteViews
        }

        private fun displayImage(
            remoteView: RemoteViews,
            item: WidgetSceneData,
            context: Context
        ) {
            // Items without an icon get no image set here and are counted at once by
            // tryNotifyRefresh.
            if (item.icon == null) {
                tryNotifyRefresh()
            }
            item.icon?.let {
                // The download is counted before it starts, so a callback that arrives immediately
                // still sees that this pass has a download.
                downloads.incrementAndGet()
                FrescoUtils.downloadCachedBitmap(context,
                    it,
                    { bitmap ->
                        setBitmapIcon(remoteView, bitmap, item)
                        tryNotifyRefresh()
                    }, {
                        // On failure the default icon is used, and the item still counts toward
                        // the pass.
                        setBitmapIcon(remoteView, null, item)
                        tryNotifyRefresh()
                    })
            }
        }

        private fun tryNotifyRefresh() {
            val count = count.incrementAndGet()
            // The refresh fires once the callbacks, cached views and icon-less items in this pass
            // reach the list size, and only if this pass started a download. For example, with 3
            // downloading items the third callback sends it, whether it succeeded or failed.
            if (count >= manualList.size && downloads.get() > 0) {
                L.i(TAG, "All icons loaded. size: ${manualList.size}")
                (MicroContext.findServiceByInterface(SceneWidgetService::class.java.name) as SceneWidgetService?)
                    ?.refreshWidgetWithAction(context, "scene_widget_action_icon_refresh")
            }
        }

        private fun setBitmapIcon(
            remoteView: RemoteViews,
            bitmap: Bitmap?,
            item: WidgetSceneData
        ) {
            // A missing bitmap falls back to the bundled default widget icon. Both paths go
            // through the same color filter.
            val colorFilterBitmap = if (bitmap != null) {
                SceneUtil.getBitmapWithColorFilter(bitmap)
            } else {
                SceneUtil.getBitmapWithColorFilter(
                    BitmapFactory.decodeResource(
                        context.resources,
                        com.tuya.smart.scene.widget.R.drawable.ty_default_widget_icon
                    )
                )
            }
            var resultBitmap: Bitmap? = null
            // displayColor is treated as hex without alpha, and the "#FF" prefix makes it opaque.
            // For example, "1E90FF" becomes "#FF1E90FF". An empty value skips this step.
            if (item.displayColor.isNotEmpty() == true) {
                "#FF${item.displayColor}".let {
                    resultBitmap = SceneUtil.getBitmap(
                        size, radius, Color.parseColor(it),
                        colorFilterBitmap
                    )
                }
            }

            // The default device drawable is used when no colored bitmap was produced, for example
            // when displayColor is empty.
            if (resultBitmap != null) {
                remoteView.setImageViewBitmap(com.tuya.smart.scene.widget.R.id.iv_widget_item, resultBitmap)
            } else {
                remoteView.setImageViewResource(
                    com.tuya.smart.scene.widget.R.id.iv_widget_item,
                    com.tuya.smart.scene.widget.R.drawable.ty_default_widget_devcie
                )
            }
        }

        /**
         * This view is shown while getViewAt is still producing an item.
         */
        override fun getLoadingView(): RemoteViews? {
            return RemoteViews(
                context.packageName,
                com.tuya.smart.scene.widget.R.layout.scene_widget_item_loading
            )
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * An item's id is simply its position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }
}
