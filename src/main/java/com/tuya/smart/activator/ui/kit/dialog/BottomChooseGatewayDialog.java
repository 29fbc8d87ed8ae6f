/*
 * Shows a bottom sheet listing the gateways given to the constructor, and passes the chooser
 * listener to the list's adapter for row taps. The cancel button calls onCancel and then closes
 * the sheet. The listener must be set before the sheet is first shown, because onCreate hands it
 * to the adapter only once.
 */
package com.tuya.smart.activator.ui.kit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.ui.kit.R;
import com.tuya.smart.activator.ui.kit.adapter.BottomChooseGatewayAdatper;
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean;

import java.util.List;

/** A sheet at the bottom listing the home's gateways to pair a sub-device through. */
public class BottomChooseGatewayDialog extends Dialog {
    /**
     * Only onCancel is called from this class. The adapter receives the whole listener for its
     * rows.
     */
    public interface GatewayChooseListener {
        void onGatewayChoose(String deviceId, String name);

        void onCancel();

        void onSkip();
    }

    private final List<DeviceGatewayBean> gateways;
    private GatewayChooseListener listener;

    /**
     * With cancelable false, neither the back key nor a tap outside closes the sheet.
     */
    public BottomChooseGatewayDialog(Context context, List<DeviceGatewayBean> gateways, boolean cancelable) {
        super(context);
        this.gateways = gateways;
        setCancelable(cancelable);
    }

    public void setGatewayChooseListener(GatewayChooseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activator_dialog_choose_gateway);
        // Pins the window to the bottom edge, full width, and only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView list = findViewById(R.id.rv_gateway_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        BottomChooseGatewayAdatper adapter = new BottomChooseGatewayAdatper(getContext(), gateways);
        adapter.setOnItemClickListener(listener);
        list.setAdapter(adapter);
        // Cancel tells the listener before closing. With no listener set, the tap only closes the
        // sheet.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
    }
}
