/*
 * Lists image URLs read from maps under the key "_ctp_image", loading each into a ratio image view
 * through Universal Image Loader. Row views are recycled through a holder kept in the tag. The
 * holder is also stored in a field that each getView call overwrites.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.RatioImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;
import java.util.Map;

public class ComPtAdpter extends BaseAdapter {
    private List<Map<String, Object>> mdata;
    private LayoutInflater inflater;
    /**
     * Holds only the holder of the most recently bound row.
     */
    private viewHodler mhodler;

    public ComPtAdpter(List<Map<String, Object>> mdata, Context context) {
        this.mdata = mdata;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the layout_ attributes on the layout's root are not
            // applied against the grid.
            convertView = inflater.inflate(R.layout.item_cpt_grid, null);
            mhodler = new viewHodler();
            mhodler.cpt_image = (RatioImage) convertView.findViewById(R.id.cpt_images);
            convertView.setTag(mhodler);
        } else {
            mhodler = (viewHodler) convertView.getTag();
        }
        // A missing key gives a null URI for the loader, and a value that is not a String throws
        // ClassCastException.
        String uri = (String) mdata.get(position).get("_ctp_image");
        // the shared holder field changes with every row, so keep this row's image view
        final RatioImage image = mhodler.cpt_image;
        ImageLoader.getInstance().displayImage(uri, image, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                image.setImageBitmap(loadedImage);
                super.onLoadingComplete(imageUri, view, loadedImage);
            }
        });
        return convertView;
    }

    static class viewHodler {
        RatioImage cpt_image;
    }
}
