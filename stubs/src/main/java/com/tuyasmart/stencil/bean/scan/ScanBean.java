// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the pairing pages call.
package com.tuyasmart.stencil.bean.scan;

/** The cloud's reading of a scanned code: the action it asks for and that action's data. */
public class ScanBean {
    private String actionName;
    private Object actionData;

    public String getActionName() {
        return actionName;
    }

    public Object getActionData() {
        return actionData;
    }
}
