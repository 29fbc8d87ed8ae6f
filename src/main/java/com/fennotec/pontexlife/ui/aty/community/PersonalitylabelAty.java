/*
 * Shows a screen where the user picks, creates and deletes personal tags: a top TagContainerLayout
 * shows the selected tags, and a four-column grid below lists hot tags and user-created tags under
 * two section headers. QuryTag fetches the tag list on a background thread and rebuilds the shared
 * mdata list, which PlAdpter reads directly. Every change therefore goes through a fresh query
 * rather than a local edit. Tapping a grid tag toggles its selection through Cannle, and
 * long-pressing a user-created tag confirms and then calls DeleteTag. The create link opens an
 * input dialog whose text goes to creatTag. Each of those requests calls QuryTag again once its
 * reply passes SystemUtils.validateData.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnQuryTagBean;
import com.fennotec.pontexlife.module.intefce.OnLongClickListenter;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CouPonDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class PersonalitylabelAty extends NewBaseAty implements onBaseOnclickLister {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pl_recycler)
    RecyclerView plRecycler;
    @BindView(R.id.tagcontainerLayout)
    TagContainerLayout tagcontainerLayout;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.creat_tag)
    TextView creatTag;
    /**
     * Null until the first query succeeds, then created once and reused for every later refresh.
     */
    PlAdpter adpter;
    /**
     * Holds header strings and DataBean rows in display order. The adapter keeps this same list
     * object, so it is cleared and refilled in place and must not be reassigned once the adapter
     * exists.
     */
    private List<Object> mdata; //所有的标签
    private List<String> mTags;

    /**
     * The latest create-tag dialog; creatTag's reply handler and onDestroy both dismiss it through
     * this field.
     */
    CouPonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_personalitylabel);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // The query runs off the main thread, and its onPostExecute is posted back to the main
        // thread after initView has returned, so mdata below already exists when the result is
        // used.
        QuryTag();

        mdata = new ArrayList<>();

        textRight.setText("保存");

        tvTitle.setText("个性标签");

        creatTag.setText(Html.fromHtml("以上都没有? <u><font color='#099ce8'>自己创建一个吧!</font></u>"));


        // There are four columns. Each tag takes one cell, and header rows (view type 1) take all
        // four, so each section title gets its own line; for example, five hot tags fill one row
        // and one cell of the next.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        //重写view的宽的的方法，设置每一项的宽度
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (plRecycler.getAdapter().getItemViewType(position) == 1) {
                    return 4;
                }
                return 1;
            }
        });
        plRecycler.setLayoutManager(manager);
    }


    /*查询标签*/
    private void QuryTag() {

        new AsyncTask<Void, Void, ReturnQuryTagBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // This loader brackets only the query. The create, toggle and delete requests show
                // none of their own, but each one ends here, so the loader appears while the list
                // reloads.
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnQuryTagBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                // If validateData rejects the reply or data is null, the grid and the top
                // container keep their previous contents.
                if (SystemUtils.validateData(returnMessageBean, PersonalitylabelAty.this)) {
                    if (returnMessageBean.getData() != null) {
                        // Two passes over the same data build the grid: a header, then hot tags
                        // (labelAttribute "1"), then a header, then custom tags (labelAttribute
                        // "2"). For data [A attr 1, B attr 2, C attr 1] this gives ["热门标签", A, C,
                        // "自定义标签", B]; entries with any other attribute are left out.
                        mdata.clear();

                        mdata.add("热门标签");
                        List<String> l = new ArrayList<>();
                        for (int z = 0; z < returnMessageBean.getData().size(); z++) {
                            if (returnMessageBean.getData().get(z).getLabelAttribute().equals("1")) {
                                mdata.add(returnMessageBean.getData().get(z));
                            }
                            // Every selected entry reaches the top container.
                            if (returnMessageBean.getData().get(z).getLabelType().equals("1")) {
                                /* 有包含1，需要在顶部显示选择的标签和数据*/
                                l.add(returnMessageBean.getData().get(z).getLabel());
                            }
                        }
                        // With no selected labels the container is hidden and the describe text
                        // shown instead; OnClick applies the same visibility rule.
                        if (l.size() > 0) {
                            tagcontainerLayout.setTags(l);
                            describe.setVisibility(View.GONE);
                            tagcontainerLayout.setVisibility(View.VISIBLE);
                        } else {
                            describe.setVisibility(View.VISIBLE);
                            tagcontainerLayout.setVisibility(View.GONE);
                        }


                        /*把2的加进去*/
                        mdata.add("自定义标签");
                        for (int z = 0; z < returnMessageBean.getData().size(); z++) {
                            if (returnMessageBean.getData().get(z).getLabelAttribute().equals("2")) {
                                mdata.add(returnMessageBean.getData().get(z));
                            }
                        }

                        // Later queries reuse the adapter, which already holds mdata, so a full
                        // refresh is enough. Click and long-click listeners are attached only the
                        // first time.
                        if (adpter != null) {
                            adpter.notifyDataSetChanged();
                        } else {
                            adpter = new PlAdpter(mdata);
                            plRecycler.setAdapter(adpter);
                            adpter.setOnclickLister(PersonalitylabelAty.this);
                            adpter.setOnLongClickListenter(new OnLongClickListenter() {
                                @Override
                                public void LongClick(int position) {
                                    // Long-press is bound only on tag rows, so the DataBean cast
                                    // holds. Hot tags (attribute "1") return here, so only custom
                                    // tags reach the confirmation dialog.
                                    if (TextUtils.equals(((ReturnQuryTagBean.DataBean) mdata.get(position)).getLabelAttribute(), "1")) {
                                        return;
                                    }
                                    // id and type are read now, at long-press time, because the
                                    // confirm button runs later, when mdata may already have been
                                    // rebuilt.
                                    final String id = ((ReturnQuryTagBean.DataBean) mdata.get(position)).getCommunityId();
                                    final String type = ((ReturnQuryTagBean.DataBean) mdata.get(position)).getLabelAttribute();

                                    // Kept in a field so both button listeners and onDestroy can
                                    // dismiss it. The first listener only closes the dialog; the
                                    // second closes it and starts the delete.
                                    noticeDialogl = new NoticeDialog(PersonalitylabelAty.this, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            noticeDialogl.dismiss();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            noticeDialogl.dismiss();
                                            DeleteTag(id, type);
                                        }
                                    });
                                    noticeDialogl.setMessage("确定删除该标签?");
                                    noticeDialogl.show();
                                }
                            });
                        }

                    }
                }
            }

            @Override
            protected ReturnQuryTagBean doInBackground(Void... voids) {
                return CommunityMineService.QuryTag();
            }
        }.execute();
    }

    private NoticeDialog noticeDialogl;

    /*创建标签*/
    private void creatTag(final String tag) {

        // No loader is shown while this request runs; on a validated reply the list is re-queried,
        // so the new tag appears under the custom header.
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                if (SystemUtils.validateData(returnMessageBean, PersonalitylabelAty.this)) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    QuryTag();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityMineService.CreatTag(tag);
            }
        }.execute();
    }


    /*取消标签*/
    private void Cannle(final String id, final String type, final String labelAttribute) {

        // type carries the new state OnClick wants ("1" to select, "2" to deselect) and
        // labelAttribute is passed through unchanged. On success the whole list reloads, so the
        // grid and the top container follow the server's state.
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                if (SystemUtils.validateData(returnMessageBean, PersonalitylabelAty.this)) {
                    QuryTag();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityMineService.CanlleTag(id, type, labelAttribute);
            }
        }.execute();
    }


    /*删除标签*/
    private void DeleteTag(final String id, final String type) {

        // type here is the tag's labelAttribute, which is always "2" when reached from the
        // long-press dialog, because hot tags return early there.
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                if (SystemUtils.validateData(returnMessageBean, PersonalitylabelAty.this)) {
                    QuryTag();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityMineService.DelectTag(id, type);
            }
        }.execute();
    }


    @OnClick({R.id.btn_left, R.id.text_right, R.id.creat_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.creat_tag:

                // Counts user-created tags (labelAttribute "2") now in the list. Before the first
                // successful query there is no adapter, the count stays 0 and creation is allowed;
                // with 10 already listed, the dialog never opens.
                int num = 0;
                if (adpter != null) {
                    num = adpter.getCreate();
                }

                if (num >= 10) {
                    NDToast.showToast("最多创建10个标签哦");
                    return;
                }
                // The confirm listener only submits. creatTag closes the dialog after a validated
                // reply, so a rejected request leaves it on screen.
                dialog = new CouPonDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        creatTag(dialog.getEdit());
                    }
                });
                dialog.setHint("输入标签");
                dialog.setDialogTitle("输入您的标签");
                dialog.setMaxnum(5);
                dialog.show();
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called by the adapter for a tap on a tag row. A selected tag (labelType "1") goes to Cannle
     * with "2", and an unselected one with "1". Selecting is refused once the top container
     * already holds 10 tags; deselecting is always allowed.
     */
    @Override
    public void OnClick(View v, int position) {
        ReturnQuryTagBean.DataBean leaf = (ReturnQuryTagBean.DataBean) adpter.getItem(position);
        String id = leaf.getCommunityId();
        if (leaf.getLabelType().equals("1")) {
            Cannle(id, "2", leaf.getLabelAttribute());
        } else {
            if (tagcontainerLayout.getTags().size() >= 10) {
                NDToast.showToast("最多选择10个标签哦");
                return;
            }
            Cannle(id, "1", leaf.getLabelAttribute());
        }

        // This reads the container's tags as they stood before the tap: Cannle's reply is
        // asynchronous, and the container changes only when the follow-up QuryTag completes.
        if (tagcontainerLayout.getTags().size() > 0) {
            tagcontainerLayout.setVisibility(View.VISIBLE);
            describe.setVisibility(View.GONE);
        } else {
            tagcontainerLayout.setVisibility(View.GONE);
            describe.setVisibility(View.VISIBLE);
        }

    }

    //recycler的适配器
    public class PlAdpter extends RecyclerView.Adapter {
        /**
         * The activity's own list object, assigned by reference, so refills in QuryTag show up
         * after notifyDataSetChanged.
         */
        private List<Object> mdata;
        private List<Integer> mIndex;

        private OnLongClickListenter onLongClickListenter;

        public PlAdpter(List<Object> mdata) {
            this.mdata = mdata;
            LogUtils.i("ssss", mdata.toString());
            mIndex = new ArrayList<>();
        }

        private onBaseOnclickLister OnclickLister;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            RecyclerView.ViewHolder holder = null;
            // View types come from getItemViewType: 1 for header strings, 2 for DataBean tags.
            switch (viewType) {
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_title, parent, false);
                    holder = new ViewHolder(view);
                    break;
                case 2:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_tag, parent, false);
                    holder = new TagViewHolder(view);
                    break;

            }


            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int type = getItemViewType(position);

            switch (type) {
                case 1:
                    ((ViewHolder) holder).titleItem.setText((String) mdata.get(position));
                    break;
                case 2:
                    final List<Integer> i = new ArrayList<>();

                    // Selected tags (labelType "1") get the blue background and others the
                    // btn_cancelorder one. Both branches must set it, because a recycled holder
                    // keeps the previous row's background.
                    if (((ReturnQuryTagBean.DataBean) mdata.get(position)).getLabelType().equals("1")) {
                        ((TagViewHolder) holder).tagcontainerLayout.setBackgroundResource(R.drawable.base_blue_cmtag_10);
                    } else {
                        ((TagViewHolder) holder).tagcontainerLayout.setBackgroundResource(R.drawable.btn_cancelorder);
                    }
                    ((TagViewHolder) holder).tagcontainerLayout.setText(((ReturnQuryTagBean.DataBean) mdata.get(position)).getLabel());

                    ((TagViewHolder) holder).tagcontainerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the one captured at bind time. notifyDataSetChanged
                            // after each query rebinds every row, so it matches mdata again after
                            // each reload.
                            if (OnclickLister != null) {
                                OnclickLister.OnClick(v, position);
                            }
                        }
                    });


                    ((TagViewHolder) holder).tagcontainerLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {

                            if (onLongClickListenter != null) {
                                onLongClickListenter.LongClick(position);
                            }


                            // Returning true consumes the long press, so the tap listener above
                            // does not also fire and toggle the tag.
                            return true;
                        }
                    });

                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        @Override
        public int getItemViewType(int position) {

            // QuryTag adds only header strings and DataBean rows, so lists built there never reach
            // the default type below.
            if (mdata.get(position) instanceof String) {
                return 1;
            } else if (mdata.get(position) instanceof ReturnQuryTagBean.DataBean) {
                return 2;
            }

            return super.getItemViewType(position);
        }

        //创建一个viewholder类
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title_item)
            TextView titleItem;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        class TagViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tagcontainerLayout)
            TextView tagcontainerLayout;

            TagViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


        public Object getItem(int position) {
            return mdata.get(position);
        }


        public List<Integer> getmIndex() {
            return mIndex;
        }


        /**
         * Counts only rows whose labelAttribute is "2" and skips header strings. For ["热门标签", A,
         * C, "自定义标签", B] with only B custom, the result is 1.
         */
        public int getCreate() {
            int num = 0;
            for (int i = 0; i < mdata.size(); i++) {
                if (mdata.get(i) instanceof ReturnQuryTagBean.DataBean) {
                    if (TextUtils.equals(((ReturnQuryTagBean.DataBean) mdata.get(i)).getLabelAttribute(), "2")) {
                        num++;
                    }
                }
            }
            LogUtils.i("自己创建的", num);

            return num;
        }


        public void setmIndex(List<Integer> mIndex) {
            this.mIndex = mIndex;
        }

        public void setOnclickLister(onBaseOnclickLister onclickLister) {
            OnclickLister = onclickLister;
        }

        public void setOnLongClickListenter(OnLongClickListenter onLongClickListenter) {
            this.onLongClickListenter = onLongClickListenter;
        }
    }


    /**
     * Either dialog may be null if it was never opened; both are dismissed before the activity's
     * window goes away.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (noticeDialogl != null) {
            noticeDialogl.dismiss();
        }
        super.onDestroy();
    }
}
