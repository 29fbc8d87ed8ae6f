/*
 * Lets the user keep a server-side list of relatives and friends and top up several of them in one
 * order. SelectFF loads the list into mdata, and every successful add, edit or delete reloads it,
 * which also clears the selection. Checking a row puts its phone into idmdata, and tapping a row
 * fetches denominations and stores the chosen one on that row. Submit joins the two lists by phone
 * into an HttpPaymentBean, sums the pay money and hands the bean to OkOderAty. New members arrive
 * as PhoneMessageEvent while the activity is registered with EventBus.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.eventbus.PhoneMessageEvent;
import com.fennotec.pontexlife.model.payment.HttpPaymentBean;
import com.fennotec.pontexlife.model.payment.ReturnFfSelectBean;
import com.fennotec.pontexlife.model.payment.ReturnPaymentBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.payment.FfAddMemberService;
import com.fennotec.pontexlife.module.service.payment.PayMentService;
import com.fennotec.pontexlife.ui.adapter.FwfAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.pay.OkOderAty;
import com.fennotec.pontexlife.ui.widget.FwfDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Is passed to FwfAdpter as its listener three times, so OnClick, CheckOnClickListenter and
 * EditFfmenber receive a row position that they use as an index into mdata.
 */
public class FamilyWithFriendPayAty extends NewBaseAty implements onBaseOnclickLister,  AdapterView.OnItemClickListener ,FwfAdpter.CheckOnClickListenter,FwfAdpter.EditFfMeberListenter{

    /**
     * These view fields are filled by FamilyWithFriendPayAty_ViewBinding when ButterKnife.bind
     * runs and stay null until then.
     */
    TextView qf;
    RelativeLayout top;
    ListView ffList;
    TextView ffAdd;
    LinearLayout topUp;
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView ffSumbit;

    private  FwfAdpter fwfAdpter;
    /**
     * Holds the rows shown by the adapter, and each row also carries the denomination picked for
     * it. FwfAdpter holds this same list object, so it is cleared and refilled in place and never
     * replaced.
     */
    List<ReturnFfSelectBean.DataBean.ListTuBean>  mdata;
    /**
     * Holds whichever FwfDialog is open, either the edit dialog or the denomination picker. The
     * click handlers read and dismiss the dialog through this field.
     */
    private  FwfDialog fwfDialog;

    private  NoticeDialog noticeDialog;

