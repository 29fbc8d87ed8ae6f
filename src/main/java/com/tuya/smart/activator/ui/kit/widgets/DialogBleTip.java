/*
 * Builds a bottom-aligned Bluetooth help dialog with two rows: one opens the app's settings screen
 * for the Bluetooth or nearby-devices permission, and one asks the system to switch Bluetooth on.
 * The host fragment passed to the constructor supplies the activity and context for every
 * permission, settings and Bluetooth call. The dialog does not refresh itself: the host calls
 * updateBlueState, or updateView with its own state code, whenever it wants the rows redrawn. Each
 * state code decides each row's text, colour, icon, clickability and visibility.
 */
package com.tuya.smart.activator.ui.kit.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.activator.ui.kit.R;
import com.tuya.smart.activator.ui.kit.utils.AutoScanUIUtil;
import com.tuya.smart.activator.ui.kit.utils.PermissionAndReciverUtil;
import com.tuya.smart.activator.ui.kit.utils.PermissionUtil;
import com.tuya.smart.uispecs.component.util.Utils;
import com.tuya.smart.utils.BLEUtil;
import com.tuyasmart.stencil.utils.PadUtil;

public class DialogBleTip extends Dialog {

    /**
     * Only the close button calls this listener, through onBtnCancelClick; it may be null, and
     * every call is guarded.
     */
    private OnDialogClickListener mListener;
    private Context context;
    /**
     * Needs to be attached to an activity whenever a row is tapped or updateBlueState runs,
     * because both call getActivity or getContext on it.
     */
    private Fragment fragment;
    private TextView tvBluePermissionState;
    private ImageView imgBlue;
    private ImageView imgOpenBlue;
    private TextView tvOpenBlue;
    private LinearLayout llGoSetting;
    private LinearLayout llOpenBlue;
    private TextView tvGoSetting;
    private ImageView ivGoSetting;
    private ImageView ivClose;
    /**
     * Passed as the request code to BLEUtil.checkBLEEnabled so the host can recognise the result
     * of the enable-Bluetooth request.
     */
    public static final int REQUEST_OPEN_BLE = 0x111;
    public static final int REQUEST_BLE_PERMISSION = 0x112;

    public DialogBleTip(Context context, Fragment aFragment) {
        super(context);
        this.context = context;
        this.fragment = aFragment;
        initView(context);
    }

    public interface OnDialogClickListener {
        void onBtnOkClick();

        void onBtnCancelClick();
    }


    public void initView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        // Inflating with a null parent leaves the root view without layout params, so a
        // match-width, wrap-height set is built when none is present.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // On tablets the panel gets a 20 dp bottom margin and a rounded centre-dialog background
        // instead of the edge-to-edge phone look.
        if (PadUtil.isPad()) {
            layoutParams.bottomMargin = Utils.convertDpToPixel(context, 20.0F);
            view.setBackgroundResource(R.drawable.uispecs_bg_dialog_center);
        }
        setContentView(view, layoutParams);

