/*
 * Runs message service calls on AsyncTask background threads and handles the results on the main
 * thread. MessageNum fetches counts, stores four of them and their sum in NDSharedPref, and stores
 * two tab counts through MessageShardPref. The other two methods send a request and only pass the
 * response to SystemUtils.validateData2. Each call starts a separate task and returns at once, so
 * overlapping calls finish in no fixed order.
 */
package com.fennotec.pontexlife.utils;

import android.os.AsyncTask;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.message.RetuernMessageNum;
import com.fennotec.pontexlife.module.service.MessageNumService;
import com.fennotec.pontexlife.module.service.SelectbouncedService;

/**
 * desc : 消息服务类
 */

public class MessageUtils {

    /**
     * 获取消息数量.
     */
    public static void MessageNum(final String cloudUserId, final String depCode) {
        new AsyncTask<Void, Void, RetuernMessageNum>() {
            @Override
            protected RetuernMessageNum doInBackground(Void... params) {
                return MessageNumService.getMessageNum(cloudUserId, depCode);
            }

            @Override
            protected void onPostExecute(RetuernMessageNum result) {
                super.onPostExecute(result);
                // Nothing is saved unless validateData2 accepts the response and the rfvo block is
                // present.
                if (SystemUtils.validateData2(result)) {
                    if (result.getData() != null && result.getData().getRfvo() != null) {
                        // parseInt throws NumberFormatException for null or non-numeric counts.
                        try {
                        int actMsg = Integer.parseInt(result.getData().getRfvo().getActMsg());
                        int feeMsg = Integer.parseInt(result.getData().getRfvo().getFeeMsg());
                        int sysMsg = Integer.parseInt(result.getData().getRfvo().getSysMsg());
                        int orderMsg = Integer.parseInt(result.getData().getRfvo().getOrderMsg());
                        // The total sums act, fee, sys and order counts but not the community
                        // count. Counts 1, 2, 3 and 4 with community 5 store a total of 10.
                        NDSharedPref.saveMessageNum(
                                actMsg + feeMsg + sysMsg + orderMsg,
                                sysMsg,
                                orderMsg,
                                actMsg,
                                feeMsg,
                                Integer.parseInt(result.getData().getRfvo().getComunityMsg())
                        );
                        } catch (NumberFormatException e) {
                            // Counts that are missing or not numeric are not saved.
                        }
                        // 保存消息tab消息数量
                        MessageShardPref.saveTabMessageNum(
                                result.getData().getRfvo().getHalifeMsg(),
                                result.getData().getRfvo().getHxlifeMsg()
                        );
                    }
                }
            }
        }.execute();
    }

    /**
     * 一键已读
     */
    public static void allseeMessage(final String userid, final String commid, final String numbr) {
        // Sends the user, community and numbr values to MessageNumService.AllMessageSee. No
        // locally stored counts are changed.
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                super.onPostExecute(result);
                SystemUtils.validateData2(result);
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {

                return MessageNumService.AllMessageSee(userid, commid, numbr);
            }
        }.execute();
    }

    /**
     * 不在当前月
     */
    public static void notMonth() {
        // Sends the request from SelectbouncedService.notMonth. The response is used only for
        // validateData2.
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                super.onPostExecute(result);
                SystemUtils.validateData2(result);
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {

                return SelectbouncedService.notMonth();
            }
        }.execute();
    }

}
