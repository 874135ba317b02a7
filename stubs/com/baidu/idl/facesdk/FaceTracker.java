// Stand-in for the Baidu face SDK's FaceTracker (detection thresholds; no camera frames are tracked here).
package com.baidu.idl.facesdk;

public class FaceTracker {
    public void set_min_face_size(int size) {
    }

    public void set_isCheckQuality(boolean check) {
    }

    public void set_illum_thr(float threshold) {
    }

    public void set_eulur_angle_thr(int yaw, int pitch, int roll) {
    }

    public void set_isVerifyLive(boolean verify) {
    }
}
