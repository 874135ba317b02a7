// Stand-in for the machine-verification (slider captcha) sign-in service: it keeps its set-up and verifies nothing, so the login calls go on with the captcha token they hold.
package cn.telbevik.rtc.machine.verify;

import android.app.Application;

/**
 * 机器验证 SDK（Kotlin object：Java 通过 INSTANCE 调用）
 */
public final class MachineVerifySdk {

    public static final MachineVerifySdk INSTANCE = new MachineVerifySdk();

    private Application application;
    private String appId, appKey, appSecret, deviceId, passportSdkVersion;
    private EnvType envType = EnvType.Production;

    private MachineVerifySdk() {
    }

    public void init(Application application, String appId, String appKey, String appSecret, String deviceId) {
        this.application = application;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.deviceId = deviceId;
    }

    public void setPassportSdkVersion(String passportSdkVersion) {
        this.passportSdkVersion = passportSdkVersion;
    }

    public void setEnvType(EnvType envType) {
        this.envType = envType;
    }
}
