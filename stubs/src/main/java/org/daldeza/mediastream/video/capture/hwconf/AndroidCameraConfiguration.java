package org.daldeza.mediastream.video.capture.hwconf;

/**
 * Stand-in for the media library's camera list (device): a back camera (0) and a front one (1).
 */
public final class AndroidCameraConfiguration {
    private AndroidCameraConfiguration() {
    }

    public static AndroidCamera[] retrieveCameras() {
        return new AndroidCamera[]{new AndroidCamera(0, false), new AndroidCamera(1, true)};
    }

    /** One camera: its id and whether it faces the user. */
    public static class AndroidCamera {
        public final int id;
        public final boolean frontFacing;

        public AndroidCamera(int id, boolean frontFacing) {
            this.id = id;
            this.frontFacing = frontFacing;
        }
    }
}
