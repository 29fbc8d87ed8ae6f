/*
 * Shows a device's more menu. The title is the device name from the intent, and the rows come from
 * PanelMoreRepositoryImpl, drawn by one delegate that binds PanelMoreItemBean rows. A tap acts on
 * the row's key: share opens the share-way dialog with text naming the device, create group goes
 * through the group router, and remove deletes the device, sets RESULT_OK and closes the page.
 * Errors from the menu load and from the removal are shown as toasts.
 */
package com.tuya.smart.panel.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.group_ui_api.GroupState;
import com.tuya.smart.group.utils.RouterUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.R;
import com.tuya.smart.panel.usecase.panelmore.bean.PanelMoreItemBean;
import com.tuya.smart.panel.usecase.panelmore.data.PanelMoreRepositoryImpl;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sharemanager.ui.ShareToolHelper;
import com.tuya.smart.sharemanager.ui.ShareUIManager;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.manager.RecyclerViewManager;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.Collections;
import java.util.List;

/** A device panel's "more" menu: share the device, make a group with it, remove it. */
public class PanelMoreActivity extends BaseActivity {
    public static final String EXTRA_DEV_ID = "devId";
    public static final String EXTRA_DEV_NAME = "devName";

    private String devId;
    private String devName;

    /**
     * Both extras are read back in onCreate, where a missing one comes back as null.
     */
    public static void start(Activity activity, String devId, String devName) {
        activity.startActivity(new Intent(activity, PanelMoreActivity.class).putExtra(EXTRA_DEV_ID, devId)
                .putExtra(EXTRA_DEV_NAME, devName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_activity_more);
        devId = getIntent().getStringExtra(EXTRA_DEV_ID);
        devName = getIntent().getStringExtra(EXTRA_DEV_NAME);
        ((TextView) findViewById(R.id.tv_panel_more_title)).setText(devName);
        RecyclerView list = findViewById(R.id.rv_panel_more);
        RecyclerViewManager manager = new RecyclerViewManager();
        manager.init(list, Collections.singletonList(new ItemDelegate()), null);
        // Passes a null panel position and an OTA status of 0; the rows fill the list in the order
        // the repository returns them.
        new PanelMoreRepositoryImpl().getMenuList(this, devId, devName, null, 0, new ITuyaResultCallback<List<IUIItemBean>>() {
            @Override
            public void onSuccess(List<IUIItemBean> result) {
                manager.updateDataNotify(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A failed load leaves the list empty and shows the message.
                Toast.makeText(PanelMoreActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onItem(PanelMoreItemBean item) {
        switch (item.getKey()) {
            case PanelMoreItemBean.SHARE_DEVICE:
                // Set up on every share tap, before the dialog that uses it.
                ShareToolHelper.INSTANCE.initTencentShareComponent();
                // The chosen share type opens that platform with the formatted text naming the
                // device.
                ShareUIManager.INSTANCE.getShareWayChooseDialog(this, type -> ShareToolHelper.INSTANCE.launchSharePlatform(
                        this, type, getString(R.string.panel_share_device_text, devName)));
                break;
            case PanelMoreItemBean.CREATE_GROUP:
                onCreateGroup();
                break;
            case PanelMoreItemBean.REMOVE_DEVICE:
                TuyaHomeSdk.newDeviceInstance(devId).removeDevice(new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        Toast.makeText(PanelMoreActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        // The result is set before finish, so it is the one delivered with the
                        // closing page.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
            // Rows with any other key do nothing.
            default:
        }
    }

    /** Making a group is the group module's page, for a device that can join one. */
    private void onCreateGroup() {
        // Any state other than GroupState.SUPPORT shows the toast.
        if (RouterUtils.jumpCreateGroup(this, devId) != GroupState.SUPPORT) {
            Toast.makeText(this, R.string.panel_group_not_support, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws only PanelMoreItemBean rows. The view holder is an empty anonymous subclass because
     * RecyclerView.ViewHolder is abstract.
     */
    private final class ItemDelegate extends BaseUIDelegate<PanelMoreItemBean, RecyclerView.ViewHolder> {
        ItemDelegate() {
            super(PanelMoreActivity.this);
        }

        @Override
        public boolean isUIItemBeanYouT(IUIItemBean t) {
            return t instanceof PanelMoreItemBean;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.panel_item_more, parent, false)) {
            };
        }

        @Override
        public void updateViewHolder(RecyclerView.ViewHolder vh, PanelMoreItemBean bean) {
            ((TextView) vh.itemView.findViewById(R.id.tv_panel_more_item)).setText(bean.getTitle());
            // The listener holds this bean, so when a row is recycled it acts for its new item.
            vh.itemView.setOnClickListener(v -> onItem(bean));
        }
    }
}
