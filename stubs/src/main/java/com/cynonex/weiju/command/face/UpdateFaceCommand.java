package com.cynonex.weiju.command.face;

import android.content.Context;

import com.cynonex.weiju.WeijuCloud;
import com.cynonex.weiju.base.BaseCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.face.FaceInfo;

import java.util.List;

/**
 * Stand-in for the Weiju SDK's face enrolment (cloud client): stores a residence's face photos.
 */
public class UpdateFaceCommand extends BaseCommand {
    private final String residentialId;
    private final List<String> images;
    private final String remark;
    private InfoCallback<FaceInfo> callback;

    public UpdateFaceCommand(Context context, String residentialId, List<String> images, String remark) {
        super(context);
        this.residentialId = residentialId;
        this.images = images;
        this.remark = remark;
    }

    public void setCallback(InfoCallback<FaceInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        if (callback == null) {
            return;
        }
        if (images == null || images.isEmpty() || WeijuCloud.face(residentialId) == null) {
            callback.onFailure(new CommandError(400, images == null || images.isEmpty() ? "no photo" : "no face enrolled"));
            return;
        }
        callback.onSuccess(WeijuCloud.saveFace(residentialId, images, remark));
    }
}
