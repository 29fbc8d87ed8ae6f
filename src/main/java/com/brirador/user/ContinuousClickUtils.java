/*
 * Runs an action once a fixed sequence of views has been clicked in order, each correct click
 * coming within one second of the previous correct one. click() keeps the current attempt in
 * clickTemp and checks only its newest entry, by view id, against the view at the same position in
 * clickQueue. A timeout, an overlong attempt or a wrong view resets the attempt.
 */
package com.brirador.user;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续点击工具
 */
public class ContinuousClickUtils {

    // 连续点击过程中，每次点击最长间隔
    private final long CLICK_INTERVAL = 1000;

    // 需要点击的顺序
    private View[] clickQueue;

    // 实际点击的布局
    private List<View> clickTemp = new ArrayList<>();

    // 上次点击的时间
    private long time;

    // 点击最终满足条件执行
    private Runnable action;

    public ContinuousClickUtils(View[] clickQueue, Runnable action) {
        this.clickQueue = clickQueue;
        this.action = action;
    }

    /**
     * 为参数中的每个view添加自己的点击事件
     */
    public void setDefaultListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        };
        for (View view : clickQueue) {
            view.setOnClickListener(onClickListener);
        }
    }

    public synchronized void click(View view) {
        if (clickQueue == null) return;

        long timeTemp = System.currentTimeMillis();
        // time starts at 0 and changes only on correct clicks, so the first click always starts a
        // fresh attempt.
        if (timeTemp - time > CLICK_INTERVAL) {
            // 间隔超过默认时间，清空上次点击记录
            clickTemp.clear();
        }
        // 将这次点击的控件存入到连续点击的临时控件中
        clickTemp.add(view);
        int currentSize = clickTemp.size();
        int needSize = clickQueue.length;
        // After the action has run, the list is still full, so the next click within the interval
        // overflows it and only clears it.
        if (currentSize > needSize) {
            //如果当前的连续点击次数超过序列长度则清空队列
            clickTemp.clear();
            return;
        }
        //判断当前所点击的控件是否与该点击控件队列一致
        if (clickTemp.get(currentSize - 1).getId() == clickQueue[currentSize - 1].getId()) {
            //如果是一致的则，记录这次正确的点击时间
            time = timeTemp;
            if (currentSize == needSize) {
                //如果这次点击以后队列中的控件与当前正确的连点控件数目一致，则达到符合标准
                if (action != null) {
                    action.run();
                }
            }
        } else {
            //这次点击的控件与需要点击的控件不一致，则将这次点击以前的点击记录清空。
            clickTemp.clear();
            //判断防止本次别人第一次点击就符合据点情况
            if (view.getId() == clickQueue[0].getId()) {
                clickTemp.add(view);
            }
        }

    }

}
