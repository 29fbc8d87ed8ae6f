// Stand-in for the smart-home feedback module's help and feedback page (route helpAndFeedBack), which is not in
// this project (see README): a plain page of that module with its title; its callers hand it nothing.
package com.tuya.smart.feedback.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HelpAndFeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帮助与反馈");
        TextView title = new TextView(this);
        title.setText("帮助与反馈");
        setContentView(title);
    }
}
