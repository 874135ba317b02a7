/*
 * Works out where the React Native bundles live on external storage, first reconciling a staged
 * HotfixTemp directory with the live Hotfix directory. getBaseModulePath compares the stored
 * version code with 15174. On a match it promotes, merges or discards the staged platform, crm and
 * business bundles, depending on which config files exist and whether their platform values agree,
 * then returns the live platform bundle path. On a mismatch it clears both directories and stores
 * 15174. getBusinessModulePath only looks up a named file in the live directory, so it sees
 * whatever the last getBaseModulePath call left there.
 */
package com.velsatro.driver.react;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.utils.FileUtils;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.react.domain.HotfixVersionInfo;
import com.velsatro.driver.react.util.UpdateHelper;

import android.util.Log;

import java.io.File;

/**
 * 模块下载路径读取
 */
public class ModulePathUtil {

    /**
     * Returns the absolute path of Hotfix/platform.android.jsbundle after reconciling the
     * directories, or null when that file is absent, when the version code did not match, or when
     * anything threw. Each branch assigns basePath as its last step, so a caught exception always
     * yields null.
     */
    public static String getBaseModulePath(){

        String basePath = null;
        try {
            // Only the fixed value 15174 leads into the reconciling logic; any other stored value
            // takes the reset branch at the bottom.
            int versionCode = UpdateHelper.getVersionCode();

            //热更新业务基准包的版本
            String destFilePath = MainApp.getInstance().getExternalFilesDir(null) + "/Hotfix";
            // Live directory; the returned bundle path and every config comparison refer to files
            // inside it.
            File dstFile = new File(destFilePath);

            //保存platform配置文件的路径
            File platformDstFile = new File(dstFile.getAbsolutePath() + File.separator + "platform" + ".android.jsbundle.config.json");

            // Staging directory whose contents are promoted into, merged into, or discarded in
            // favour of the live directory.
            String destTempFilePath = MainApp.getInstance().getExternalFilesDir(null) + "/HotfixTemp";
            File tempFile = new File(destTempFilePath);
            //全量更新时，如果版本修改为15174,则处理本地热更新包
            if (15174 == versionCode) {
                if (tempFile.exists()){//文件夹存在的情况下
                    File tempPlatformConfigFile = new File(tempFile.getAbsolutePath() + File.separator + "platform" + ".android.jsbundle.config.json");
                    File tempCrmConfigFile = new File(tempFile.getAbsolutePath() + File.separator + "crm" + ".android.jsbundle.config.json");
                    File tempBusinessConfigFile = new File(tempFile.getAbsolutePath() + File.separator + "business" + ".android.jsbundle.config.json");
                    // All three staged configs present means a complete staged set, which may
                    // replace the live directory wholesale.
                    if (tempPlatformConfigFile.exists() && tempCrmConfigFile.exists() && tempBusinessConfigFile.exists() ){
                        //获取文件的配置
                        String platformStr = FileUtils.getFileContent(tempPlatformConfigFile);
                        String crmStr = FileUtils.getFileContent(tempCrmConfigFile);
                        String businessStr = FileUtils.getFileContent(tempBusinessConfigFile);

                        //转为bean
                        HotfixVersionInfo platformBean = JsonUtil.parseObject(platformStr, HotfixVersionInfo.class);
                        HotfixVersionInfo crmBean = JsonUtil.parseObject(crmStr, HotfixVersionInfo.class);
                        HotfixVersionInfo businessBean = JsonUtil.parseObject(businessStr, HotfixVersionInfo.class);
                        // The staged set is promoted only if all three configs parse and carry
                        // equal platform values; otherwise nothing is moved, the temp directory
                        // stays, and null is returned. A null platform value throws here and ends
                        // in the catch block.
                        if (null != platformBean && null != crmBean && null != businessBean &&
                                platformBean.getPlatform().equals(crmBean.getPlatform()) && platformBean.getPlatform().equals(businessBean.getPlatform())){
                            if (dstFile.exists()){
                                // The old live directory is removed first so the rename target is
                                // free.
                                FileUtils.deleteDir(dstFile);
                            }
                            // getExternalFilesDir("Hotfix") resolves to the same path as dstFile;
                            // renameTo's boolean is not checked, and the existence test below
                            // decides the result instead.
                            tempFile.renameTo(MainApp.getInstance().getExternalFilesDir("Hotfix"));
                            //缓存路径
                            File platformIndex = new File(dstFile.getAbsolutePath() + File.separator + "platform" + ".android.jsbundle");
                            if (platformIndex.exists()){
                                basePath = platformIndex.getAbsolutePath();
                            }
                        }
                    } else if (!tempPlatformConfigFile.exists() && platformDstFile.exists()){
                        //临时platform配置不存在且本地platform配置存在，copy其他文件到本地，覆盖写入
                        //获取文件的配置
                        String localPlatformStr = FileUtils.getFileContent(platformDstFile);
                        // Reached when the staged platform config is missing but a live one
                        // exists: each staged module is merged in only if its platform value
                        // equals the live platform's.
                        HotfixVersionInfo localPlatformBean = JsonUtil.parseObject(localPlatformStr, HotfixVersionInfo.class);
                        //检查crm
                        if (tempCrmConfigFile.exists()){
                            //获取crm信息
                            String tempCrmStr = FileUtils.getFileContent(tempCrmConfigFile);
                            HotfixVersionInfo tempCrmBean = JsonUtil.parseObject(tempCrmStr, HotfixVersionInfo.class);
                            // A crm module built for a different platform is skipped here and then
                            // lost when the temp directory is deleted below.
                            if (null != localPlatformBean && null != tempCrmBean && localPlatformBean.getPlatform().equals(tempCrmBean.getPlatform())){
                                File tempCrmBundle = new File(tempFile.getAbsolutePath() + File.separator
                                        + "crm" + ".android.jsbundle");
                                File localCrmBundle = new File(dstFile.getAbsolutePath() + File.separator
                                        + "crm" + ".android.jsbundle");
                                File localCrmConfig = new File(dstFile.getAbsolutePath() + File.separator
                                        + "crm" + ".android.jsbundle.config.json");
                                //拷贝
                                FileUtils.copyRnFile(tempCrmBundle, localCrmBundle);
                                // The config is copied after its bundle, so a live config always
                                // describes a bundle that was already written.
                                FileUtils.copyRnFile(tempCrmConfigFile, localCrmConfig);
                            }
                        }
                        //检查business
                        if (tempBusinessConfigFile.exists()){
                            //获取business信息
                            String tempBusinessStr = FileUtils.getFileContent(tempBusinessConfigFile);
                            HotfixVersionInfo tempBusinessBean = JsonUtil.parseObject(tempBusinessStr, HotfixVersionInfo.class);
                            // Same platform check as for crm, applied independently, so one module
                            // can be merged while the other is dropped.
                            if (null != localPlatformBean && null != tempBusinessBean && localPlatformBean.getPlatform().equals(tempBusinessBean.getPlatform())){
                                File tempBusinessBundle = new File(tempFile.getAbsolutePath() + File.separator
                                        + "business" + ".android.jsbundle");
                                File localBusinessBundle = new File(dstFile.getAbsolutePath() + File.separator
                                        + "business" + ".android.jsbundle");
                                File localBusinessConfig = new File(dstFile.getAbsolutePath() + File.separator
                                        + "business" + ".android.jsbundle.config.json");
                                //拷贝
                                FileUtils.copyRnFile(tempBusinessBundle, localBusinessBundle);
                                FileUtils.copyRnFile(tempBusinessConfigFile, localBusinessConfig);
                            }
                        }
                        //删除temp文件
                        if (tempFile.exists()){
                            // The staging directory is deleted whatever was merged, so each staged
                            // set is consulted at most once.
                            FileUtils.deleteDir(tempFile);
                        }
                        File platformIndex = new File(dstFile.getAbsolutePath() + File.separator + "platform" + ".android.jsbundle");
                        if (platformIndex.exists()){
                            basePath = platformIndex.getAbsolutePath();
                        }
                    } else if (!tempPlatformConfigFile.exists() && !dstFile.exists()){
                        //临时文件不存在，且本地RN热更包缓存文件不存在
                        //创建缓存目录
                        MainApp.getInstance().getExternalFilesDir("Hotfix");

                        //拷贝文件（拷贝基准包到本地）
                        FileUtils.copyAssetsToDst(MainApp.getInstance(), "platform.android.jsbundle",
                                dstFile.getAbsolutePath() + File.separator + "platform" + ".android.jsbundle");
                        // Reached when there is no staged platform config and no live directory:
                        // the live directory is created and seeded with the platform bundle and
                        // config from the APK assets before any staged modules are considered.
                        FileUtils.copyAssetsToDst(MainApp.getInstance(), "platform.android.jsbundle.config.json",
                                dstFile.getAbsolutePath() + File.separator + "platform" + ".android.jsbundle.config.json");

                        //检查是否存在crm和business文件，如果存在，则直接拷贝到本地RNFile，如果不存在，则去拷贝基准包到本地RNFile
                        File localCrmConfigFile = new File(dstFile.getAbsolutePath() + File.separator + "crm" + ".android.jsbundle.config.json");
                        File localBusinessConfigFile = new File(dstFile.getAbsolutePath() + File.separator + "business" + ".android.jsbundle.config.json");
                        //获取本地的平台版本
                        //获取文件的配置
                        String localPlatformStr = FileUtils.getFileContent(platformDstFile);
                        // platformDstFile now points at the config just copied from assets, so
                        // staged modules are checked against the baseline platform value.
                        HotfixVersionInfo localPlatformBean = JsonUtil.parseObject(localPlatformStr, HotfixVersionInfo.class);
                        //检查crm
                        if (tempCrmConfigFile.exists()){
                            //获取crm信息
                            String tempCrmStr = FileUtils.getFileContent(tempCrmConfigFile);
                            HotfixVersionInfo tempCrmBean = JsonUtil.parseObject(tempCrmStr, HotfixVersionInfo.class);
                            // If the staged crm config exists but its platform differs, neither
                            // the staged nor the asset crm files are copied.
                            if (null != localPlatformBean && null != tempCrmBean && localPlatformBean.getPlatform().equals(tempCrmBean.getPlatform())){
                                File tempCrmBundle = new File(tempFile.getAbsolutePath() + File.separator
                                        + "crm" + ".android.jsbundle");
                                File localCrmBundle = new File(dstFile.getAbsolutePath() + File.separator
                                        + "crm" + ".android.jsbundle");
                                File localCrmConfig = new File(dstFile.getAbsolutePath() + File.separator
                                        + "crm" + ".android.jsbundle.config.json");
                                //拷贝
                                FileUtils.copyRnFile(tempCrmBundle, localCrmBundle);
                                FileUtils.copyRnFile(tempCrmConfigFile, localCrmConfig);
                            }
                        } else {
                            // Without a staged crm config, the asset baseline is used unless a
                            // live crm config is already present.
                            if (!localCrmConfigFile.exists()){
                                //拷贝文件（拷贝基准包到本地）
                                FileUtils.copyAssetsToDst(MainApp.getInstance(), "crm.android.jsbundle",
                                        dstFile.getAbsolutePath() + File.separator + "crm" + ".android.jsbundle");
                                FileUtils.copyAssetsToDst(MainApp.getInstance(), "crm.android.jsbundle.config.json",
                                        dstFile.getAbsolutePath() + File.separator + "crm" + ".android.jsbundle.config.json");
                            }
                        }
                        //检查business
                        if (tempBusinessConfigFile.exists()){
                            //获取business信息
                            String tempBusinessStr = FileUtils.getFileContent(tempBusinessConfigFile);
                            HotfixVersionInfo tempBusinessBean = JsonUtil.parseObject(tempBusinessStr, HotfixVersionInfo.class);
                            if (null != localPlatformBean && null != tempBusinessBean && localPlatformBean.getPlatform().equals(tempBusinessBean.getPlatform())){
                                File tempBusinessBundle = new File(tempFile.getAbsolutePath() + File.separator
                                        + "business" + ".android.jsbundle");
                                File localBusinessBundle = new File(dstFile.getAbsolutePath() + File.separator
                                        + "business" + ".android.jsbundle");
                                File localBusinessConfig = new File(dstFile.getAbsolutePath() + File.separator
                                        + "business" + ".android.jsbundle.config.json");
                                //拷贝
                                FileUtils.copyRnFile(tempBusinessBundle, localBusinessBundle);
                                FileUtils.copyRnFile(tempBusinessConfigFile, localBusinessConfig);
                            }
                        } else {
                            // Business follows the same rule: asset baseline only when nothing is
                            // staged and no live config exists.
                            if (!localBusinessConfigFile.exists()){
                                //拷贝文件（拷贝基准包到本地）
                                FileUtils.copyAssetsToDst(MainApp.getInstance(), "business.android.jsbundle",
                                        dstFile.getAbsolutePath() + File.separator + "business" + ".android.jsbundle");
                                FileUtils.copyAssetsToDst(MainApp.getInstance(), "business.android.jsbundle.config.json",
                                        dstFile.getAbsolutePath() + File.separator + "business" + ".android.jsbundle.config.json");
                            }
                        }

                        //删除temp文件
                        if (tempFile.exists()){
                            // Staging is cleared once the live directory has been seeded and
                            // merged.
                            FileUtils.deleteDir(tempFile);
                        }
                        File platformIndex = new File(dstFile.getAbsolutePath() + File.separator + "platform" + ".android.jsbundle");
                        if (platformIndex.exists()){
                            basePath = platformIndex.getAbsolutePath();
                        }

                    } else {
                        //临时文件不完整，删除temp文件并使用本地文件
                        FileUtils.deleteDir(tempFile);
                        File platformIndex = new File(dstFile.getAbsolutePath() + File.separator + "platform" + ".android.jsbundle");
                        if (platformIndex.exists()){
                            basePath = platformIndex.getAbsolutePath();
                        }
                    }
                } else if (dstFile.exists()) {//如果temp文件不存在且本地文件存在，直接使用本地文件
                    //缓存路径
                    File platformIndex = new File(dstFile.getAbsolutePath() + File.separator + "platform" + ".android.jsbundle");
                    // No staging directory: the live bundle is returned as is, and with no live
                    // directory the result is null.
                    if (platformIndex.exists()){
                        basePath = platformIndex.getAbsolutePath();
                    }
                }
            } else {//全量更新时，如果版本不是15174，则删除热更新包，更新版本号为15174
                // Storing 15174 means the next call takes the branch above; this call clears both
                // directories and returns null.
                UpdateHelper.setVersionCode(15174);
                if (dstFile.exists()){
                    FileUtils.deleteDir(dstFile);
                }
                if (tempFile.exists()){
                    FileUtils.deleteDir(tempFile);
                }
            }
        } catch (Exception e){
            // Failures are logged rather than rethrown, so callers only ever see a null path.
            Log.e("ModulePathUtil", "getBaseModulePath failed", e);
        }

        return basePath;
    }

    /**
     * Returns Hotfix/moduleName as an absolute path when both the directory and that file exist,
     * otherwise null; moduleName is joined unchecked, so it may contain subdirectories.
     */
    public static String getBusinessModulePath(String moduleName){

        String destFilePath = MainApp.getInstance().getExternalFilesDir(null) + "/Hotfix";

        File dstFile = new File(destFilePath);

        if (dstFile.exists()){

            //检查文件是否存在
            File moduleFile = new File(dstFile.getAbsolutePath() + "/" + moduleName);
            if (moduleFile.exists()){
                return dstFile.getAbsolutePath() + "/" + moduleName;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

}
