// Stand-in for the Baidu face liveness SDK's FaceStatusEnum (outcome of a detection).
package com.baidu.idl.face.platform;

public enum FaceStatusEnum { OK, Error_DetectTimeout, Error_LivenessTimeout, Error_Timeout }
