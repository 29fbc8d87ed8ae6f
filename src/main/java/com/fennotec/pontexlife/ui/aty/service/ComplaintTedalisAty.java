/*
 * Shows one complaint: who filed it, its type, time, description and photos, the handler's reply
 * and photos, a progress timeline, and the rating once it is closed. onCreate binds views and
 * reads the complaint id and date from the intent. Every onResume then fetches the record on a
 * background task, keeps it in rlist, and fills the screen from it: first the status label and
 * rating section, then the text fields, timeline and image grids. The photo URL lists filled there
 * are read by the grid click listeners to open a full-size pager, and the status label also acts
 * as a button that opens a rating web page.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.complant.ReturnComPlaintTedalisBean;
import com.fennotec.pontexlife.model.complant.ReturnCpTDataBean;
import com.fennotec.pontexlife.module.service.complaint.ComPlaintTedalisService;
import com.fennotec.pontexlife.ui.adapter.ComPtAdpter;
import com.fennotec.pontexlife.ui.adapter.ComplanitTaAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.ui.widget.StarBarView;
import com.fennotec.pontexlife.ui.widget.oder.CustomNodeListView;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉详情
 */

public class ComplaintTedalisAty extends NewBaseAty {
    LinearLayout btnLeft;//回退
    TextView tvTitle;//题目
    CustomNodeListView psList;//流动信息
    TextView ctOrder;
    TextView ctPeople;
    TextView ctPhone;
    TextView ctType;
    TextView ctXq;
    TextView ctTime;
    TextView ctDescribe;
    NotScrollGridView ctGridvieimg;
    TextView ctThispeople;
    TextView ctThisphone;
    TextView ctRelset;
    NotScrollGridView ctGridview;
    TextView state;
    LinearLayout commentLayout;//评价回复
    LinearLayout scoreLayout;//管家回复
    TextView commentText;//评级
    TextView commentMs;//描述
    StarBarView serviceOder;//服务评分
    StarBarView workOder;//管家评分
    TextView stewardText;//管家评级
    LinearLayout stewardLayout;

    private List<Map<String, Object>> mdatalist;
    /**
     * Full-size URLs in the same order as the customer photo grid's items, so a tapped position
     * indexes straight into this list.
     */
    private List<String>  photos=new ArrayList<>(); //图片路径
    /**
     * Same role for the handler's photo grid; cleared and refilled on each load.
     */
    private List<String>  servicephotos=new ArrayList<>(); //管家图片路径
    private String data="";
    
