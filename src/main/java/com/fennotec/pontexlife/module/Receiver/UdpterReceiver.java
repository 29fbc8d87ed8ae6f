/*
 * On a broadcast whose "udpte" extra is true, fetches the owner's step count from
 * SelectStepService on a background thread. It then merges the count into the local SpLiteDb store
 * on the main thread and starts NewStepService. The database handle and context sit in fields that
 * every onReceive overwrites, and the task reads them only when it finishes, so a later broadcast
 * can replace them first.
 */
package com.fennotec.pontexlife.module.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.fennotec.androidsdk.db.UserStepData;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.androidsdk.db.impl.StepImpl;
import com.fennotec.pontexlife.model.sports.ReturnSelectBean;
import com.fennotec.pontexlife.module.service.sports.NewStepService;
import com.fennotec.pontexlife.module.service.sports.SelectStepService;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.Utils;

public class UdpterReceiver extends BroadcastReceiver {
    private StepImpl user  ;
    private boolean isUdpte = false ;
    private  Context context ;
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as false; the fields below are still replaced even when no fetch
        // follows.
        isUdpte = intent.getBooleanExtra("udpte",false);
        LogUtils.i("接受广播成功","UdpterReceiver");
        user = new SpLiteDb(context);
        this.context = context;
        if (isUdpte){
            SelectStuep(NDSharedPref.getOwnerid());
        }
    }
    private void SelectStuep(final String  id){
        new AsyncTask<Void, Void, ReturnSelectBean>() {
            @Override
            protected ReturnSelectBean doInBackground(Void... voids) {
                return SelectStepService.getStep(id);
            }

            @Override
            protected void onPostExecute(ReturnSelectBean returndata) {
                super.onPostExecute(returndata);
                // Logging only; a null result throws here and the exception is swallowed.
                try{
                    LogUtils.i("广播更新的后台步数",returndata.toString());
                }catch (Exception e){

                }
                if(returndata!=null&&returndata.getData()!=null && returndata.getData().getStepNum()!=null){
                    int step = Integer.parseInt(returndata.getData().getStepNum());
                    try{
                        UserStepData userStepData = user.QueryStep(id);
                        if (userStepData!=null){
                            // Only a higher server count is written: server 5000 over a stored
                            // 3200 rewrites that row with today's date and 5000, while server 3000
                            // leaves it untouched.
                            if (step> Integer.parseInt(userStepData.getStep())){
                                UserStepData data = new UserStepData();
                                data.setId(userStepData.getId());
                                data.setToday(Utils.getTodayDate());
                                data.setStep(String.valueOf(step));
                                data.setUserid(id);
                                user.UdpteStep(data);
                            }
                        }else {
                            // With no stored row, a new one is inserted with the server count; no
                            // id is set here.
                            UserStepData data = new UserStepData();
                            data.setToday(Utils.getTodayDate());
                            data.setStep(String.valueOf(step));
                            data.setUserid(id);
                            user.InsertStep(data);
                        }
                        // Started after any merge that did not throw, even when nothing was
                        // written; a non-numeric stored step throws above and skips this start.
                        Intent baseintent = new Intent(context, NewStepService.class);
                        context.startService(baseintent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }.execute();
    }

}
