/*
 * Collects the details of a new health-profile user in a seven-row list and, once every row is
 * filled, sends them to a service and copies the returned user list into a local store. initView
 * builds the rows in a fixed order, and both onItemClick and onViewClicked address rows by that
 * index, so the order is a shared contract. Tapping a row opens a text dialog, a wheel picker or a
 * date picker, whose callback writes the chosen text into the row and refreshes the adapter.
 * Saving runs CeartUser, which on a valid reply runs selectUser; that stores unseen users locally
 * and then finishes with RESULT_OK.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.androidsdk.db.impl.HealThImpl;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.health.HealThBean;
import com.fennotec.pontexlife.module.service.CeartUserHeathService;
import com.fennotec.pontexlife.module.service.heath.CeartUser;
import com.fennotec.pontexlife.module.service.heath.ReturunSelectUserHeaBean;
import com.fennotec.pontexlife.module.service.heath.SelectHealthUserService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.EditDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.WheelView.TypeBean;
import com.fennotec.pontexlife.ui.widget.WheelView.Util;
import com.fennotec.pontexlife.ui.widget.healthrecy.CustomDatePicker;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class CreateHealthUserAty extends NewBaseAty implements AdapterView.OnItemClickListener {
    LinearLayout btnLeft;
    TextView tvTitle;
    ListView chuList;
    TextView textRight;
    /**
     * Row model shared with the adapter; indexes 0 to 6 hold name, sex, birth date, height,
     * weight, body state and job, matching the setters used when saving.
     */
    private List<ChuBean> mdata;

    private C_H_UAdpter adpter;
    private CustomDatePicker datePicker;
    /**
     * Current time as yyyy-MM-dd HH:mm, captured once in initView; it is both the date picker's
     * upper bound and its initial selection.
     */
    String time;
    private EditDialog editDialog;
    private String name = null;
    /**
     * The option order matters on save: the first option is sent as "0" and the second as "1".
     */
    private final String[] SEX = new String[]{"男", "女"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_c_h_u);
        // Binding must follow setContentView because the binder searches the window's views, and
        // initView must follow binding because it uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }
    @Override
    protected void initView() {
        tvTitle.setText("个人信息");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("保存");
        String[] name = new String[]{"姓名", "性别", "生日", "身高", "体重", "身体状况", "职业"};
        mdata = new ArrayList<>();
        // Every row starts with the same placeholder value. onViewClicked treats that exact
        // placeholder as unset, so a row counts as filled only once a picker or dialog replaces
        // it.
        for (int i = 0; i < name.length; i++) {
            ChuBean c = new ChuBean();
            c.setName(name[i]);
            c.setSet("未设置");
            mdata.add(c);

        }
        // The adapter keeps this same list, so setting a row value and calling
        // notifyDataSetChanged is enough to refresh the display.
        adpter = new C_H_UAdpter(mdata, this);
        chuList.setAdapter(adpter);
        chuList.setOnItemClickListener(this);
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date());

        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps only the text before the first space, which is the yyyy-MM-dd part of the
                // picker's result, as the birth date.
                mdata.get(2).setSet(time.split(" ")[0]);
                adpter.notifyDataSetChanged();
            }
        }, "1900-01-01 00:00", time);
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }

    public void onViewClicked(View view) {
        // tv_title is also routed here but has no case, so clicking the title does nothing.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                // Checks rows in index order and stops at the first one still holding the
                // placeholder, showing a single prompt for it; saving proceeds only when all seven
                // rows are set.
                if (mdata.get(0).getSet().equals("未设置")) {
                    NDToast.showToast("请输入姓名");
                } else if (mdata.get(1).getSet().equals("未设置")) {
                    NDToast.showToast("请输入性别");
                } else if (mdata.get(2).getSet().equals("未设置")) {
                    NDToast.showToast("请输入生日");
                } else if (mdata.get(3).getSet().equals("未设置")) {
                    NDToast.showToast("请输入身高");
                } else if (mdata.get(4).getSet().equals("未设置")) {
                    NDToast.showToast("请输入体重");
                } else if (mdata.get(5).getSet().equals("未设置")) {
                    NDToast.showToast("请输入身体状况");
                } else if (mdata.get(6).getSet().equals("未设置")) {
                    NDToast.showToast("请输入职业");
                } else {

                    CeartUser ce = new CeartUser();
                    ce.setUserName(mdata.get(0).getSet());
                    String sex = mdata.get(1).getSet();
                    // The sex row is only ever written from SEX, so one of the two branches
                    // matches; s would stay null for any other text.
                    String s = null;
                    if (sex.equals("男")) {
                        s = "0";
                    } else if (sex.equals("女")) {
                        s = "1";
                    }
                    ce.setSex(s);
                    ce.setAgeDate(mdata.get(2).getSet());
                    ce.setHeight(mdata.get(3).getSet());
                    ce.setWeight(mdata.get(4).getSet());
                    ce.setBodyState(mdata.get(5).getSet());
                    ce.setJob(mdata.get(6).getSet());
                    CeartUser(ce);
                }
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the row index from initView, and each case writes its result back into that
        // same row.
        switch (position) {
            case 0:
                // Name and job are free text, with a maximum of 5 passed to the dialog.
                dialog(position, "姓名", "请输入姓名", 5);
                break;

            case 1:
                final ArrayList<TypeBean> sexList = new ArrayList<>();
                for (int i = 0; i < SEX.length; i++) {
                    sexList.add(new TypeBean(i, SEX[i]));
                }

                Util.alertBottomWheelOption(this, sexList, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // postion indexes sexList, which was built in SEX order, so it maps
                        // straight to the option text.
                        mdata.get(position).setSet(sexList.get(postion).getName());
                        adpter.notifyDataSetChanged();
                    }
                });
                break;


            case 2:
                datePicker.show(time);
                break;


            case 3:
                final ArrayList<TypeBean> listHigh = new ArrayList<>();
                // Height options run from 0 to 229, and each entry's text equals its index, so
                // choosing index 170 stores "170".
                for (int ii = 0; ii < 230; ii++) {
                    listHigh.add(new TypeBean(ii, ii + ""));
                }

                Util.alertBottomWheelOption(this, listHigh, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        mdata.get(position).setSet(listHigh.get(postion).getName());
                        adpter.notifyDataSetChanged();
                    }
                });
                break;


            case 4:
                final ArrayList<TypeBean> listWeight = new ArrayList<>();
                // Weight options run from 0 to 199 and are built the same way as height.
                for (int ii = 0; ii < 200; ii++) {
                    listWeight.add(new TypeBean(ii, ii + ""));
                }

                Util.alertBottomWheelOption(this, listWeight, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        mdata.get(position).setSet(listWeight.get(postion).getName());
                        adpter.notifyDataSetChanged();
                    }
                });
                break;


            case 5:
                // Body state is chosen from four fixed options, and the option text itself is
                // stored.
                String[] ss = new String[]{"高血压", "打鼾", "高血糖", "身体健康"};
                final ArrayList<TypeBean> listDisease = new ArrayList<>();
                for (int ii = 0; ii < ss.length; ii++) {
                    listDisease.add(new TypeBean(ii, ss[ii]));
                }

                Util.alertBottomWheelOption(this, listDisease, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        mdata.get(position).setSet(listDisease.get(postion).getName());
                        adpter.notifyDataSetChanged();
                    }
                });
                break;


            case 6:
                dialog(position, "职业", "请输入您的职业", 5);
                break;
        }

    }

    /**
     * Adapter over the activity's row list. It holds the same list reference, so changes made
     * through mdata appear after notifyDataSetChanged.
     */
    class C_H_UAdpter extends BaseAdapter {
        private List<ChuBean> mdata;
        private LayoutInflater inflater;

        public C_H_UAdpter(List<ChuBean> mdata, Context context) {
            this.mdata = mdata;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mdata.size();
        }

        @Override
        public Object getItem(int i) {
            return mdata.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Reuses a recycled row when one is passed in and takes its holder from the tag, so
            // views are looked up only once per inflated row.
            if (convertView == null) {
                // Inflated with a null parent, so the layout parameters on the row layout's root
                // are not applied.
                convertView = inflater.inflate(R.layout.item_chu, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.chuName.setText(mdata.get(i).getName());
            holder.chuSet.setText(mdata.get(i).getSet());
            return convertView;
        }

        class ViewHolder {
            TextView chuName;
            TextView chuSet;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    private class ChuBean implements Serializable {
        /**
         * name is the row label; set is the displayed value or the placeholder.
         */
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSet() {
            return set;
        }

        public void setSet(String set) {
            this.set = set;
        }

        String set;
    }

    /**
     * Shows the loading indicator on the main thread and calls the create service on a worker
     * thread. It chains to selectUser only when validateData accepts the reply; otherwise the
     * screen stays open.
     */
    void CeartUser(final CeartUser l) {
        new AsyncTask<Object, Object, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean s) {
                super.onPostExecute(s);
                dismissLoading();
                if (SystemUtils.validateData(s, CreateHealthUserAty.this)) {
                   selectUser();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Object... params) {
                return CeartUserHeathService.getCeratUser(l);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    void selectUser() {
        // Fetches the full health-user list after creation; this task runs on AsyncTask's default
        // executor and shows no loading indicator.
        new AsyncTask<Void, Void, ReturunSelectUserHeaBean>() {

            @Override
            protected void onPostExecute(ReturunSelectUserHeaBean returunSelectUserHeaBean) {
                super.onPostExecute(returunSelectUserHeaBean);
                if (SystemUtils.validateData(returunSelectUserHeaBean, CreateHealthUserAty.this)) {
                    // If the reply has no data or no user list, the screen neither stores anything
                    // nor finishes.
                    if (returunSelectUserHeaBean.getData() != null && returunSelectUserHeaBean.getData().getListUhi() != null) {
                        HealThImpl healThDao = new SpLiteDb(CreateHealthUserAty.this);
                        for (int i = 0; i < returunSelectUserHeaBean.getData().getListUhi().size(); i++) {
                            // Errors for one user are caught inside the loop, so the remaining
                            // users are still processed and the screen still finishes.
                            try {
                          HealThBean scheduleBean =healThDao.getUseridHealTh(returunSelectUserHeaBean.getData().getListUhi().get(i).getId());
                                // only insert users not yet stored locally
                                if (scheduleBean == null || scheduleBean.getHealthuserid() == null) {
                                    HealThBean s = new HealThBean();
                                    s.setHealthuserid(returunSelectUserHeaBean.getData().getListUhi().get(i).getId());
                                    s.setHealthUsername(returunSelectUserHeaBean.getData().getListUhi().get(i).getUserName());
                                    LogUtils.i("新建用户插入数据",s.toString());
                                    healThDao.InsertHealTh(s);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reports success to the caller only after every returned user has been
                        // tried.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            protected ReturunSelectUserHeaBean doInBackground(Void... params) {
                return SelectHealthUserService.SelectHealthUser();
            }
        }.execute();
    }

    /**
     * Opens a text dialog for the given row. The first listener does nothing, and the second
     * copies non-empty input into the row and refreshes the list; empty input leaves the row
     * unchanged.
     */
    void dialog(final int position, String title, String hint, int maxnum) {
        editDialog = new EditDialog(CreateHealthUserAty.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SystemUtils.isEmpty(editDialog.getEdit())) {
                    mdata.get(position).setSet(editDialog.getEdit().toString());
                    adpter.notifyDataSetChanged();
                }
            }
        }).setDialogTitle(title);
        editDialog.setHint(hint);
        // A maxnum of 0 or less leaves the dialog's own limit in place; both callers pass 5.
        if (maxnum > 0) {
            editDialog.setMaxnum(maxnum);
        }
        editDialog.show();
    }
}
