/*
 * Edits the user's health profile as a list of seven rows, each holding a label in name and a
 * value in set. The rows come from the "temptitile" extra or, if that is absent, are built from
 * SelectHealthUserService's reply. Rows 0 to 6 always mean name, sex, birthday, height, weight,
 * body state and job. Tapping a row opens a text dialog, an option picker or a date picker, whose
 * callback writes into mdata at that index and refreshes the adapter. Save reads the seven values
 * back by index, maps sex to "0" or "1", posts them through CeartUserHeathService and closes on
 * success.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lvfq.pickerview.OptionsPickerView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.health.ChuBean;
import com.fennotec.pontexlife.model.health.ReturnInfoBean;
import com.fennotec.pontexlife.module.service.CeartUserHeathService;
import com.fennotec.pontexlife.module.service.heath.CeartUser;
import com.fennotec.pontexlife.module.service.heath.SelectHealthUserService;
import com.fennotec.pontexlife.ui.adapter.C_H_UAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.EditDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.healthrecy.CustomDatePicker;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 健康信息编辑
 */
public class ChangeHealthifonAty extends NewBaseAty implements  AdapterView.OnItemClickListener{

    /**
     * These views are assigned by ChangeHealthifonAty_ViewBinding during ButterKnife.bind in
     * onCreate.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    ListView baseList;

    TextView textRight;

    /**
     * The adapter is built on the same mdata list, so changing a row with setSet and then calling
     * notifyDataSetChanged is enough to redraw it.
     */
    private C_H_UAdpter adpter;
    /**
     * mdata stays null until the extra or the query supplies it, and save does nothing while it is
     * null.
     */
    private List<ChuBean> mdata;

    /**
     * A new picker is created on each tap, and only the latest one is kept in these fields.
     */
    private OptionsPickerView singlePicker;
    private CustomDatePicker datePicker;

    private View vMasker;



    /**
     * 对话框
     */
    private EditDialog editDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("编辑资料");
        textRight.setText("保存");

        textRight.setVisibility(View.VISIBLE);

