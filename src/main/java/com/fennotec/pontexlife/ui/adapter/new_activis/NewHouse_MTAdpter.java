/*
 * Lists product categories, each row showing the category name above a grid of that category's
 * products, and tracks which products the user has checked. The outer getView builds a new inner
 * grid adapter for the row's product list on every bind. Both adapters share checkedIds and
 * context through the inner class. Tapping a cell's check area flips its box and title colour,
 * records the product id in checkedIds, then reports the new state through ChexbosClickLister.
 * Tapping a grid item reports the row, the cell and the product id through
 * HoseMtOnItemClickLister, and either listener may be null.
 */
package com.fennotec.pontexlife.ui.adapter.new_activis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnServiceProductBean;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewHouse_MTAdpter extends BaseAdapter {

    ChexbosClickLister onClickListenter;
    HoseMtOnItemClickLister onItemClickLister;
    private LayoutInflater inflater;
    private Context context;
    private ReturnServiceProductBean.DataBean data;
    // Ids of the checked products, kept across rebinds of the rows and their grids.
    private final Set<String> checkedIds = new HashSet<String>();


    /**
     * data and its category list must be non-null, since getCount and getView read them directly;
     * a null listener is simply skipped when events fire.
     */
    public NewHouse_MTAdpter(Context context, ReturnServiceProductBean.DataBean data, HoseMtOnItemClickLister onItemClickLister, ChexbosClickLister onClickListenter) {
        this.context = context;
        this.data = data;
        this.onClickListenter = onClickListenter;
        this.onItemClickLister = onItemClickLister;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.getSerproList().size();
    }

    @Override
    public Object getItem(int i) {
        return data.getSerproList().get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they change whenever the category list changes.
        return i;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == view) {
            // Rows are inflated once and then reused through the tagged holder; a reused row keeps
            // showing its old grid until the new adapter is set below.
            view = inflater.inflate(R.layout.item_newhouemt, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemNewhousemtTitle.setText(data.getSerproList().get(position).getClassName());
        // A fresh grid adapter is built on every bind. Checked state is kept in checkedIds and
        // restored onto the grid's CheckBox views when they are bound.
        ItemHosemtGridAdpter adpter = new ItemHosemtGridAdpter(data.getSerproList().get(position).getSpList(), context, onClickListenter);
        holder.itemHousemtGrid.setAdapter(adpter);

        holder.itemHousemtGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position1, long l) {

                if (onItemClickLister != null) {
                    // position is the row index captured at bind time and position1 the cell
                    // within that row's grid, so a tap on the third cell of the first row reports
                    // 0, 2 and that product's id.
                    onItemClickLister.OnItemClick(position, position1, data.getSerproList().get(position).getSpList().get(position1).getId());
                }

            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_newhousemt_title)
        TextView itemNewhousemtTitle;
        @BindView(R.id.item_housemt_grid)
        NotScrollGridView itemHousemtGrid;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ChexbosClickLister {
        void CheckOnClickListenter(boolean b, String spId);
    }

    public interface HoseMtOnItemClickLister {
        void OnItemClick(int i, int position, String spId);
    }

    /**
     * Non-static so that its cells can read and update the outer checkedIds and use the outer
     * context for colours.
     */
    public class ItemHosemtGridAdpter extends BaseAdapter {
        private List<ReturnServiceProductBean.DataBean.SerproListBean.SpListBean> mdata;
        private LayoutInflater inflater;
        private ChexbosClickLister clickListenter;

        public ItemHosemtGridAdpter(List<ReturnServiceProductBean.DataBean.SerproListBean.SpListBean> mdata, Context context, ChexbosClickLister clickListenter) {
            this.mdata = mdata;
            inflater = LayoutInflater.from(context);
            this.clickListenter = clickListenter;
        }

        @Override
        public int getCount() {
            return mdata.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the product id rather than the bean; getView keys checkedIds on
            // String.valueOf of this value.
            return mdata.get(i).getId();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolders holders;
            if (null == view) {
                view = inflater.inflate(R.layout.item_newhosemt_grid, null);
                holders = new ViewHolders(view);
                view.setTag(holders);
            } else {
                holders = (ViewHolders) view.getTag();
            }
            holders.titleHmt.setText(mdata.get(position).getName());
            // Shows price per unit, e.g. price 50 with unit "kg" gives ￥50/kg.
            holders.price.setText("￥" + mdata.get(position).getPrice() + "/" + mdata.get(position).getUnit());

            // The image value serves as both folder and file name under a fixed base address, so
            // img "a1" yields .../a1/a1.jpg.
            String imageurl = "http://hsh.example:81/wap_web/AttchMap/" + mdata.get(position).getImg() + "/" + mdata.get(position).getImg() + ".jpg";
            ImageLoader.getInstance().displayImage(imageurl, holders.imageHousemt);
            // Restores the box and title colour from checkedIds, because a recycled cell may still
            // show another product's state; a product id that appears in two categories shares one
            // checked state.
            boolean checked = checkedIds.contains(String.valueOf(getItem(position)));
            holders.checkboxHmt.setChecked(checked);
            holders.titleHmt.setTextColor(context.getResources().getColor(checked ? R.color.housemt : R.color.atyclassify));
            final ViewHolders viewHolders = holders;
            // The listener is replaced on every bind, so it captures this cell's current position
            // and holder.
            viewHolders.chex_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolders.checkboxHmt.isChecked()) {
                        viewHolders.checkboxHmt.setChecked(false);
                        viewHolders.titleHmt.setTextColor(context.getResources().getColor(R.color.atyclassify));
                    } else {
                        viewHolders.checkboxHmt.setChecked(true);
                        viewHolders.titleHmt.setTextColor(context.getResources().getColor(R.color.housemt));
                    }

                    // Records the state after the flip: a checked box adds the id and an unchecked
                    // one removes it, so checkedIds matches the box before the listener is told.
                    if (viewHolders.checkboxHmt.isChecked()) {
                        checkedIds.add(String.valueOf(getItem(position)));
                    } else {
                        checkedIds.remove(String.valueOf(getItem(position)));
                    }

                    if (clickListenter != null) {
                        clickListenter.CheckOnClickListenter(viewHolders.checkboxHmt.isChecked(), String.valueOf(getItem(position)));
                    }
                }
            });
            // The box itself is not clickable, so its state changes only through chex_layout's
            // listener above, which keeps checkedIds in step.
            holders.checkboxHmt.setClickable(false);


            return view;
        }

        class ViewHolders {
            @BindView(R.id.image_housemt)
            ImageView imageHousemt;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.checkbox_hmt)
            CheckBox checkboxHmt;
            @BindView(R.id.title_hmt)
            TextView titleHmt;
            @BindView(R.id.chex_layout)
            LinearLayout chex_layout;

            ViewHolders(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
