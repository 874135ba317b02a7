package cn.telbevik.rtc.machine.verify;

/**
 * 机器验证 SDK 环境
 */
public enum EnvType {
    Dev, Stage, Production
}