        if (PadUtil.isPad()) {
            // Only the first value of the tablet size spec, the width, is used; the height stays
            // wrap-content.
            int[] wh = PadUtil.getPadPopupSizeSpec(context);
            getWindow().setLayout(wh[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A transparent window background lets the inflated layout's own background and margin
        // show through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvBluePermissionState = (TextView) findViewById(R.id.tv_blue_permission_state);
        imgBlue = (ImageView) findViewById(R.id.img_blue_permission);
        imgOpenBlue = (ImageView) findViewById(R.id.iv_open_blue);
        tvOpenBlue = (TextView) findViewById(R.id.tv_open_blue);

        tvGoSetting = (TextView) findViewById(R.id.tvGoSetting);
        ivGoSetting = (ImageView) findViewById(R.id.ivGoSetting);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        llGoSetting = (LinearLayout) findViewById(R.id.llGoSetting);
        llOpenBlue = (LinearLayout) findViewById(R.id.ll_open_blue);

        // Runs after the views are found, because it writes into tvBluePermissionState and
        // imgBlue.
        checkAndroid12Blue();

        llOpenBlue.setOnClickListener(v -> {
            openDeviceBlue();
        });

        llGoSetting.setOnClickListener(v -> {
            requestBluePermission();
        });

        // The cancel callback fires before dismiss, so the listener still sees the dialog as
        // showing.
        ivClose.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBtnCancelClick();
            }
            dismiss();
        });
    }


    /**
     * On Android 12 (API 31, S) and above, the first row's text and icon switch to the
     * nearby-devices permission; on older versions the layout's default text and icon stay.
     */
    private void checkAndroid12Blue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            tvBluePermissionState.setText(context.getString(R.string.ty_activator_allow_nearby_devices_permission));
            imgBlue.setImageResource(R.drawable.ty_activator_near_device_permission);
        }
    }

    private void requestBluePermission() {
        AutoScanUIUtil.getInstance().openSetting(fragment.getActivity());
    }

    /**
     * Does nothing on devices where PermissionUtil reports no Bluetooth LE support, so the row tap
     * has no effect there.
     */
    private void openDeviceBlue() {
        if (PermissionUtil.isBleSupported(fragment.getContext())) {
            BLEUtil.checkBLEEnabled(fragment.getActivity(), REQUEST_OPEN_BLE);
        }
    }

    /**
     * Reads the current state code from PermissionAndReciverUtil and hands it to updateView, which
     * turns it into row appearance.
     */
    public void updateBlueState() {
        int state = PermissionAndReciverUtil.getBleState(fragment.getActivity());
        updateView(fragment.getContext(), state);
    }

    /**
     * A null context, for example from a detached fragment, skips the whole update. A code other
     * than 0 to 3 matches no case and leaves the views as they were.
     */
    public void updateView(Context context, int state) {
        if (context == null) {
            return;
        }
        String szGoPermission = context.getString(R.string.ty_geofence_privacy_set);
        String szLimit = context.getString(R.string.ty_activator_bleLimit_open);
        String szGoOpen = context.getString(R.string.ty_activator_go_open);
        String szOpened = context.getString(R.string.ty_activator_opened);
        switch (state) {
            // Settings row is active with the go-to-settings text and arrow. The Bluetooth row is
            // hidden, so the user can only act on the permission.
            case 0:
                tvGoSetting.setText(szGoPermission);
                tvGoSetting.setTextColor(context.getResources().getColor(R.color.ty_theme_color_m4));
                ivGoSetting.setImageResource(R.drawable.ty_activator_blelimit_arrow);
                llGoSetting.setClickable(true);
                llOpenBlue.setVisibility(View.GONE);
                break;
            // Settings row is active as in case 0. The Bluetooth row is shown as already on and is
            // not clickable.
            case 1:
                tvGoSetting.setText(szGoPermission);
                tvGoSetting.setTextColor(context.getResources().getColor(R.color.ty_theme_color_m4));
                ivGoSetting.setImageResource(R.drawable.ty_activator_blelimit_arrow);
                llGoSetting.setClickable(true);

                tvOpenBlue.setText(szOpened);
                tvOpenBlue.setTextColor(context.getResources().getColor(R.color.ty_theme_color_b4_n3));
                imgOpenBlue.setImageResource(R.drawable.ty_activator_bleenable);
                llOpenBlue.setClickable(false);
                llOpenBlue.setVisibility(View.VISIBLE);
                break;
            // Both rows are shown as done, with the enabled icon, and neither is clickable.
            case 2:
                tvGoSetting.setText(szLimit);
                tvGoSetting.setTextColor(context.getResources().getColor(R.color.ty_theme_color_b4_n3));
                ivGoSetting.setImageResource(R.drawable.ty_activator_bleenable);
                llGoSetting.setClickable(false);

                tvOpenBlue.setText(szOpened);
                tvOpenBlue.setTextColor(context.getResources().getColor(R.color.ty_theme_color_b4_n3));
                imgOpenBlue.setImageResource(R.drawable.ty_activator_bleenable);
                llOpenBlue.setClickable(false);

                llOpenBlue.setVisibility(View.VISIBLE);
                break;
            // Settings row is shown as done. The Bluetooth row is active with the go-open text and
            // arrow, so a tap reaches openDeviceBlue.
            case 3:
                tvGoSetting.setText(szLimit);
                tvGoSetting.setTextColor(context.getResources().getColor(R.color.ty_theme_color_b4_n3));
                ivGoSetting.setImageResource(R.drawable.ty_activator_bleenable);
                llGoSetting.setClickable(false);

                tvOpenBlue.setText(szGoOpen);
                tvOpenBlue.setTextColor(context.getResources().getColor(R.color.ty_theme_color_m4));
                imgOpenBlue.setImageResource(R.drawable.ty_activator_blelimit_arrow);
                llOpenBlue.setClickable(true);

                llOpenBlue.setVisibility(View.VISIBLE);
                break;


        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
    }
}
