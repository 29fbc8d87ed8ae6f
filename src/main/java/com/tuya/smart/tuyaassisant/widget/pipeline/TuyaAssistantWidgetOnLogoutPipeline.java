/*
 * Refreshes the assistant home-screen widgets after logout. It queues the same update service as
 * the login task, so the widgets rebuild without a logged-in user and show no per-user phrases.
 */
package com.tuya.smart.tuyaassisant.widget.pipeline;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.pipelinemanager.core.task.AbsPipelineTask;
import com.tuya.smart.tuyaassisant.widget.service.TuyaAssistantUpdateWidgetService;

/**
 * Widget onLogout
 */
public class TuyaAssistantWidgetOnLogoutPipeline extends AbsPipelineTask {
    @Override
    public void run() {
        TuyaAssistantUpdateWidgetService.enqueueWork(MicroContext.getApplication());
    }

}
