/*
 * Runs a property-service form that files one work order whose kind comes from the "type" extra:
 * repair by default, or praise, consultation or complaint, plus STAFF_BY and STAFF_TS variants.
 * initData reads the extras and initTitle adapts the labels; for repairs, initTitle also asks the
 * server whether today has booking slots. The photo grid and onActivityResult upload each picked
 * image and record the file name the server returns. Booking times come from a date dialog
 * followed by a slot list, or from the start/end pickers, and are kept as strings in startTime and
 * endTime. On submit, the text, phone, house, file names and times go to doAddWorkbill, whose
 * success dialog closes the screen and may open the history list.
 */
package com.fennotec.pontexlife.ui.aty.property;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnAddWorkbill;
import com.fennotec.pontexlife.model.ReturnQueryWorkbillWorkTime;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickExLister;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.ui.adapter.ForwardPhotoAdapter;
import com.fennotec.pontexlife.ui.adapter.QuickBookingAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.service.SelectPicAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;
import com.fennotec.pontexlife.ui.widget.CommomDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.healthrecy.CustomDatePicker;
import com.fennotec.pontexlife.utils.Base64Utils;
import com.fennotec.pontexlife.utils.BitmapUtils;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.XDatePickDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitRepairActivity extends NewBaseAty {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.rtv_submit)
    TextView rtv_submit;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.tv_star_time)
    TextView tv_star_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_booking_time)
    TextView tv_booking_time;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    private GridLayoutManager mPhotoManager;
    private ForwardPhotoAdapter mPhotoAdapter;
    private QuickBookingAdapter quickBookingAdapter;
    /**
     * Server file names returned by uploadPicTask, in upload order; sent as beginFileNames on
     * submit and kept index-aligned with PhotoUrl, so one grid position removes the matching entry
     * from both.
     */
    private List<String> picid;
    /**
     * Absolute paths returned for each upload, which is the list handed to the photo adapter;
     * entry i belongs to the same upload as picid entry i.
     */
    private List<String> PhotoUrl;
    /**
     * Work order kind sent to the server; stays "BX" unless the intent carries a "type" extra, and
     * any value initTitle does not name falls to its repair branch.
     */
    private String type = "BX";
    /**
     * Left empty unless the intent supplies one; doAddWorkbill then sends the house id stored in
     * NDSharedPref instead.
     */
    private String houseId = "";
    private String houseName = "";
    /**
     * Booking window sent on submit; set by the slot list, the start picker or chooseTime, and
     * compared as strings during validation, which follows time order only while both sides use
     * the same zero-padded layout.
     */
    private String startTime = "";
    private String endTime = "";
    private String targetStaffId = "";

    private int picNum = 0;
    private String typeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_submitrepair_layout);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Slots for the most recently queried date; the list dialog's click handler reads it by the
     * clicked index to fill the label and the two times.
     */
    List<ReturnQueryWorkbillWorkTime.BodyBean> mTimelist;
    /**
     * Wheel picker built on each start-time tap by chooseDateEx.
     */
    private CustomDatePicker datePicker;
    @Override
    protected void initView() {
        tv_title.setText("物业报事");
        text_right.setText("历史报修");
        text_right.setTextColor(getResources().getColor(R.color.atyclassify));
        // House label is the stored village, unit and house names joined with no separator; the
        // phone field is prefilled from the stored number but stays editable.
        tv_house.setText(NDSharedPref.getVillageName() + NDSharedPref.getUnitName() + NDSharedPref.getHouseName());
        et_phone.setText(NDSharedPref.getPhonenum());
    }

    private void initData() {
        // Each extra overrides its default only when present, so a missing "type" leaves the
        // repair form.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("targetStaffId")) {
            targetStaffId = getIntent().getStringExtra("targetStaffId");
        }
        if (getIntent().hasExtra("houseId")) {
            houseId = getIntent().getStringExtra("houseId");
        }
        // Runs after type is read, because initTitle chooses the layout and may start the slot
        // query based on it.
        initTitle();


        PhotoUrl = NDUtils.getList(PhotoUrl, true);
        picid = NDUtils.getList(picid, true);
        mPhotoAdapter = new ForwardPhotoAdapter(this);
        // Three photos per row in the grid.
        mPhotoManager = new GridLayoutManager(this, 3);
        rv_photo.setLayoutManager(mPhotoManager);
        rv_photo.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setLister(new onBaseOnclickExLister() {
            @Override
            public void OnClick(View v, int position, String Tag) {
                // The adapter reports which part was tapped through the tag: "0" opens the picker,
                // "1" does nothing here, and "2" deletes the photo at that position.
                switch (Tag) {
                    case "0":
                        Intent intent = new Intent();
                        // Opens the picker only while the adapter has fewer than four items;
                        // otherwise a toast announces the three-picture limit.
                        if (mPhotoAdapter.getItemCount() < 4) {
                            intent.setClass(SubmitRepairActivity.this, SelectPicAty.class);
                            startActivityForResult(intent, Constant.SELECT_PIC);
                        } else {
                            NDToast.showToast("最多上传三张图片");
                        }
                        break;
                    case "1":
                        break;
                    case "2":
                        // Removes from both lists so the server name and the displayed path stay
                        // paired, then hands the shortened path list back to the adapter.
                        picid.remove(picid.get(position));
                        PhotoUrl.remove(PhotoUrl.get(position));
                        picNum--;
                        mPhotoAdapter.Notify(PhotoUrl);

                        break;
                }
            }
        });
    }

    /*
        * 根据不同类型刷新界面
        * */
    private void initTitle() {
        // Every non-repair branch hides the info and bottom rows, so those types never show
        // booking times; the two STAFF_ branches also hide the history link.
        switch (type) {
            case "BY"://表扬
                tv_title.setText("物业表扬");
                content_et.setHint(R.string.hint_praise);
                text_right.setVisibility(View.VISIBLE);
                text_right.setText("历史表扬");
                ll_info.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                typeName = "表扬";
                break;
            case "STAFF_BY":
                tv_title.setText("物业表扬-");
                content_et.setHint(R.string.hint_praise);
                text_right.setVisibility(View.GONE);
                ll_info.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                typeName = "表扬";
                break;
            case "ZX"://咨询
                tv_title.setText("咨询建议");
                content_et.setHint(R.string.hint_advisory);
                text_right.setVisibility(View.VISIBLE);
                text_right.setText("历史咨询");
                ll_info.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                typeName = "咨询";
                break;
            case "TS"://投诉
                tv_title.setText("物业投诉");
                content_et.setHint(R.string.hint_complaints);
                text_right.setVisibility(View.VISIBLE);
                text_right.setText("历史投诉");
                ll_info.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                typeName = "投诉";
                break;
            case "STAFF_TS":
                tv_title.setText("物业投诉-");
                content_et.setHint(R.string.hint_complaints);
                text_right.setVisibility(View.GONE);
                ll_info.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                typeName = "投诉";
                break;
            default:
                tv_title.setText("物业报事");
                content_et.setHint(R.string.hint_repair);
                text_right.setVisibility(View.VISIBLE);
                text_right.setText("历史报修");
                ll_info.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                typeName = "报修";
                // Only the repair layout shows the booking rows, so only it probes with an empty
                // date; the result sets isNowDay, which the date dialogs read for their minimum
                // date.
                doQueryWorkbillWorkTimeList("");
                break;
        }
    }

    @OnClick({R.id.btn_left, R.id.text_right, R.id.tv_service_description, R.id.rtv_submit, R.id.tv_star_time,R.id.tv_end_time,R.id.tv_booking_time})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                // Opens the history list filtered by the same type as this form.
                intent = new Intent(SubmitRepairActivity.this, MineOrderHistoryListExActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.rtv_submit:
                // Content is required for every type, but the phone check applies only to "BX",
                // since the other types hide the info row.
                if (content_et.getText().toString().isEmpty()) {
                    toast("请填写具体内容");
                    return;
                }
                if ("BX".equals(type) && et_phone.getText().toString().equals("")) {
                    toast("请填写手机号码");
                    return;
                }
                // Copies the uploaded server file names, in upload order, into the array sent as
                // beginFileNames; an empty list sends an empty array.
                JSONArray array = new JSONArray();
                for (int i = 0; i < picid.size(); i++) {
                    array.put(picid.get(i));
                }
                // A failure while starting the task shows the generic submit-failure toast;
                // failures reported by the server are handled in doAddWorkbill.
                try {
                    doAddWorkbill(array);
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(getResources().getString(R.string.submit_fail));
                }

                break;
            case R.id.tv_service_description:
                String tempUrl = "";
                if (tempUrl.isEmpty()) {
                    NDToast.showToast("请先配置服务地址");
                    return;
                }
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("tempUrl", tempUrl);
                intent.putExtra("temptitile", "收费服务说明");
                startActivity(intent);
                break;
            case R.id.tv_star_time:
                chooseDateEx();
                break;
            case R.id.tv_end_time:
                chooseDate("2");
                break;
            case R.id.tv_booking_time:
                // Picks a booking date, formats it as "yyyy-MM-dd" and queries that day's slots;
                // the chosen slot, not the date, ends up in startTime and endTime.
                XDatePickDialog dialog = new XDatePickDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mCalendar.set(year, monthOfYear, dayOfMonth);

                        Year = mCalendar.get(Calendar.YEAR);
                        Month = mCalendar.get(Calendar.MONTH);
                        Day = mCalendar.get(Calendar.DAY_OF_MONTH);
                        String date = (String) DateFormat.format("yyyy-MM-dd", mCalendar);
                        doQueryWorkbillWorkTimeList(date);
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));

                // With today available, the minimum is now minus 1000 ms, so today can still be
                // picked; otherwise it is now plus 86,400,000 ms (1000*60*60*24), which moves the
                // earliest choice to tomorrow.
                if (isNowDay) {
                    dialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
                } else {
                    dialog.getDatePicker().setMinDate(new Date().getTime() + (1000 * 60 * 60 * 24));
                }
                // Not cancelable by tapping outside, so the dialog closes only through its own
                // buttons.
                dialog.setCancelable(false);
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * False until the empty-date query returns a success code, so a picker opened before then
     * starts at tomorrow.
     */
    private boolean isNowDay;

    /**
     * First half of a date-then-time chain: the chosen date is stored in Year/Month/Day and
     * chooseTime then completes it; type "1" targets the start time and "2" the end time.
     */
    private void chooseDate(final String type) {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(year, monthOfYear, dayOfMonth);

                Year = mCalendar.get(Calendar.YEAR);
                Month = mCalendar.get(Calendar.MONTH);
                Day = mCalendar.get(Calendar.DAY_OF_MONTH);
                chooseTime(type);
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));


        if (isNowDay) {
            dialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
        } else {
            dialog.getDatePicker().setMinDate(new Date().getTime() + (1000 * 60 * 60 * 24));
        }

        dialog.setCancelable(false);
        dialog.show();
    }

    private void chooseTime(final String type) {
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Joins the date from chooseDate with the picked hour and minute, with seconds
                // forced to 0, so the stored value is an exact minute.
                mCalendar.set(Year, Month, Day, hourOfDay, minute, 0);
                Hour = mCalendar.get(Calendar.HOUR);
                Minute = mCalendar.get(Calendar.MINUTE);

                // String comparisons stand in for time comparisons: flag is positive when the pick
                // is after endTime, flag2 when startTime is after the pick, and flag3 when the
                // current clock is after the pick.
                String curDate = (String) DateFormat.format("yyyy-MM-dd HH:mm", mCalendar);
                int flag = curDate.compareTo(endTime);
                int flag2 = startTime.compareTo(curDate);
                int flag3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).compareTo(curDate);
                // Checks run in order and the first failure shows its toast and keeps the old
                // value; an empty opposite bound skips the range check, so only the not-before-now
                // rule applies.
                if ("1".equals(type) && !TextUtils.isEmpty(endTime) && flag >= 0) {
                    NDToast.showToast("开始时间不能大于等于结束时间");
                } else if ("1".equals(type) && flag3 >= 0) {
                    NDToast.showToast("开始时间不能小于等于当前系统时间");
                } else if ("2".equals(type) && !TextUtils.isEmpty(startTime) && flag2 >= 0) {
                    NDToast.showToast("结束时间不能小于等于开始时间");
                } else if ("2".equals(type) && flag3 >= 0) {
                    NDToast.showToast("结束时间不能小于等于当前系统时间");
                } else {
                    // Only a pick that passes every check is written, and it goes to just one of
                    // the two labels and fields, chosen by type.
                    String date = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", mCalendar);
                    if ("1".equals(type)) {
                        tv_star_time.setText(date);
                        startTime = date;
                    } else if ("2".equals(type)) {
                        tv_end_time.setText(date);
                        endTime = date;
                    }
                }
            }
        }, mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE), true);
        dialog.setCancelable(false);
        dialog.show();
    }


    private void chooseDateEx() {
        // The current time in the same layout as the picker's results, used as both the earliest
        // selectable value and the initial position.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String now = sdf.format(new Date());

         datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {

                // A time equal to now is rejected as well as an earlier one; for example, picking
                // the current minute with seconds 00 fails once any second of that minute has
                // passed.
                int flag3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).compareTo(time);
                if (flag3 >= 0) {
                    NDToast.showToast("开始时间不能小于等于当前系统时间");
                } else {
                    tv_star_time.setText(time);
                    // Changes the label color once a valid start time replaces the placeholder.
                    tv_star_time.setTextColor(getResources().getColor(R.color.propertypayall));
                    startTime = time;
                }
            }
        }, now, "2100-12-31 23:59:59");
        // Shows hour and minute wheels in addition to the date; year wheels stop at their ends,
        // while day and month wheels wrap around.
        datePicker.showSpecificTime(true);
        datePicker.setIsLoop(false);
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
        datePicker.show(now,false);
    }
    /*
    *
    * 查询快速预约时间
    * */
    private void doQueryWorkbillWorkTimeList(final String date) {
        // Serves two modes: an empty date only probes availability and sets isNowDay, while a real
        // date fetches that day's slots and shows them for picking.
        new AsyncTask<Void, Void, ReturnQueryWorkbillWorkTime>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnQueryWorkbillWorkTime doInBackground(Void... params) {
                JSONObject object = new JSONObject();
                try {
                    // A failed put leaves the request without a date; the request is sent anyway.
                    object.put("date", date);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doQueryWorkbillWorkTimeList(SubmitRepairActivity.this, object);
            }

            @Override
            protected void onPostExecute(ReturnQueryWorkbillWorkTime result) {
                super.onPostExecute(result);
                dismissLoading();
                // A null result or missing body stops here silently, which also closes the loader
                // without a message.
                if (result == null || result.getBody() == null)
                    return;
                // The empty-date probe changes only isNowDay, and only when the response code is
                // 0.
                if (TextUtils.isEmpty(date)) {
                    if (result.getHead().getRespCode() == 0) {
                        if (result.getBody() != null) {//有值为本日
                            isNowDay = true;
                        } else {
                            isNowDay = false;
                        }
                    }
                } else {
                    mTimelist = result.getBody();
                    if (NDUtils.getIsNotNullList(mTimelist)) {
                        quickBookingAdapter = new QuickBookingAdapter(SubmitRepairActivity.this, mTimelist);

                        // Builds one label per slot from getTimeMsg, in server order, so the
                        // clicked index maps straight back into mTimelist.
                        String[] items = new String[mTimelist.size()];//创建item
                        for (int i = 0; i < mTimelist.size(); i++) {
                            items[i] = mTimelist.get(i).getTimeMsg();
                        }
                        //Dialog对话框
                        AlertDialog.Builder dialog_list = new AlertDialog.Builder(SubmitRepairActivity.this);
                        dialog_list.setTitle("请选择预约时间");
                        dialog_list.setCancelable(true);
                        dialog_list.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tv_booking_time.setText(mTimelist.get(which).getShowTimeMsg());
                                // A slot supplies both ends of the window, overwriting any time
                                // set earlier through the start or end pickers.
                                startTime = mTimelist.get(which).getBeginTime();
                                endTime = mTimelist.get(which).getEndTime();
                            }
                        });

                        // Cancel only closes the dialog, leaving the previous label and times in
                        // place.
                        dialog_list.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        dialog_list.show();
                    } else {
                        // No slots means no dialog appears; the list is reset to empty so later
                        // reads do not see stale slots.
                        mTimelist = new ArrayList<>();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * 提交工单
     */
    private void doAddWorkbill(final JSONArray fileNames) {
        new AsyncTask<Void, Void, ReturnAddWorkbill>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnAddWorkbill doInBackground(Void... params) {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", type);
                    object.put("content", content_et.getText().toString().trim());
                    object.put("beginFileNames", fileNames);
                    // Prefers the house id passed in the intent and falls back to the stored one
                    // when it is empty.
                    object.put("houseId", houseId.isEmpty() ? NDSharedPref.getHouseId() : houseId);
                    object.put("linkPhone", et_phone.getText().toString().trim());
                    // Both times go through DataUtil.formatCurrData; when no end time was chosen,
                    // the start time is sent as the end as well, giving a zero-length window.
                    object.put("fixBeginTime", DataUtil.formatCurrData(startTime));
                    object.put("fixEndTime", DataUtil.formatCurrData(TextUtils.isEmpty(endTime) ? startTime : endTime));
                    // Every order from this screen is sent with sourceType "0".
                    object.put("sourceType", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doAddWorkbill(SubmitRepairActivity.this, object);
            }

            @Override
            protected void onPostExecute(ReturnAddWorkbill workbill) {
                super.onPostExecute(workbill);
                dismissLoading();
                // Only a response that passes validateData3, has a head, and has response code 0
                // shows the confirmation; any other outcome just closes the loader.
                if (SystemUtils.validateData3(workbill) && workbill.getHead() != null && workbill.getHead().getRespCode() == 0) {
                    String orderTitle = "(工单号" + workbill.getBody().getWeborder() + ")";
                    new CommomDialog(SubmitRepairActivity.this, R.style.DownloadProgressDialog, orderTitle, workbill
                            .getHead().getRespMsg(), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Both buttons close the form; confirm also opens the history list for
                            // this type.
                            if (confirm) {//查看历史列表
                                finish();
                                Intent intent = new Intent(SubmitRepairActivity.this, MineOrderHistoryListExActivity.class);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            } else {
                                finish();
                            }
                        }
                    }).setTitle(typeName + "工单已生成").show();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    private void uploadPicTask(final String content, final String FileName) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected String doInBackground(Void... params) {

                // The upload body is a one-element array holding the Base64 image text and the
                // local file name.
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                try {
                    object.put("content", content);
                    object.put("fileName", FileName);
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.UpLoadFile(SubmitRepairActivity.this, array);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                dismissLoading();

                String fileName = "";
                String absolutePath = "";
                if (result != null) {
                    try {
                        // Takes the first element of the response body; its fileName is sent later
                        // on submit, and its absolutePath is what the grid displays.
                        JSONArray array = new JSONObject(result).getJSONArray("body");
                        JSONObject object = array.getJSONObject(0);
                        fileName = object.getString("fileName");
                        absolutePath = object.getString("absolutePath");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        NDToast.showToast(getResources().getString(R.string.uploadphoto_error));
                        // A malformed reply shows the upload-error toast, lowers picNum and leaves
                        // both lists unchanged.
                        picNum--;
                        return;
                    }

                    // Both lists receive one entry each, which keeps them the same length.
                    picid.add(fileName);
                    PhotoUrl.add(absolutePath);
                    mPhotoAdapter.Notify(PhotoUrl);

                } else {
                    // A null reply counts as a failed upload: picNum is lowered and the grid is
                    // redrawn with the lists untouched.
                    NDToast.showToast(getResources().getString(R.string.uploadphoto_error));
                    picNum--;
                    mPhotoAdapter.notifyDataSetChanged();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Date parts carried from a date dialog to the following time dialog; Month is zero-based, as
     * Calendar uses it.
     */
    private int Year, Month, Day, Hour, Minute;

    /**
     * Shared by every picker: each dialog opens at its current value and writes the chosen date
     * back, so the last pick becomes the next default.
     */
    private Calendar mCalendar = Calendar.getInstance();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Returns early on a null intent, which includes a canceled picker that sent no result
        // data.
        if (data == null)
            return;
        if (resultCode == RESULT_OK) {
            // SELECT_PIC is the request code used when opening SelectPicAty.
            if (requestCode == Constant.SELECT_PIC) {
                // picNum is raised before the upload starts and lowered again by uploadPicTask
                // when the upload fails.
                String file = data.getStringExtra("photo_path");
                picNum++;
                // The image is decoded with sampling toward a 400 by 400 bound, turned into bytes
                // and Base64 encoded; only the file's name, not its path, is sent with it.
                uploadPicTask(Base64Utils.encode(SystemUtils.Bitmap2Bytes(BitmapUtils.decodeSampledBitmapFromFile(file, 400, 400))), new File(file).getName());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
