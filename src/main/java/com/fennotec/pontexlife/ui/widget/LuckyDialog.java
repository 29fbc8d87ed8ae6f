/*
 * A dialog announcing a lottery chance. setData fills in the prize type and deadline, the close
 * icon dismisses the dialog, and the go button opens a web page with an encrypted request
 * parameter. The one-argument constructor inflates dialog_lucky, binds the annotated views through
 * LuckyDialog_ViewBinding and sets the content. The views and context therefore exist only when
 * that constructor is used.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ReturnLuckBean;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.DataUtil;

import java.util.HashMap;
import java.util.Map;

public class LuckyDialog extends Dialog {
    private ReturnLuckBean data;
    @BindView(R.id.title_lucky)
    TextView titleLucky;
    @BindView(R.id.lucky_go)
    TextView luckyGo;
    @BindView(R.id.lucky_time)
    TextView luckyTime;
    @BindView(R.id.exit)
    ImageView exit;

    private Context context;

    public LuckyDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lucky, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public LuckyDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * data and data.getData() must be non-null. The title is the lucky_title format string filled
     * with the type, and DataUtil.Anydata formats the end time with the year-month-day pattern
     * shown.
     */
    public void setData(ReturnLuckBean data) {
        this.data = data;
        String title = context.getResources().getString(R.string.lucky_title);
        titleLucky.setText(String.format(title, data.getData().getType()));
        luckyTime.setText("本次抽奖机会有限期至" + DataUtil.Anydata(data.getData().getEndTime(), "yyyy年MM月dd日"));
    }

    @OnClick({R.id.exit, R.id.lucky_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit:
                dismiss();
                break;
            case R.id.lucky_go:
                // The request is a JSON object with actType set to "4", wrapped in a ParamBean;
                // its string form is AES-encrypted with AES.sKey and appended as the data query
                // value.
                Map<String, String> map = new HashMap<>();
                map.put("actType", "4");
                ParamBean paramBean = new ParamBean();
                paramBean.setparam(new Gson().toJson(map));
                String mUrl;
                try {
                    mUrl = "http://lucky.example:81/wap_web/lucky/luckyPMD.shtml?data="
                            + AES.Encrypt(paramBean.toString(), AES.sKey);
                } catch (Exception e) {
                    e.printStackTrace();
                    mUrl = "";
                }
                context.startActivity(new Intent(context,WebViewTempAty.class)
                        .putExtra("tempUrl",mUrl));
                dismiss();
                break;
        }
    }
}
