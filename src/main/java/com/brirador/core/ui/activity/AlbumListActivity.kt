/*
 * Lists the device's media grouped into albums and passes a pick made in PicturePickerActivity
 * back to this screen's caller. loadAlbums queries MediaStore images, plus videos when the static
 * needVideo flag is set, sorts them newest first by dateTaken and groups them with
 * AlbumData.imagesByAlbum; pull-to-refresh runs it again. Tapping an album opens the picker with
 * that album's items and maxSelectNum, and an OK result becomes this screen's result. All
 * instances share needVideo, so setNeedVideo must be called before launching.
 */
package com.brirador.core.ui.activity

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brirador.core.R
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.bean.AlbumData
import com.brirador.core.bean.ImageData
import com.brirador.core.databinding.ActivityAlbumListBinding
import com.brirador.core.databinding.AdapterAlbumItemBinding

/**
 * 相册列表：按相册分组本机图片（needVideo 时含视频），点开相册进入 PicturePickerActivity 选择
 */
class AlbumListActivity : SmartLifeActivity() {

    private lateinit var binding: ActivityAlbumListBinding

    private val mAlbums = mutableListOf<AlbumData>()

    private var maxSelectNum = 1

    companion object {
        private const val EXTRA_MAX_SELECT_NUM = "extra_max_select_num"

        /**
         * Set by the photo dialog for one pick that also lists videos; reset when the screen closes.
         */
        private var needVideo = false

        fun setNeedVideo(need: Boolean) {
            needVideo = need
        }

        fun callingIntent(context: Context, maxSelectNum: Int): Intent {
            return Intent(context, AlbumListActivity::class.java).putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum)
        }
    }

    /**
     * The picker's selection is handed straight back to this screen's caller.
     */
    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled pick leaves the album list open, so another album can be chosen.
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK, it.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra means a single pick.
        maxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 1)
        binding.swipeRefresh.setOnRefreshListener { loadAlbums() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = AlbumAdapter()
        loadAlbums()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation recreates this screen, so the flag is kept then. A real close clears it for
        // the next caller.
        if (!isChangingConfigurations) needVideo = false
    }

    private fun loadAlbums() {
        // Images and videos are merged before sorting, so videos fall in among the images by time
        // rather than coming after them.
        val images = queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) +
                if (needVideo) queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) else emptyList()
        mAlbums.clear()
        // The list is cleared and refilled rather than replaced, so the adapter keeps reading the
        // same list object. The whole set changes, hence notifyDataSetChanged.
        mAlbums.addAll(AlbumData.imagesByAlbum(images.sortedByDescending { it.dateTaken }))
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Stops the refresh spinner; this is harmless after the first load from onCreate.
        binding.swipeRefresh.isRefreshing = false
    }

    @Suppress("DEPRECATION")
    private fun queryMedia(collection: Uri): List<ImageData> {
        // This is decided by the collection, so only video rows read a duration and image rows get
        // 0.
        val isVideo = collection == MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The column order here fixes the cursor indices 0 to 7 read below. Reordering one without
        // the other mixes up the fields.
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DURATION
        )
        val list = mutableListOf<ImageData>()
        // A null cursor yields an empty list, and use closes the cursor when the loop ends.
        contentResolver.query(collection, projection, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                list.add(
                    ImageData(
                        id, ContentUris.withAppendedId(collection, id), c.getString(1) ?: "", c.getLong(2),
                        c.getLong(3), c.getString(4) ?: "", c.getString(5) ?: "", c.getString(6) ?: "",
                        if (isVideo) c.getLong(7) else 0L
                    )
                )
            }
        }
        return list
    }

    private inner class AlbumAdapter : RecyclerView.Adapter<AlbumAdapter.Holder>() {

        inner class Holder(val item: AdapterAlbumItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(AdapterAlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val album = mAlbums[position]
            holder.item.tvName.text = album.name
            /**
             * The album's first item supplies its cover name and image. An empty album shows blank
             * text and gives Glide a null path.
             */
            holder.item.tvAlbum.text = album.images.firstOrNull()?.name ?: ""
            holder.item.tvCount.text = getString(R.string.core_album_count, album.imageCount)
            Glide.with(holder.item.ivAlbum).load(album.images.firstOrNull()?.path).into(holder.item.ivAlbum)
            holder.itemView.setOnClickListener {
                // The album is captured at bind time, and the picker's result comes back through
                // pickLauncher.
                pickLauncher.launch(PicturePickerActivity.callingIntent(this@AlbumListActivity, album.images, maxSelectNum))
            }
        }

        override fun getItemCount(): Int = mAlbums.size
    }
}
