/*
 * Refreshes the assistant home-screen widgets after login. It queues the widget update service
 * with the application context, so the widgets show the signed-in state.
 */
package com.tuya.smart.tuyaassisant.widget.pipeline;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.pipelinemanager.core.task.AbsPipelineTask;
import com.tuya.smart.tuyaassisant.widget.service.TuyaAssistantUpdateWidgetService;

/**
 * Widget onLogin
 */
public class TuyaAssistantWidgetOnLoginPipeline extends AbsPipelineTask {

    @Override
    public void run() {
        TuyaAssistantUpdateWidgetService.enqueueWork(MicroContext.getApplication());
    }

}
