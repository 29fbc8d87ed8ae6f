/*
 * Shows a community's member list, passed in by the launching screen as a mixed list of
 * section-title strings and member beans, and lets the owner delete members. initView reads the
 * list and the extras, then builds the adapter. The right title button toggles the adapter's edit
 * mode, which reveals delete icons. Tapping a delete icon calls back into OnItemClick, which asks
 * for confirmation and then runs the delete request off the main thread. The row is removed only
 * if the response validates, and because the adapter holds the same list object, the removal also
 * changes the activity's mdata.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnMemBersDetialBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.ScreenUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MembersCommunityAty extends NewBaseAty implements OnBaseItemOnClickListenter {

    /**
     * These four views are assigned by the binding class when ButterKnife.bind runs in onCreate,
     * so they are null before that.
     */
    LinearLayout btnLeft;
    TextView textRight;
    TextView tvTitle;
    RecyclerView baseTrecycler;
    private List<Object> mdata;
    private NoticeDialog dialog;
    /**
     * group is compared against the owner id to decide edit rights, and it also marks the member
     * who cannot be deleted; flockId names the community sent with each delete request.
     */
    String group, flockId;
    allNumAdpter allNumAdpter_2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_recyclerview);
        // Must run before initView, which reads textRight, tvTitle and baseTrecycler.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // The extra is expected to be a serializable list mixing String title rows and
        // PostsUserInfoBean member rows; getItemViewType tells them apart by runtime type.
        mdata = (List<Object>) getIntent().getSerializableExtra("allnum");
        LogUtils.i("收到的数据", mdata == null ? 0 : mdata.size());
        tvTitle.setText("社群成员");
        group = getIntent().getStringExtra("group");
        flockId = getIntent().getStringExtra("flockId");

        // With no list, the screen keeps only its title: no adapter is created and the right
        // button keeps its layout defaults.
        if (mdata == null)
            return;


        textRight.setText("编辑");
        // The edit button appears only when the group extra equals the stored owner id.
        textRight.setVisibility(TextUtils.equals(group, NDSharedPref.getOwnerid()) ? View.VISIBLE : View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        baseTrecycler.setLayoutManager(linearLayoutManager);
        allNumAdpter_2 = new allNumAdpter(mdata,this);
        allNumAdpter_2.setFadmin(group);
        baseTrecycler.setAdapter(allNumAdpter_2);
        allNumAdpter_2.setLister(this);

    }

    /**
     * The binding class wires both title buttons here. The right button's text doubles as the mode
     * flag: the edit label switches the adapter into delete mode and the done label switches it
     * back, with a full refresh each time so every bound row re-evaluates its delete icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                if (TextUtils.equals(textRight.getText(), "编辑")) {
                    textRight.setText("完成");
                    allNumAdpter_2.setShow(true);
                    allNumAdpter_2.notifyDataSetChanged();
                    return;
                }

                if (TextUtils.equals(textRight.getText(), "完成")) {
                    textRight.setText("编辑");
                    allNumAdpter_2.setShow(false);
                    allNumAdpter_2.notifyDataSetChanged();
                    return;
                }

                break;
        }
    }

    //删除成员
    private void delect(final String flockId, final String delUserId, final int pos) {
        // The service call runs on a background thread while the loading indicator shows. pos is
        // the adapter position captured when the row was bound, and the row is removed only when
        // SystemUtils.validateData accepts the response, so a failed request leaves the list
        // unchanged.
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                if (SystemUtils.validateData(returnMessageBean, MembersCommunityAty.this)) {
                    allNumAdpter_2.romve(pos);
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityService.delectMenber(flockId, delUserId);
            }
        }.execute();
    }


    @Override
    public void OnItemClick(View v, final int posotion, final String id) {
        // A one-element array lets the two anonymous listeners reach the dialog created in this
        // same statement; a plain local could not be referenced inside its own initializer.
        final NoticeDialog[] shown = new NoticeDialog[1];
        // The first listener only closes the dialog; the second starts the delete for the tapped
        // position and user id, then closes it.
        dialog = shown[0] = new NoticeDialog(MembersCommunityAty.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown[0].dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delect(MembersCommunityAty.this.flockId,id,posotion);
                shown[0].dismiss();
            }
        });
        dialog.setMessage("确定删除该成员?");
        dialog.setDialogTitle("提示");
        dialog.show();
    }

    /**
     * Adapter over the shared mixed list: String entries render as grey title rows (view type 1)
     * and member beans render as avatar-and-name rows (view type 2). isShow and fadmin decide
     * which delete icons are visible, and lister receives the delete taps.
     */
    public class allNumAdpter extends RecyclerView.Adapter {
        private OnBaseItemOnClickListenter lister;

        public void setShow(boolean show) {
            isShow = show;
        }

        private boolean isShow = false;
        private String fadmin;
        List<Object> mdata;
        private Context context;

        public allNumAdpter(List<Object> mdata, Context context) {
            this.mdata = mdata;
            this.context = context;
        }

        private onBaseOnclickLister onclickLister;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case 1:
                    View v1 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_base_title, parent, false);
                    holder = new titleViewHolder(v1);
                    break;
                case 2:
                    View v2 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_cmmunber_content, parent, false);
                    holder = new ViewHolder(v2);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            switch (getItemViewType(position)) {
                case 1:
                    titleViewHolder titleViewHolder = (MembersCommunityAty.allNumAdpter.titleViewHolder) holder;
                    titleViewHolder.titleItem.setText((String) mdata.get(position));
                    titleViewHolder.titleItem.setBackgroundResource(R.color.grey);
                    LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) titleViewHolder.titleItem
                            .getLayoutParams();
                    // Title rows are fixed at 20 dp high, converted to pixels for the current
                    // screen density.
                    linearParams2.height = ScreenUtil.dip2px(context, 20);
                    titleViewHolder.titleItem.setLayoutParams(linearParams2);
                    break;
                case 2:
                    final ReturnMemBersDetialBean.DataBean.TfFlockBean.PostsUserInfoBean bean = (ReturnMemBersDetialBean.DataBean.TfFlockBean.PostsUserInfoBean) mdata.get(position);
                    ViewHolder holder1 = (MembersCommunityAty.allNumAdpter.ViewHolder) holder;
                    // The delete icon shows only in edit mode and never on the row whose user id
                    // equals fadmin, so that member cannot be removed from this screen.
                    holder1.delect.setVisibility(isShow&&!TextUtils.equals(fadmin,bean.getUserId())? View.VISIBLE : View.GONE);
                    holder1.delect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (lister != null) {
                                // position is the value captured at bind time; after a removal,
                                // romve refreshes the whole list, so every row is rebound with its
                                // new position.
                                lister.OnItemClick(v, position, bean.getUserId());
                            }
                        }
                    });
                    holder1.name.setText(bean.getNickname());
                    String type = bean.getHeadattchid();
                    // An empty avatar id or "0" falls back to the default head image; otherwise
                    // the id fills both the folder and the file name, so id 57 ends the path in
                    // 57/57.jpg.
                    if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, "0")) {
                        String imagePath = "http://media.example:81/wap_web/AttchMap/" + type + "/" + type + ".jpg";
                        ImageLoader.getInstance().displayImage(imagePath, holder1.numImage);
                    } else {
                        holder1.numImage.setImageResource(R.drawable.default_head1);
                    }
                    holder1.numImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onclickLister != null) {

                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {

            if (mdata.get(position) instanceof String) {
                return 1;
            }
            if (mdata.get(position) instanceof ReturnMemBersDetialBean.DataBean.TfFlockBean.PostsUserInfoBean) {
                return 2;
            }


            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView delect;
            CircleImageView numImage;
            TextView name;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view); //ButterKnife绑定
            }
        }

        class titleViewHolder extends RecyclerView.ViewHolder {


            TextView titleItem;

            titleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view); //ButterKnife绑定
            }
        }

        /**
         * Removes the item from the list shared with the activity, then refreshes everything
         * rather than a single item so that the positions captured in click listeners are rebound.
         */
        public void romve(int pos) {
            mdata.remove(pos);
            notifyDataSetChanged();
        }

        public void setFadmin(String fadmin) {
            this.fadmin = fadmin;
        }

        public void setLister(OnBaseItemOnClickListenter lister) {
            this.lister = lister;
        }
    }
}
