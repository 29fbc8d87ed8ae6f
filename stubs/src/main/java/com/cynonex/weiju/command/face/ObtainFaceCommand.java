package com.cynonex.weiju.command.face;

import android.content.Context;

import com.cynonex.weiju.WeijuCloud;
import com.cynonex.weiju.base.BaseCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.face.FaceInfo;

/**
 * Stand-in for the Weiju SDK's face query (cloud client): the face enrolled for a residence.
 */
public class ObtainFaceCommand extends BaseCommand {
    private final String residentialId;
    private InfoCallback<FaceInfo> callback;

    public ObtainFaceCommand(Context context, String residentialId) {
        super(context);
        this.residentialId = residentialId;
    }

    public void setCallback(InfoCallback<FaceInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        if (callback == null) {
            return;
        }
        FaceInfo face = WeijuCloud.face(residentialId);
        if (face != null) {
            callback.onSuccess(face);
        } else {
            callback.onFailure(new CommandError(404, "no face enrolled"));
        }
    }
}
