/*
 * Lets the user trade points for money. initView titles the screen, reveals the record link and
 * calls point, which loads the balance and exchange options in the background. It then stores the
 * balance in potions, shows it, and installs a new InExChangeAdpter on the grid with this activity
 * as its click listener. Tapping a selectable cell calls OnClick, which records that cell's point
 * cost in exchangepotions, updates the remaining-points text and highlights the cell. The exchange
 * button submits exchangepotions through exchange, and a valid reply shows its message and reloads
 * through point.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.paymodel.ReturnInterChangeBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.integral.IntegralService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

public class IntegralExchangeAty extends NewBaseAty implements onBaseOnclickLister {
    // Views are bound by IntegralExchangeAty_ViewBinding
    LinearLayout btnLeft;
    TextView textRight;
    TextView tvTitle;
    TextView score;
    NotScrollGridView gridChange;
    TextView immediatelyChange;
    TextView changeInstructions;
    /**
     * adpter is null until the first valid load, which onViewClicked checks before exchanging.
     */
    InExChangeAdpter adpter;
    /**
     * potions holds the balance from the last load; exchangepotions holds the cost of the chosen
     * option, and 0 means nothing is chosen.
     */
    int potions, exchangepotions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_integraexchange);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("积分兑换");
        textRight.setText("兑换记录");
        textRight.setVisibility(View.VISIBLE);

        point();
    }

    private void point() {
        new AsyncTask<Void, Void, ReturnInterChangeBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnInterChangeBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, IntegralExchangeAty.this)) {
                    // getPoints must be a decimal integer string, or parseInt throws
                    // NumberFormatException. The balance is parsed for the remaining-points
                    // arithmetic but displayed as the raw string.
                    potions = Integer.parseInt(bean.getData().getPoints());
                    score.setText(bean.getData().getPoints());
                    adpter = new InExChangeAdpter(bean.getData().getList());
                    // Each reload clears the selection: the new adapter starts at selectposition
                    // -1 and exchangepotions returns to 0, so the button does nothing until a cell
                    // is picked again.
                    exchangepotions = 0;
                    adpter.setItemClickListener(IntegralExchangeAty.this);
                    gridChange.setAdapter(adpter);
                }
            }

            @Override
            protected ReturnInterChangeBean doInBackground(Void... voids) {
                return IntegralService.pointsForMoney();
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void exchange(final String point) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean,IntegralExchangeAty.this)){
                    NDToast.showToast(bean.getRetMsg());
                    // Reloading after a successful exchange refreshes the balance and resets the
                    // selection; after a failed one, the previous selection and instruction text
                    // remain.
                    point();
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return IntegralService.exchange(point);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Handles the three bound ids. Back closes the screen, the right-hand text opens ForRecordAty,
     * and the exchange button fires only once data has loaded and a cell is chosen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                startActivity(new Intent(IntegralExchangeAty.this, ForRecordAty.class));
                break;
            case R.id.immediately_change:
                if (adpter != null && exchangepotions != 0) {
                    exchange(String.valueOf(exchangepotions));
                }
                break;
        }
    }

    @Override
    public void OnClick(View clickView, int position) {
        // Example: a balance of 100 and a cell costing 30 set exchangepotions to 30 and show
        // "当前扣除30积分,剩余70积分".
        int moeny = adpter.getMoeny(position);
        exchangepotions = moeny;
        changeInstructions.setText("当前扣除" + moeny + "积分," + "剩余" + (potions - moeny) + "积分");
        // The whole grid is redrawn so the previous cell loses its highlight and the new one gains
        // it.
        adpter.setSelectposition(position);
        adpter.notifyDataSetChanged();
    }

    public class InExChangeAdpter extends BaseAdapter {
        onBaseOnclickLister itemClickListener;
        /**
         * -1 matches no position, so no cell is highlighted until setSelectposition is called.
         */
        private int selectposition = -1;
        List<ReturnInterChangeBean.DataBean.ListBean> mdata;
        /**
         * Captured from the parent in getView so colours can be resolved; it is null until the
         * first cell is drawn.
         */
        private Context context;

        public InExChangeAdpter(List<ReturnInterChangeBean.DataBean.ListBean> mdata) {
            this.mdata = mdata;
        }

        @Override
        public int getCount() {
            return mdata.size();
        }

        @Override
        public Object getItem(int position) {
            return mdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            context = viewGroup.getContext();
            ViewHolder viewHolder;
            // Recycled cells reuse the holder stored in the view's tag, so the ButterKnife lookup
            // happens only once per inflated view.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_paymentgrid, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.paymony.setText(mdata.get(position).getMoneys() + "元");
            viewHolder.discountsPaymony.setText(mdata.get(position).getPoint() + "积分");

            final String type = mdata.get(position).getType();
            if (TextUtils.equals(type,"y")) {
                viewHolder.itemPayment.setBackgroundResource(R.drawable.base_stroke);
            } else {
                viewHolder.itemPayment.setBackgroundResource(R.drawable.base_10_f0f6fc);
            }

            // Selection overrides the type-based background chosen above and turns both labels
            // white. Unselected cells get the type-based background again and base_colors text,
            // which resets colours left on a recycled view.
            if (selectposition == position) {
                viewHolder.itemPayment.setBackgroundResource(R.drawable.base_10_blue);
                viewHolder.discountsPaymony.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.paymony.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.itemPayment.setBackgroundResource(TextUtils.equals(type,"y") ? R.drawable.base_stroke : R.drawable.base_10_f0f6fc);
                viewHolder.discountsPaymony.setTextColor(context.getResources().getColor(R.color.base_colors));
                viewHolder.paymony.setTextColor(context.getResources().getColor(R.color.base_colors));
            }

            // Only items of type "y" can be selected
            viewHolder.itemPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.equals(type,"y")){
                        return;
                    }
                    if (itemClickListener != null) {
                        itemClickListener.OnClick(v, position);
                    }
                }
            });
            return view;
        }

        public void setSelectposition(int selectposition) {
            this.selectposition = selectposition;
        }

        /**
         * Returns the option's point cost, not its money, under the same integer-string rule as
         * the balance.
         */
        public int getMoeny(int position) {
            return Integer.parseInt(mdata.get(position).getPoint());
        }

        class ViewHolder {
            TextView paymony;
            TextView discountsPaymony;
            LinearLayout itemPayment;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Without a listener, clicks on selectable cells are ignored.
         */
        public void setItemClickListener(onBaseOnclickLister itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }
}
