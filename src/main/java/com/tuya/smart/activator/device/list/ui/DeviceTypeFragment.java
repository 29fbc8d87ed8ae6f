/*
 * onCreateView builds a three-column grid, with each cell's view type and width read from its
 * GrideData, then creates the presenter and asks for the default data. The presenter answers
 * through showCategoryLevel1, which builds one tab per top category, and showCategoryLevel2, which
 * replaces the grid's cells. A tab click asks for that category's sections by index. A device cell
 * click hands its bean to the presenter.
 */
package com.tuya.smart.activator.device.list.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.device.list.R;
import com.tuya.smart.activator.device.list.contract.presenter.DeviceTypePresenter;
import com.tuya.smart.activator.device.list.contract.view.IDeviceTypeView;
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.activator.ui.kit.bean.GrideData;

import java.util.ArrayList;
import java.util.List;

/** Manual adding by category: the top categories on the left, the chosen one's kinds of device in a grid. */
public class DeviceTypeFragment extends Fragment implements IDeviceTypeView {
    private DeviceTypePresenter presenter;
    private LinearLayout level1List;
    /**
     * The adapter and the span lookup both read this list; only showCategoryLevel2 replaces it,
     * then notifies the adapter.
     */
    private final List<GrideData> cells = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return cells.get(position).getViewType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 is a section title; any other value inflates the device cell layout.
            int layout = viewType == 0 ? R.layout.activator_item_category_title : R.layout.activator_item_category_device;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GrideData cell = cells.get(position);
            TextView name = holder.itemView.findViewById(R.id.tv_category_name);
            // Title cells only set their text and get no click listener.
            if (cell.getViewType() == 0) {
                name.setText(cell.getTitle());
                return;
            }
            CategoryLevelThirdBean bean = cell.getCategoryLevelThirdBean();
            name.setText(bean.getName());
            holder.itemView.setOnClickListener(v -> presenter.gotoConfigTipsView(bean, 1, bean.getProductId()));
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activator_fragment_device_type, container, false);
        level1List = view.findViewById(R.id.ll_category_level1);
        RecyclerView grid = view.findViewById(R.id.rv_category_level2);
        // A cell's span count out of 3 sets its width: 3 takes a whole row, 1 a third.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return cells.get(position).getSpanCount();
            }
        });
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(adapter);
        // The presenter is created after the tab container and grid exist, since its results are
        // shown in them.
        presenter = new DeviceTypePresenter(getActivity(), this);
        presenter.queryDefaultShowData();
        return view;
    }

    @Override
    public void showCategoryLevel1(List<String> names, List<String> codes, List<Integer> types) {
        // Old tabs are removed first so repeated calls do not stack them; only the first tab
        // starts out selected.
        level1List.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.activator_item_category_level1, level1List, false);
            tab.setText(names.get(i));
            tab.setSelected(i == 0);
            // This copy of i lets the lambda use it. The click selects just the tab at that index
            // and requests sections by the same index, so tab order must match the lists passed
            // in.
            int index = i;
            tab.setOnClickListener(v -> {
                for (int j = 0; j < level1List.getChildCount(); j++) level1List.getChildAt(j).setSelected(j == index);
                presenter.queryCategoryLevel2Data(index);
            });
            level1List.addView(tab);
        }
    }

    @Override
    public void showCategoryLevel2(List<GrideData> list) {
        // The grid is replaced wholesale, not merged, then redrawn with notifyDataSetChanged.
        cells.clear();
        cells.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showGuideSecond(TyGuideInfoBean bean) {
    }

    @Override
    public void getErrMsg(String errorCode, String errorMsg) {
        // Only the message text is shown, as a short toast.
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released here, mirroring its creation in onCreateView.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
