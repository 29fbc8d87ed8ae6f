/*
 * A picture picker shows a grid of images passed in the launching intent and returns the chosen
 * paths to the caller. Selection lives in the companion-level mSelectedList, which callingIntent
 * empties before each launch, so it is shared by every instance and by the full-screen viewer's
 * refresh. onCreate reads the extras, builds the three-column grid and attaches the listeners.
 * Tapping a cell's check area toggles its path under the maxSelectNum limit. Tapping the cell
 * opens BigImageActivity, and the floating button returns a copy of the selection as the result.
 */
package com.brirador.core.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.brirador.core.R
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.bean.ImageData
import com.brirador.core.databinding.ActivityPicturePickerBinding
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import java.io.File
import java.io.Serializable

class PicturePickerActivity : SmartLifeActivity() {

    private lateinit var binding: ActivityPicturePickerBinding
    private val mImages: MutableList<ImageData> by lazy {
        mutableListOf()
    }

    companion object {

        /**
         * Companion state, so it outlives any single activity instance; cells read it on every
         * bind to set their checkbox.
         */
        val mSelectedList: MutableList<String> by lazy { mutableListOf() }

        const val EXTRA_SELECTED_IMAGES = "extra_selected_images"

        /** 图片地址 */
        private const val EXTRA_IMAGES = "extra_images"
        private const val EXTRA_MAX_SELECT_NUM = "extra_max_select_num"

        /**
         * Overwritten in initView from the launching extra, defaulting to 1 when that extra is
         * absent.
         */
        var maxSelectNum = 1

        /**
         * 启动画廊
         *
         * @param context Context
         * @param images 所要预览的图片地址链接
         */
        fun callingIntent(
            context: Context,
            images: List<ImageData>,
            maxSelectNum: Int
        ): Intent {
            val intent = Intent(context, PicturePickerActivity::class.java).apply {
                putExtra(EXTRA_IMAGES, images as Serializable)
                putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum)
            }
            // Runs before the activity starts, so every new picking session begins with nothing
            // checked.
            mSelectedList.clear()
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPicturePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initListener() {
        binding.fab.setOnClickListener {
            Intent().apply {
                // Copies the list so the result does not alias the shared mutable selection.
                putStringArrayListExtra(EXTRA_SELECTED_IMAGES, ArrayList(mSelectedList))
            }.run {
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The extra is read and cast only when present; otherwise mImages stays empty and the
        // title is left unchanged.
        if (intent.getSerializableExtra(EXTRA_IMAGES) != null) {
            mImages.addAll(intent.getSerializableExtra(EXTRA_IMAGES) as List<ImageData>)
        }
        maxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 1)

        if (mImages.isNotEmpty()) {
            supportActionBar?.title = mImages[0].albumName
        }
        initRecyclerView()
        initAdapter()

        /** 本地图库没有下拉加载 */
        binding.swipeRefresh.isEnabled = false
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    /**
     * Formats milliseconds as zero-padded minutes and seconds, e.g. 125000 gives minute 2 and
     * second 5, so "02:05"; minutes are not capped, so 6000000 gives "100:00".
     */
    fun timeParse(duration: Long): String {
        val minute = duration / (1000 * 60)
        val second = Math.round((duration % (1000 * 60) / 1000).toDouble())
        var strMinute = ""
        var strSecond = ""
        if (minute < 10) strMinute = "0"
        strMinute += "$minute:"
        if (second < 10) strSecond = "0"
        strSecond += second.toString()
        return strMinute + strSecond
    }

    private fun initAdapter() {
        val adapter = object : SimpleRecyclerAdapter<ImageData>(this, mImages, R.layout.adapter_picture_picker_item) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: ViewHolder, data: ImageData, position: Int) {
                val picture = holder.getView<AppCompatImageView>(R.id.iv_picture)
                val checkContainer = holder.getView<FrameLayout>(R.id.fl_check)
                val durationText = holder.getView<TextView>(R.id.tv_long)
                val checkBox = holder.getView<AppCompatCheckBox>(R.id.cb_check)
                Glide.with(picture.context)
                    .load(data.path)
                    .placeholder(R.drawable.bg_morentupian)
                    .into(picture)
                // The checkbox only mirrors mSelectedList; clicks go to the surrounding container,
                // not the checkbox.
                checkBox.isChecked = mSelectedList.contains(data.path)

                //显示视频时长
                if (data.duration > 0) {
                    // Only entries with a positive duration show the time badge; GONE in the other
                    // branch keeps recycled cells from showing a stale duration.
                    durationText.visibility = View.VISIBLE
                    durationText.text = timeParse(data.duration)
                } else {
                    durationText.visibility = View.GONE
                }

                checkContainer.setOnClickListener {
                    // Paths that no longer point to a regular file cannot be selected.
                    if (!File(data.path).isFile) {
                        ToastUtil.show("无法选中，该图片已经被删除或加载失败")
                        return@setOnClickListener
                    }
                    if (mSelectedList.contains(data.path)) {
                        mSelectedList.remove(data.path)
                        notifyItemChanged(position)
                    } else {
                        // With a limit of 1, a second pick replaces the first instead of showing
                        // the limit toast.
                        if (maxSelectNum == 1 && mSelectedList.size == 1) {
                            val removeIndex = mSelectedList.removeAt(0)
                            // Finds the grid cell of the deselected path so only that cell is
                            // redrawn; if it is not found, the whole grid is refreshed.
                            val index = mImages.indexOfFirst { it.path == removeIndex }
                            if (index != -1) {
                                notifyItemChanged(index)
                            } else {
                                notifyDataSetChanged()
                            }
                            mSelectedList.add(data.path)
                            notifyItemChanged(position)
                        } else {
                            // With a limit of 2 and two items already chosen, a third tap shows
                            // the limit toast and adds nothing.
                            if (mSelectedList.size < maxSelectNum) {
                                mSelectedList.add(data.path)
                                notifyItemChanged(position)
                            } else {
                                ToastUtil.show("本次最多只能选择 $maxSelectNum 张图片")
                            }
                        }
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Passes every path in grid order, plus the tapped index, to the full-screen viewer.
        adapter.setOnItemClickListener { view, holder, position ->
            val destPath = mImages.map { it.path }
            BigImageActivity.callingIntent(this, ArrayList(destPath), position).run {
                getContent.launch(this)
            }
        }
    }

    /**
     * Registered during construction because result launchers must be registered before the
     * activity is started.
     */
    val getContent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Redraws every cell so the checkboxes re-read the shared selection after the viewer
            // returns.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
}
