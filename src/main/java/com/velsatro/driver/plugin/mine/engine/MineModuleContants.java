/*
 * Holds string codes that identify modules, and each value equals its constant's name.
 * MineModulEngine uses RCXX, WDWZ and SJQB.
 */
package com.velsatro.driver.plugin.mine.engine;

public class MineModuleContants {
    public static final String RCXX = "RCXX", WDWZ = "WDWZ", SJQB = "SJQB", PHB = "PHB", JFGZ = "JFGZ", XXZX = "XXZX", TSCL = "TSCL",
            WDHT = "WDHT", JRMC = "JRMC", XCDZ = "XCDZ", ZTBG = "ZTBG", SJJF = "SJJF", WDSR = "WDSR", YQEWM = "YQEWM", XJJY = "XJJY", WYFS = "WYFS",CZTB="CZTB",QYXI="QYXI",SJPM="SJPM",ZXKF="ZXKF";
}
