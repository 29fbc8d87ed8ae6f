package com.fennotec.pontexlife.module.intefce;

/** The result of an OSS upload: the file id and path, or the error text. */
public interface onOSSDataLister {
    void onOSSSuccess(int code, String fileId, String filePath);

    void onOSSFailure(int code, String message);
}