    /**
     * Last loaded complaint; null until the first fetch succeeds, and read by getData, getComPT,
     * disposeStatusUtil and Comment.
     */
    private ReturnComPlaintTedalisBean rlist; //投诉详情
    /**
     * Static, so its value is shared by every instance and persists between openings;
     * getComeplaint reads it to choose the date-based query over the id-based one.
     */
    public static boolean ispuch=false; //为true时按data查询
    private  String  cm_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_complaint_tedalis);
        // Binding must follow setContentView, since it searches the inflated layout, and must
        // precede initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("投诉详情");

        Intent intent=getIntent();
          // Either extra may be absent, leaving the field null; both are passed unchanged to the
          // service call.
          cm_id=  intent.getStringExtra("m_id");
          data=  intent.getStringExtra("_data");

        LogUtils.i("接受到的data",data);

        ctGridvieimgClick();
        ctGridviewClick();
    }




    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreate reloads the record each time the screen returns to
        // the foreground, for example after the rating page closes, so a new status and score
        // appear.
        getComeplaint(cm_id,data);
    }

    /**
     * Turns each schedule entry into a map, with its details under _title and its formatted
     * creation date under _data, keeping the schedule's order; an empty schedule yields an empty
     * list.
     */
    private  List<Map<String,Object>> getData(){

       List<Map<String,Object>> datalist=new ArrayList<>();
        for(int i=0;i<rlist.getScheduleList().size();i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("_title",  rlist.getScheduleList().get(i).getDetails());
            map.put("_data", Utils.getdata(rlist.getScheduleList().get(i).getCreateDate()));
            datalist.add(map);
        }

        return  datalist;
    }
    /**
     * 点击缩略图查看大图
     */
    private void ctGridvieimgClick( ){
        ctGridvieimg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size of the tapped cell is handed to the pager, and the URL list is read at
                // click time, so it reflects the latest load.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivityByGoods(getApplicationContext(), photos, position, imageSize);
            }
        });
    }

    /**
     * 点击缩略图查看大图
     */
    private void ctGridviewClick( ){
        ctGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivityByGoods(getApplicationContext(), servicephotos, position, imageSize);
            }
        });
    }

    /**
     * Receives clicks for the back button and the status label, as wired by the view binding
     * class. The label opens the rating page only while it shows the text set for status 3; with
     * any other text the click does nothing.
     */
    public void onClick(View view) {
        Intent in= new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.state: //评分
                if(state.getText().equals("去评价")) {
                    in.setClass(getApplicationContext(), WebViewTempAty.class);
                    // Passes the complaint id as the orderId query parameter, with order type P.
                    in.putExtra("tempUrl", "http://www.service.example:81/wap_web/wapweb/pages/app/threePhase/template/goldMedals/score.html?orderId=" + cm_id + "&orderType=P");
                    startActivity(in);
                }
                break;
        }
    }

    /**
     * 获取投诉详情
     *
     */
    private void getComeplaint(final String cmId,final String dt) {
        // doInBackground runs off the main thread; onPostExecute runs on it, where the views may
        // be touched.
        new AsyncTask<Void, Void, ReturnCpTDataBean>() {
            @Override
            protected void onPostExecute(ReturnCpTDataBean returnCpTDataBean) {
                super.onPostExecute(returnCpTDataBean);

                // An exception in the service call yields null; validateData receives that result,
                // and the screen is left unchanged whenever it returns false.
                if (!SystemUtils.validateData(returnCpTDataBean, ComplaintTedalisAty.this))
                    return;

                if(returnCpTDataBean.getData()!=null) {
                    // rlist must be set before disposeStatusUtil, which reads its rating fields
                    // for status 4.
                    rlist = returnCpTDataBean.getData();
                    LogUtils.i("33333333333",returnCpTDataBean.getData().getDisposeStatus());

                    disposeStatusUtil(returnCpTDataBean.getData().getDisposeStatus());
                    getComPT();
                }
            }
            @Override
            protected ReturnCpTDataBean doInBackground(Void... params) {
                try {
                    // Looks the complaint up by date when ispuch is true and by complaint id
                    // otherwise.
                    if  (ispuch==false) {
                        return ComPlaintTedalisService.getComPaintTadails(cmId);
                    }else{
                        return ComPlaintTedalisService.getPuchComPaintTadails(dt);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();

    }

    private void getComPT(){
        ctOrder.setText("订单编号: "+rlist.getCpNbr());
        ctPeople.setText(" 投诉人: "+rlist.getUserName());
        ctPhone.setText("联系电话: "+rlist.getUserPhone());
        ctType.setText("投诉类型: "+rlist.getCpType());
        ctXq.setText("所在小区: "+rlist.getPartnerName());
        ctTime.setText("投诉时间: "+ Utils.getdata(rlist.getCreateDate()));
        ctDescribe.setText("情况描述: "+rlist.getCpDetails());

        ctThispeople.setText("当前处理人: "+rlist.getDisposeStaff());
        ctThisphone.setText("联系电话: "+rlist.getDisposePhone());
        ctRelset.setText("处理结果: "+rlist.getDisposeResult());

        // The timeline adapter is replaced only when there are entries; with none, any earlier
        // adapter stays.
        if( rlist.getScheduleList().size()>0){
            List<Map<String,Object>> datalist = getData();
            ComplanitTaAdpter myadapter1=new ComplanitTaAdpter(datalist, getApplicationContext());
            psList.setAdapter(myadapter1);
            myadapter1.notifyDataSetChanged();
        }

        String s=  rlist.getDisposeResult(); //处理结果
        "".equals(s);

        String p=rlist.getCpImages();
        String[]  mm=null;
        if(p!=null){
            // Image ids are comma-separated, and each id x becomes a URL ending in the folder x
            // and the file x.jpg. For "a,b", both the grid's list and photos get two entries in
            // the same order.
            mm=rlist.getCpImages().split("\\,");  //图片路径处理
        if(mm.length>0){

            List<Map<String, Object>> ad = new ArrayList<Map<String, Object>>();
            // Cleared first so that repeated onResume loads don't append duplicates.
            photos.clear();
            for(int j=0;j<mm.length;j++){
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("_ctp_image", "http://www.service.example:81/wap_web/AttchMap/"+mm[j]+"/"+mm[j]+".jpg");
                ad.add(map1);
                photos.add("http://www.service.example:81/wap_web/AttchMap/"+mm[j]+"/"+mm[j]+".jpg"); //点击大图时使用
            }
            LogUtils.i("图片",ad.toString());
           final ComPtAdpter myadapter=new ComPtAdpter(ad, getApplicationContext());
            ctGridvieimg.setAdapter(myadapter);


        }

        }

        // The handler section appears for statuses 3 and 4 only when the handler's image field is
        // non-null; an empty string keeps the section visible but sets no new grid adapter.
        if(rlist.getDisposeStatus().equals("3")||rlist.getDisposeStatus().equals("4")) { //管家回复
            if (rlist.getDisposeImages() != null) {
                scoreLayout.setVisibility(View.VISIBLE);
                String dcimg=rlist.getDisposeImages();
                if (!dcimg.equals("")) {
                    String[] midimg = dcimg.split("\\,");
                    if (midimg.length > 0) {
                        List<Map<String, Object>> maplit = new ArrayList<Map<String, Object>>();
                        servicephotos.clear();
                        for (int j = 0; j < midimg.length; j++) {
                            Map<String, Object> map1 = new HashMap<String, Object>();
                            map1.put("_ctp_image", "http://www.service.example:81/wap_web/AttchMap/"+midimg[j]+"/"+midimg[j]+".jpg");
                            maplit.add(map1);
                            servicephotos.add("http://www.service.example:81/wap_web/AttchMap/"+midimg[j]+"/"+midimg[j]+".jpg");
                        }
                        LogUtils.i("图片", maplit.toString());
                        ComPtAdpter  myadapter = new ComPtAdpter(maplit, getApplicationContext());
                        ctGridview.setAdapter(myadapter);
                    }
                }
            } else {
                scoreLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 处理各种状态方法
     */
     void disposeStatusUtil(String stitle){
         // Maps status codes to the label: 1 and 2 both show in-progress, 3 shows the rating
         // prompt in the base colour, and 4 shows completed. A null or unknown code leaves the
         // label as it was.
         LogUtils.i("接受到的", stitle);
        if (TextUtils.equals(stitle, "1")) {
            state.setText("处理中");
            state.setBackgroundColor(getResources().getColor(R.color.bottom_color));

        } else if (TextUtils.equals(stitle, "2")) {
            state.setText("处理中");
            state.setBackgroundColor(getResources().getColor(R.color.bottom_color));
        } else if (TextUtils.equals(stitle, "3")) {
            state.setText("去评价");
            state.setBackgroundColor(getResources().getColor(R.color.base_color));

        } else if (TextUtils.equals(stitle, "4")) {
            state.setText("已完成");
            state.setBackgroundColor(getResources().getColor(R.color.bottom_color));
            //评价回复展示
            if(!TextUtils.isEmpty(rlist.getCommentGrade())) {
                // parseFloat throws NumberFormatException when the grade isn't numeric; a grade of
                // "4" passes 4.0 to the star bar.
                serviceOder.setStarMark(Float.parseFloat(rlist.getCommentGrade())); //根据评级显示星数
                commentLayout.setVisibility(View.VISIBLE);
                Comment(commentText, rlist.getCommentGrade());
            }

            // The handler's score is shown independently of the service grade, and either section
            // stays hidden when its value is empty.
            if(!TextUtils.isEmpty(rlist.getKeepScore())) {
                workOder.setStarMark(Float.parseFloat(rlist.getKeepScore())); //根据评级显示星数
                stewardLayout.setVisibility(View.VISIBLE);
                Comment(stewardText, rlist.getKeepScore());
            }
        }
    }


     void Comment(TextView tv,String str){
        // Values outside 1 to 5 leave the text unchanged. Whichever rating it is called for, the
        // description view is filled from the complaint's comment details, or hidden when they are
        // empty.
        if(str.equals("1")){
            tv.setText("非常不满意，再也不找你了");
        }else  if(str.equals("2")) {
            tv.setText("不满意，差评");
        }else   if(str.equals("3")) {
            tv.setText("一般，有待提高");
        }else   if(str.equals("4")) {
            tv.setText("满意，给你80分");
        }else   if(str.equals("5")) {
            tv.setText("非常满意，给你32个赞");
        }
        if(!TextUtils.isEmpty(rlist.getCommentDetails())){
            commentMs.setText(rlist.getCommentDetails());
        }else{
            commentMs.setVisibility(View.GONE);
        }

    }


    /*
   评价处理
    */
    private void setImage(int k){
        // k is the index of the last lit star. For k=2, passes i=0 to 2 light stars 2, 1 and 0,
        // and i=3 and 4 reset stars 3 and 4. k must stay below 5, or imageid is indexed out of
        // range.
        for(int i=0;i<5;i++) {
            if(k-i>=0){
                ((ImageView) findViewById(imageid[k - i])).setImageDrawable(getResources().getDrawable(R.drawable.commt_onclik));
            }else{
                ((ImageView) findViewById(imageid[i])).setImageDrawable(getResources().getDrawable(R.drawable.comments));
            }
        }
    }
    /**
     * Star image ids in display order, indexed by setImage.
     */
    private int []  imageid={R.id.comment1,R.id.comment2,R.id.comment3,R.id.comment4,R.id.comment5};




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