    /**
     * Holds the phones of checked rows, with no duplicates. Submit matches rows against it by
     * phone.
     */
    private List<String> idmdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_family_friend_pay);
        // Must run before initView, which writes to tvTitle and ffList.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("充值中心");
        mdata =new ArrayList<>();
        idmdata =new ArrayList<>();
        // Runs after both lists exist, because its result handler clears and fills them.
        SelectFF();
        ffList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time the screen returns, and EventBus throws if one subscriber
        // registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onPhoneMessageEvent(PhoneMessageEvent event) {
            // Each event adds one member on the server. The list reloads only after the server
            // accepts it.
            addff(event.basePhoneBean.getName(), event.basePhoneBean.getPhone());
    }


    /**
     * The binding routes btn_left, ff_add, ff_sumbit and top_up here. top_up has no case below, so
     * a click on it does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ff_add:
                startActivity(new Intent(FamilyWithFriendPayAty.this, FfDialogAty.class));
                break;
            case R.id.ff_sumbit:
                // Submit needs at least one checked row.
                if (idmdata.size() <= 0) {
                    NDToast.showToast("请选择您要充值的人");
                } else {
                    HttpPaymentBean httpPaymentBean = new HttpPaymentBean();
                    httpPaymentBean.setUserId(NDSharedPref.getOwnerid());
                    httpPaymentBean.setTopupType("1");
                    List<HttpPaymentBean.OrderDetailListBean> OrderDetailList = new ArrayList<>();
                    LogUtils.i("选择充值人的数量", idmdata.size());
                    LogUtils.i("选择面额的数量", mdata.size());

                    LogUtils.i("总数据", mdata.toString());
                    // The outer loop goes over rows and the inner over checked phones. Each row
                    // whose phone equals a checked phone yields one order line, and rows with a
                    // null phone are skipped. Since idmdata has no duplicates, a row yields at
                    // most one line, and two rows sharing a checked phone both yield lines.
                    for (int i = 0; i < mdata.size(); i++) {
                        for (int j = 0; j < idmdata.size(); j++) {
                            if (null!=mdata.get(i).getPhone()&&mdata.get(i).getPhone().equals(idmdata.get(j))) {
                                HttpPaymentBean.OrderDetailListBean orderDetailListBean = new HttpPaymentBean.OrderDetailListBean();
                                orderDetailListBean.setItemId(mdata.get(i).getItemId());
                                orderDetailListBean.setRechargeAmount(mdata.get(i).getRechargeAmount());
                                orderDetailListBean.setPayMoney(mdata.get(i).getPayMoney());
                                orderDetailListBean.setPhone(mdata.get(i).getPhone());
                                orderDetailListBean.setName(mdata.get(i).getName());
                                OrderDetailList.add(orderDetailListBean);
                            }
                        }
                    }
                    httpPaymentBean.setOrderDetailList(OrderDetailList);

                    // A selected line without payMoney stops the whole submit before anything
                    // opens. Otherwise each amount is parsed and accumulated through Utils.add.
                    // The total is stored as String.valueOf of a Double, which always prints a
                    // decimal part, as in 80.0.
                    Double qian = 0.0;
                    for (int l = 0; l < OrderDetailList.size(); l++) {
                        if (OrderDetailList.get(l).getPayMoney() == null) {
                            NDToast.showToast("请选择充值面额");
                            return;
                        }
                        Double qian1 = Double.parseDouble(OrderDetailList.get(l).getPayMoney());
                        LogUtils.i("meige金额", qian1);
                        qian = Utils.add(qian, qian1);
                    }
                    LogUtils.i("总金额", qian);
                    httpPaymentBean.setPayMoney(String.valueOf(qian));

                    LogUtils.i("选择的充值用户详情", httpPaymentBean.toString());

                    // The bean goes to OkOderAty under the extra key "payment". Nothing is sent to
                    // the server from this screen.
                    Intent intent = new Intent(this, OkOderAty.class);
                    intent.putExtra("payment", httpPaymentBean);
                    startActivity(intent);
                }
                break;

        }

    }



    /**
     * Fetches the member list on a new cached thread pool, so the request does not wait behind
     * add, edit or delete tasks on AsyncTask's serial executor.
     */
    private void SelectFF(){
        new AsyncTask < Void, Void, ReturnFfSelectBean >() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnFfSelectBean relst) {
                super.onPostExecute(relst);
                dismissLoading();
                if(SystemUtils.validateData(relst,FamilyWithFriendPayAty.this)){
                    if(relst.getData()!=null &&relst.getData().getListTu()!=null){
                    // Clearing idmdata drops every selection on each reload. Copying only name,
                    // phone and id also drops any denominations picked earlier.
                    mdata.clear();
                    idmdata.clear();
                    for (int i=0;i<relst.getData().getListTu().size();i++){
                        ReturnFfSelectBean.DataBean.ListTuBean infoBean =new ReturnFfSelectBean.DataBean.ListTuBean();
                        infoBean.setName(relst.getData().getListTu().get(i).getName());
                        infoBean.setPhone(relst.getData().getListTu().get(i).getPhone());
                        infoBean.setId(relst.getData().getListTu().get(i).getId());
                        mdata.add(infoBean);
                    }

                    // The adapter is created on the first successful load. Later loads only notify
                    // it, since it already holds mdata.
                    if(fwfAdpter!=null){
                        fwfAdpter.notifyDataSetChanged();
                    }else{
                        fwfAdpter  =new FwfAdpter(FamilyWithFriendPayAty.this,mdata,FamilyWithFriendPayAty.this,FamilyWithFriendPayAty.this,FamilyWithFriendPayAty.this);
                        ffList.setAdapter(fwfAdpter);
                    }
                    // Runs after the adapter has the new rows.
                    SystemUtils.setListViewHeightBasedOnChildren(ffList);
                }}
            }

            @Override
            protected ReturnFfSelectBean doInBackground(Void... params) {
                return FfAddMemberService.SelectFf();
            }
        }.executeOnExecutor(Executors.newCachedThreadPool()
        );

    }


    /**
     * Posts the new member on AsyncTask's default executor. On success it reloads the whole list
     * rather than inserting the row locally.
     */
    private void addff(final String name,final String phone){
        new AsyncTask < Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean MessageBean) {
                super.onPostExecute(MessageBean);
                dismissLoading();
                if(SystemUtils.validateData(MessageBean,FamilyWithFriendPayAty.this)){
                    LogUtils.i("添加亲友",MessageBean);
                    SelectFF();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return FfAddMemberService.FfAddMenber(name,phone);
            }
        }.execute();

    }

    /**
     * Sends name, phone and id, and reloads on success so the row shows the server's values.
     */
    private void EditeFf(final String name,final String phone,final String id){
        new AsyncTask < Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean MessageBean) {
                super.onPostExecute(MessageBean);
                dismissLoading();
                if(SystemUtils.validateData(MessageBean,FamilyWithFriendPayAty.this)){
                    SelectFF();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return FfAddMemberService.FfEditMenber(name,phone,id);
            }
        }.execute();

    }

    /**
     * Position is captured when the confirm dialog opens. The row is looked up again by id when
     * the server answers.
     */
    private void DelectFf(final String id,final int Position){
        new AsyncTask < Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean MessageBean) {
                super.onPostExecute(MessageBean);
                dismissLoading();
                if(SystemUtils.validateData(MessageBean,FamilyWithFriendPayAty.this)){
                    // The row is removed locally so it disappears at once, and the reload that
                    // follows replaces the list anyway. If no id matches, nothing is removed.
                    for (int i = 0; i < mdata.size(); i++) {
                        if (String.valueOf(mdata.get(i).getId()).equals(id)) {
                            mdata.remove(i);
                            break;
                        }
                    }
                    fwfAdpter.notifyDataSetChanged();
                    NDToast.showToast("删除成功");
                    SelectFF();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return FfAddMemberService.FfDelectMenber(id);
            }
        }.execute();

    }

    /**
     * Opens the denomination picker for the tapped row. A row whose phone is an empty string gets
     * a prompt instead.
     */
    @Override
    public void OnClick(View view, int Position) {
        String cz_phone =mdata.get(Position).getPhone();
        if(!cz_phone.equals("")){
            SeletPayment(cz_phone,"1",Position);
        }else{
            NDToast.showToast("请输入电话号码");
        }
    }

    /**
     * Checking adds the row's phone once, and unchecking removes it. Because the entries are
     * phones, unchecking either of two rows with the same phone clears the selection for both.
     */
    @Override
    public void CheckOnClickListenter(boolean isCheck, int Position) {
        String id =mdata.get(Position).getPhone();
              if(isCheck){
                  if(!idmdata.contains(id)){
                      idmdata.add(id);
                  }
              }else{
                  idmdata.remove(id);
              }
    }

    /**
     * isEidt true opens the prefilled edit dialog, and false asks to confirm a delete. The id is
     * turned into a string the same way DelectFf does when it looks the row up again.
     */
    @Override
    public void EditFfmenber(boolean isEidt, final int Position) {
        final String id=String.valueOf(mdata.get(Position).getId());
        if(isEidt){
               final String thisname = mdata.get(Position).getName();
               final String thisphone = mdata.get(Position).getPhone();
            ((fwfDialog=new FwfDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone_name =fwfDialog.getPhoneText();
                    String name=fwfDialog.getNameText();
                    // Accepts eleven digits where the first is 1 and the second is 2 to 9:
                    // 13800000000 passes, while 10800000000 and 1380000000 fail.
                    Pattern p = Pattern.compile("^1[23456789][0-9]{9}$"); // 判断手机号码是否是11位
                    Matcher m = p.matcher(phone_name);
                    boolean isMatch = m.matches();
                                // The checks run in this order: empty phone, bad phone, empty
                                // name. The dialog is dismissed whatever the outcome, so a
                                // rejected entry has to be typed again.
                                if (phone_name.equals("")) {
                                    NDToast.showToast("电话号码不能为空");
                                } else if (!isMatch) {
                                    NDToast.showToast("请输入正确的手机号");
                                } else if (name.equals("")) {
                                    NDToast.showToast("昵称不能为空");
                                } else {
                                    // No request is sent when neither the name nor the phone
                                    // changed.
                                    if(!name.equals(thisname) || !phone_name.equals(thisphone)){
                                        EditeFf(name,phone_name,String.valueOf(id));
                                    }
                                }
                    fwfDialog.dismiss();
                    LogUtils.i("phone_name",phone_name+"==="+name);
                }
            }))).SetNameText(mdata.get(Position).getName());
            fwfDialog.SetPhoneText(mdata.get(Position).getPhone());
            fwfDialog.show();
         }else{
            ((noticeDialog=new NoticeDialog(this, new View.OnClickListener() {
                // The first listener passed to NoticeDialog is empty. Only the second one starts
                // the delete.
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DelectFf(id,Position);
                }
            }))).setMessage("确定删除该亲友?");
            noticeDialog.show();
        }
    }

    /**
     * OnClick passes the row's phone as payType and "1" as TopupType, and both go on to
     * PayMentService.SeletPayMent.
     */
    private void SeletPayment(final String payType,final String TopupType,final int Position){
        // The row object is captured before the request, so the pick lands on the row that was
        // tapped and not on whatever sits at Position after a reload.
        final ReturnFfSelectBean.DataBean.ListTuBean row = mdata.get(Position);
        new AsyncTask<Void,Void,ReturnPaymentBean>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(final ReturnPaymentBean relst) {
                super.onPostExecute(relst);
                dismissLoading();
                // The && chain runs the data checks only after validateData passes. A failed check
                // and an empty list both end in the same toast.
                if (SystemUtils.validateData(relst,FamilyWithFriendPayAty.this) && relst.getData()!=null && relst.getData().getListTi() != null && relst.getData().getListTi().size()>0) {
                    // Storing the picker in fwfDialog lets the item listener below dismiss it.
                    fwfDialog = new FwfDialog(FamilyWithFriendPayAty.this, payType,relst.getData().getListTi(), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int PosiSeletion, long id) {
                            // The picked denomination's amount, pay money and itemId are written
                            // onto the row that was tapped. Submit reads them back from there.
                            String itemId =relst.getData().getListTi().get(PosiSeletion).getRechargeAmount();
                            row.setRechargeAmount(itemId);
                            row.setPayMoney(relst.getData().getListTi().get(PosiSeletion).getPayMoney());
                            LogUtils.i("选择的面额实付",relst.getData().getListTi().get(PosiSeletion).getPayMoney());
                            row.setItemId(relst.getData().getListTi().get(PosiSeletion).getItemId());
                            fwfAdpter.notifyDataSetChanged();
                            fwfDialog.dismiss();
                        }
                    });
                    fwfDialog.show();
                }else{
                    NDToast.showToast("暂无可充值面额");
                }
            }

            @Override
            protected ReturnPaymentBean doInBackground(Void... params) {
                return PayMentService.SeletPayMent(payType,TopupType);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }

}
