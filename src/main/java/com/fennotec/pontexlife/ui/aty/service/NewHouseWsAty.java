/*
 * Lists the service products for repair or housekeeping, chosen by the "ordertype" extra, and lets
 * the user tick items and book them. initView fetches the product list in the background. If the
 * list is empty or the response fails validation, the user goes to CallServiceAty and this screen
 * closes. Ticked ids build up in HouseMtId through the adapter's checkbox callback. A confirm
 * dialog then submits them as one comma-joined order, and on success the order list page opens.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.ReturnServiceProductBean;
import com.fennotec.pontexlife.model.ServiceinstructBean;
import com.fennotec.pontexlife.model.order.GetOrderBean;
import com.fennotec.pontexlife.model.order.MyorderdataBean;
import com.fennotec.pontexlife.module.service.OrderService;
import com.fennotec.pontexlife.module.service.ServiceProduct;
import com.fennotec.pontexlife.ui.adapter.new_activis.NewHouse_MTAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/*
家政维修
 */

public class NewHouseWsAty extends NewBaseAty implements NewHouse_MTAdpter.HoseMtOnItemClickLister,NewHouse_MTAdpter.ChexbosClickLister {
    TextView textRight;
    ListView housewlist;
    TextView tvTitle;
    LinearLayout btnLeft;
    LinearLayout noOwe;
    TextView otherService;
    TextView aplloder;
    RelativeLayout instructionlayout2;
    private NewHouse_MTAdpter adpter;
    private NoticeDialog noticeDialog;

    /**
     * 1 means repair; any other value is treated as housekeeping, though the instruction link
     * handles only 1 and 2.
     */
    private int type;