        // This is an unchecked cast. The list must hold at least seven rows in the fixed order,
        // because save reads indexes 0 to 6.
        mdata = (List<ChuBean>) getIntent().getSerializableExtra("temptitile");
        baseList.setOnItemClickListener(this);
        vMasker = findViewById(R.id.vMasker);
        // When rows are passed in, no server query is made.
        if (mdata != null){
            adpter = new C_H_UAdpter(mdata,ChangeHealthifonAty.this);
            baseList.setAdapter(adpter);

        }else {
            SelectInfo();
        }

    }

    /**
     * 查询信息
     */
    private void SelectInfo() {

        new AsyncTask<Void, Void, ReturnInfoBean>(){
            @Override
            protected void onPostExecute(ReturnInfoBean response) {
                super.onPostExecute(response);
                if (SystemUtils.validateData(response, ChangeHealthifonAty.this)) {
                    // If the data or UbiVo is missing, mdata stays null and the list stays empty.
                    if (response.getData() != null && response.getData().getUbiVo() != null){
                        mdata = new ArrayList<ChuBean>();
                        ReturnInfoBean.DataBean.UbiVoBean ubiVoBean = response.getData().getUbiVo();
                        // The order of this array sets each row's index. Labels go into name and
                        // server values into set, as HealthMyinfoAty passes them; the save handler
                        // reads getSet. A sex of "0" shows 男; any other value shows 女.
                        String[] names = new String[]{"姓名", "性别", "生日", "身高", "体重", "身体状况", "职业"};
                        // getAge fills the birthday row, which save later sends through
                        // setAgeDate.
                        String[] strings = new String[]{ubiVoBean.getUserName(),"0".equals(ubiVoBean.getSex()) ? "男" : "女",ubiVoBean.getAge(),ubiVoBean.getHeight(),ubiVoBean.getWeight(),ubiVoBean.getBodyState(),ubiVoBean.getJob()};
                        // This relies on names and strings having the same length of seven.
                        for (int i = 0;i<strings.length;i++){
                            ChuBean chuBean = new ChuBean();
                            chuBean.setName(names[i]);
                            chuBean.setSet(strings[i]);
                            mdata.add(chuBean);
                        }

                        adpter = new C_H_UAdpter(mdata,ChangeHealthifonAty.this);
                        baseList.setAdapter(adpter);
                    }
                }
            }

            @Override
            protected ReturnInfoBean doInBackground(Void... params) {
                return SelectHealthUserService.SelectInfo();
            }

        }.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                //保存操作
                if (mdata == null) {
                    break;
                }
                // Each field is read by its fixed row index, so changing the row order in
                // SelectInfo or in the caller's extra would send values under the wrong fields.
                CeartUser ceartUser = new CeartUser();
                ceartUser.setUserName(mdata.get(0).getSet());
                String sex = mdata.get(1).getSet();
                // 男 maps to "0" and 女 maps to "1". Any other text leaves S null, so sex goes out
                // as null. For example, a row set to 女 sends "1".
                String S = null;
                if ("男".equals(sex)){
                    S = "0";
                }else if ("女".equals(sex)){
                    S = "1";
                }
                ceartUser.setSex(S);
                ceartUser.setAgeDate(mdata.get(2).getSet());
                ceartUser.setHeight(mdata.get(3).getSet());
                ceartUser.setWeight(mdata.get(4).getSet());
                ceartUser.setBodyState(mdata.get(5).getSet());
                ceartUser.setJob(mdata.get(6).getSet());
                // The request goes out even when some values are null.
                UdpteUser(ceartUser);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the mdata index. The callbacks capture it, so each one writes back to
        // the row that was tapped.
        switch (position) {
            case 0:
                // The name is edited in a text dialog that shows the current value and has a
                // maximum of 5.
                dialog(position,"姓名",mdata.get(position).getSet(),5);
                break;
            case 1:
                // The order is 男 then 女. The picker's options1 is an index into this list, and the
                // save handler maps the same two strings.
                final ArrayList<String> data = new ArrayList<>();
                data.add("男");
                data.add("女");
                showPickerView(data, "性别", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        mdata.get(position).setSet(data.get(options1));
                        adpter.notifyDataSetChanged();
                    }
                });
                break;
            case 2:

                // now uses the same pattern as the "1900-01-01 00:00" string passed with it, and
                // it is also the initial value given to show.
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        LogUtils.i("time",time);
                        // Only the part before the first space is kept. For example, "1990-05-12
                        // 00:00" becomes "1990-05-12". A string with no space is kept whole.
                        String[] date = time.split(" ");
                        mdata.get(2).setSet(date[0]);
                        adpter.notifyDataSetChanged();
                    }
                }, "1900-01-01 00:00", now);
                // The time columns are hidden, because only the date is kept.
                datePicker.showSpecificTime(false);
                datePicker.setIsLoop(false);
                datePicker.setDayIsLoop(true);
                datePicker.setMonIsLoop(true);
                datePicker.show(now);
                break;
            case 3:

                final ArrayList<String> datahi = new ArrayList<>();
                // The choices are "0" to "229". showPickerView preselects index 230/2 = 115, which
                // is "115".
                for (int i = 0; i < 230; i++) {
                    datahi.add(i+"");
                }
                showPickerView(datahi, "身高cm", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        mdata.get(position).setSet(datahi.get(options1));
                        adpter.notifyDataSetChanged();
                    }
                });
                break;
            case 4:

                final ArrayList<String> dataw = new ArrayList<>();
                // The weight uses the same 0 to 229 range, and it also starts at "115".
                for (int i = 0; i < 230; i++) {
                    dataw.add(i+"");
                }
                showPickerView(dataw, "体重Kg", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        mdata.get(position).setSet(dataw.get(options1));
                        adpter.notifyDataSetChanged();
                    }
                });
                break;
            case 5:

                final ArrayList<String> databody = new ArrayList<>();
                // There are four fixed choices. Index 4/2 = 2, 高血糖, is preselected.
                String[] stringsbody= {"高血压","打鼾","高血糖","身体健康"};
                for (int i = 0; i < stringsbody.length; i++) {
                    databody.add(stringsbody[i]);
                }
                showPickerView(databody, "身体状况", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        mdata.get(position).setSet(databody.get(options1));
                        adpter.notifyDataSetChanged();
                    }
                });
                break;
            case 6:
                // The job uses the same text dialog as the name, with a maximum of 5.
                dialog(position,"职业",mdata.get(position).getSet(),5);
                break;
        }
    }

    /**
     * The data must really be an ArrayList because of the raw cast. Every caller here passes one.
     * The middle entry, size/2, is preselected: for example index 1, 女, for the two sex options.
     */
    private void showPickerView(List<String> data, String name, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        singlePicker = new OptionsPickerView(this);
        singlePicker.setPicker((ArrayList) data);
        singlePicker.setTitle(name);
        singlePicker.setCyclic(false);
        singlePicker.setSelectOptions(data.size()/2);
        singlePicker.setOnoptionsSelectListener(onOptionsSelectListener);
        singlePicker.show();
    }



    /**
     * 编辑输入对话框
     */
    void dialog(final int position,String dialogTitle,String title,int maxNum) {

        editDialog= new EditDialog(ChangeHealthifonAty.this, new View.OnClickListener() {
            //nocheck
            @Override
            public void onClick(View v) {
                //不做操作
            }
        }, new View.OnClickListener() {
            // okcheck
            @Override
            public void onClick(View v) {

                // Empty input leaves the row's value unchanged.
                if (!SystemUtils.isEmpty(editDialog.getEdit())) {

                    mdata.get(position).setSet(editDialog.getEdit().toString());
                    adpter.notifyDataSetChanged();
                }
            }
        }).setDialogTitle(dialogTitle);
        editDialog.setTitle(title);
        if(maxNum>0) {
            editDialog.setMaxnum(maxNum);
        }
        editDialog.show();
    }

    /**
     * 提交修改内容
     */
    void UdpteUser(final CeartUser ceartUser){
        new AsyncTask<Object, Object, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean response) {
                super.onPostExecute(response);
                dismissLoading();
                //验证返回的数据是否正确
                if (SystemUtils.validateData(response, ChangeHealthifonAty.this)) {
                    NDToast.showToast("保存成功");
                    finish();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Object... params) {
                return CeartUserHeathService.UdpterUser(ceartUser);
            }

        }.execute();
    }
}
