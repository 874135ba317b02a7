package com.velsatro.driver.device;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.common.virtual.VirtualBlackService;
import com.velsatro.driver.plugin.deliver.dao.VirtualDao;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 67: the fake-location blacklist from the stand-in, an installed blacklisted app caught; the APK check answers "not genuine". */
public class IntegrityTest extends AppTestBase {

    @Test
    public void blacklistedAppIsCaughtAndPiracyShown() {
        signIn("13800000001");
        Robolectric.buildService(VirtualBlackService.class).create().startCommand(0, 1);
        waitFor(() -> VirtualDao.getAllItems() != null && VirtualDao.getAllItems().size() == 2);

        PackageInfo fake = new PackageInfo();
        fake.packageName = "com.example.fakegps";
        fake.applicationInfo = new ApplicationInfo();
        fake.applicationInfo.packageName = fake.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(fake);

        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shown().stream().anyMatch(t -> t.contains("虚拟定位助手")));
        List<String> texts = shown();
        System.out.println("dialogs: " + texts);
        assertTrue(texts.stream().anyMatch(t -> t.contains("您已被记录") && t.contains("1次")));
        assertTrue(texts.contains("检测到您使用盗版软件"));
    }

    private static List<String> shown() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.addAll(texts(d.getWindow().getDecorView()));
        }
        return out;
    }
}