    /**
     * Filled only by CheckOnClickListenter, in the order items were ticked.
     */
    private List<String> HouseMtId ;                       //存放家政维修选中的条目



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_newhw);
        // Views must be bound before initView, because initView writes tvTitle and textRight.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("ordertype", 0);
        if (type == 1) {
            tvTitle.setText("邦维修");
        } else {
            tvTitle.setText("邦家政");
        }
        textRight.setText("其他服务");
        // Created before the fetch starts, so checkbox callbacks from the adapter always have a
        // list to write to.
        HouseMtId = new ArrayList<>();
        // Product category sent to the server: type 1 asks for "2", anything else for "1".
        if (type == 1) {
            ServiceProduct("2");
        } else {
            ServiceProduct("1");
        }



    }

    /**
     * Dispatches clicks by view id; the intent is made up front and used only by the branches that
     * navigate.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;

            // The "other service" text and the title bar's right text both open CallServiceAty
            // with the same order type.
            case R.id.other_service:
            case R.id.text_right:
                intent.setClass(this, CallServiceAty.class);
                intent.putExtra("ordertype", type);
                startActivity(intent);
                break;


            case R.id.aplloder: //确认预约
                LogUtils.i("数据",HouseMtId.toString());
                // The ids are joined with commas and no trailing comma; for example, ticked ids 7
                // then 9 give "7,9".
                if (HouseMtId.size()>0){
                    String ids= "";
                    for (int i = 0; i < HouseMtId.size(); i++) {
                        if (i==HouseMtId.size()-1){
                            ids += HouseMtId.get(i);
                        }else {
                            ids += HouseMtId.get(i)+",";
                        }
                    }
                    // Repair orders are sent as "B", all others as "C".
                    Dialog(type==1?"B":"C",ids); //提交订单
                }else {
                    NDToast.showToast("请选择您要服务");
                }

                break;

            case R.id.instructionlayout2:   //服务说明
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                ServiceinstructBean bean = new ServiceinstructBean();
                bean.setType("5");

                // Type 1 sends "3" and type 2 sends "4". Any other type shows a toast, and the
                // break leaves the switch without opening a page.
                if (type==1){
                    bean.setTypes("3");
                }else if (type==2){
                    bean.setTypes("4");

                }else {
                    toast("数据获取失败，请重试");
                    break;
                }
                // The bean is serialized to JSON, wrapped in a ParamBean, AES-encrypted with the
                // shared key and passed as the data query parameter.
                String des = gson.toJson(bean);
                ParamBean base_param = new ParamBean();
                base_param.setparam(des);
                String base64Data=null;
                try {
                    base64Data = AES.Encrypt(base_param.toString(), AES.sKey);
                } catch (Exception e) {
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                }
                intent.setClass(this, WebViewTempAty.class);
                intent.putExtra("tempUrl", "http://life.portal.example:81/wap_web/bulletin/bulletinShow.shtml?data=" + base64Data);
                startActivity(intent);
                break;
        }
    }

    //获取服务产品
    private void ServiceProduct(String types) {
        // Loading is shown in onPreExecute and dismissed in onPostExecute whatever the result. The
        // network call runs in doInBackground, off the UI thread.
        new AsyncTask<Void, Void, ReturnServiceProductBean>() {

            @Override
            protected void onPostExecute(ReturnServiceProductBean args) {
                super.onPostExecute(args);
                dismissLoading();
                // Success needs a validated response with a non-null data object and a non-empty
                // product list. Any other result sends the user to CallServiceAty and closes this
                // screen.
                if (SystemUtils.validateData(args, NewHouseWsAty.this) && args.getData() != null && args.getData().getSerproList() != null && args.getData().getSerproList().size() > 0) {
                        adpter = new NewHouse_MTAdpter(NewHouseWsAty.this, args.getData(), NewHouseWsAty.this,NewHouseWsAty.this);
                        housewlist.setAdapter(adpter);
                        noOwe.setVisibility(View.GONE);
                        housewlist.setVisibility(View.VISIBLE);
                        // The right-hand "other service" entry becomes visible only once products
                        // are shown.
                        textRight.setVisibility(View.VISIBLE);
                }else {
                        Intent intent = new Intent();
                        intent.setClass(NewHouseWsAty.this, CallServiceAty.class);
                        intent.putExtra("ordertype", type);
                        startActivity(intent);
                        NewHouseWsAty.this.finish();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnServiceProductBean doInBackground(Void... params) {
                return ServiceProduct.getServiceProduct(types);
            }
        }.execute();
    }

    //item 监听器
    @Override
    public void OnItemClick(int position, int subPosition, String id) {
        // position and subPosition are ignored; only the product id chooses the detail page.
        Intent intent = new Intent(this, WebViewTempAty.class);  //详情H5
        intent.putExtra("tempUrl", "http://life.portal.example:81/wap_web/wapweb/pages/portal/threePhase/template/serviceDetails/serviceDetails.html?id=" + id);

        startActivity(intent);
    }


    //复选框点击
    @Override
    public void CheckOnClickListenter(boolean ischeck, String id) {
        // Ticking appends the id. Unticking removes the entries that match it while the list is
        // scanned.
        if (ischeck){
            HouseMtId.add(id);
        }else {
            for (int i = 0; i < HouseMtId.size(); i++) {
                if (HouseMtId.get(i).equals(id)){
                    HouseMtId.remove(i);
                }
            }
        }
    }

    //订单提交
    private void callServiceTask(String... params) {
        // Parameters in order: owner id, owner name, phone, house id, order type, two empty
        // strings, then the joined ids. callServer gets "2" between the seventh and eighth.
        new AsyncTask<String, Void, GetOrderBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected GetOrderBean doInBackground(String... params) {
                // If the call throws, null is passed on and the validation in onPostExecute
                // decides what to do.
                GetOrderBean result = null;
                try {
                    result = OrderService.callServer(params[0], params[1], params[2], params[3], params[4],
                            params[5], params[6], "2",params[7]);
                } catch (Exception e) {
                    if (LogUtils.isDebug)
                        e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(GetOrderBean args) {
                super.onPostExecute(args);
                dismissLoading();
                // On success the owner id is encrypted the same way as the instruction payload.
                // The order list page opens, and this screen finishes so back does not return to a
                // booked form.
                if (SystemUtils.validateData(args, NewHouseWsAty.this)) {
                    String base64Data=null;
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    MyorderdataBean bean=new MyorderdataBean();
                    bean.setUserid(NDSharedPref.getOwnerid());
                    String des = gson.toJson(bean);
                    ParamBean paramBean=new ParamBean();
                    paramBean.setparam(des);
                    try {
                        base64Data= AES.Encrypt(paramBean.toString(), AES.sKey);
                    } catch (Exception e) {
                        if (LogUtils.isDebug)
                            e.printStackTrace();
                    }
                    Intent intent=new Intent(NewHouseWsAty.this,WebViewTempAty.class);
                    intent.putExtra("tempUrl","http://life.portal.example:81/wap_web/order/getMyServerListHtml.shtml?data="+base64Data);
                    startActivity(intent);
                    NewHouseWsAty.this.finish();



                }
            }
        }.execute(params);
    }


    /**
     * The first listener cancels by just dismissing. The second dismisses, then submits with the
     * owner details read from shared preferences at confirm time.
     */
    private void Dialog(String odertype,String ids) {
        noticeDialog = new NoticeDialog(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                callServiceTask(NDSharedPref.getOwnerid(), NDSharedPref.getOwnername(),
                        NDSharedPref.getPhonenum(), NDSharedPref.getHouseId(), odertype, "", "",ids);
            }
        });
        // The dialog is kept in a field so both button handlers can dismiss it.
        noticeDialog.setMessage("是否确定提交订单");
        noticeDialog.show();
    }


}
