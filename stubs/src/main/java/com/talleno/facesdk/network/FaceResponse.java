package com.talleno.facesdk.network;

/**
 * Stand-in for the face SDK's upload answer (face cloud client): the stored photo's URL, the
 * status ("1" once the face is complete) and whether it is.
 */
public class FaceResponse {
    public String picUrl;
    public String status;
    public boolean hasComplete;

    @Override
    public String toString() {
        return "FaceResponse{picUrl=" + picUrl + ", status=" + status + ", hasComplete=" + hasComplete + '}';
    }
}
