package com.velsatro.driver.delivery;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class DeliverWaybillListTest extends AppTestBase {

    @Test
    public void taskWaybillsShowWithTheirMerchants() {
        signIn("13800000001");
        DeliveryTaskInfo task = new Gson().fromJson("{\"taskbillNo\":\"T202406010001\",\"taskStatus\":\"1\",\"distributeType\":10,"
                + "\"batchName\":\"早班\",\"deliveryTime\":1717200000}", DeliveryTaskInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverWaybillListActivity.class)
                .putExtra(DeliverWaybillListActivity.EXTRA_TASK_INFO, task);
        Activity a = Robolectric.buildActivity(DeliverWaybillListActivity.class, intent).setup().get();
        // the delivering tab lists the task's waybills still on the way (another test may have handed one over)
        waitFor(() -> texts(a).contains("501 # 鲜果便利店") || texts(a).contains("502 # 好邻居超市"));
        System.out.println("waybills: " + texts(a));
        assertTrue(texts(a).contains("配送中(2)") || texts(a).contains("配送中(1)"));
    }
}
