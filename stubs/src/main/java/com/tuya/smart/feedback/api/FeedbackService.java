// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.feedback.api;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.api.service.MicroService;

/** The feedback module's service (this app has no feedback module and registers none). */
public abstract class FeedbackService extends MicroService {
    /** Answers the count of unread feedback replies as the response's result. */
    public abstract void feedbackUnRead(Business.ResultListener<Boolean> listener);
}
