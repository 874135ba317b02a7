/*
 * Robolectric tests of the open-platform pickup and drop lists, each opened from a node of the
 * task list's external row. A drop is signed by the row's button, which moves the order's stored
 * status. The same button then opens a receipt upload; once a photo is uploaded and handed in, the
 * list shows the drop as finished. The tests also check that a drop whose order has not been
 * picked up is refused with a dialog, that pickup rows show their time, and that an order's number
 * opens its goods lines. Order state is read directly from the backend's "externalOrders" records.
 */
package com.velsatro.driver.merchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.ExternalOrderOiListActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalReceiveListActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalSendListActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalWaybillDetailActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalWaybillImgUploadActivity;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// a tall screen, so that both orders' rows are laid out
@Config(qualifiers = "h1200dp")
public class OpenPlatformOrderTest extends ExternalListBase {

    /**
     * Reads an order's stored status as an int from the backend record that matches its order id.
     */
    private static int status(String orderId) {
        return backend.find("externalOrders", "omcOrderId", orderId).get("orderStatus").getAsInt();
    }

    /**
     * Kept as a controller so a test can pause and resume the list to make it reload.
     */
    private ActivityController<ExternalSendListActivity> list;

    /** The 卸货 list of the task's open-platform (8) orders, as the task list's row opens it from its second node. */
    private RecyclerView openDropList() {
        // Opened on node 1, the drop node, and returned only once the 怀柔 row shows, so both
        // orders' rows are present.
        list = openFromTaskList(ExternalSendListActivity.class, 1, "怀柔收货站");
        return list.get().findViewById(R.id.rvExternalList);
    }

    /**
     * Returns the first laid-out row whose texts contain the given text, and fails the test when
     * none does, so a missing row fails with its text.
     */
    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The row's confirm button label reflects the stage its node is at.
     */
    private static String button(RecyclerView rows, String node) {
        return ((TextView) row(rows, node).findViewById(R.id.btn_item_external_waybill_confirm)).getText().toString();
    }

    @Test
    public void arrivingAtAPickedUpOrdersDropPointSignsItAndItsReceiptFinishesTheDrop() throws Exception {
        RecyclerView rows = openDropList();
        assertTrue(texts(rows).contains("订单:9101"));
        // 顺义收货站 belongs to order 9101, whose drop can be signed.
        assertEquals("已到达卸货点", button(rows, "顺义收货站"));

        row(rows, "顺义收货站").findViewById(R.id.btn_item_external_waybill_confirm).performClick();
        // The click stores status 320 on the order asynchronously; the label change is awaited
        // after that.
        waitFor(() -> status("9101") == 320);
        waitFor(() -> "单据上传".equals(button(rows, "顺义收货站")));
        row(rows, "顺义收货站").findViewById(R.id.btn_item_external_waybill_confirm).performClick();
        // The started intent is taken from the application, since the list does not start the
        // upload screen through itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity upload = Robolectric.buildActivity(ExternalWaybillImgUploadActivity.class, next).setup().get();
        assertTrue(texts(upload).contains("回单上传"));
        upload.findViewById(R.id.btnExternalWaybillUpload).performClick();
        // Handing in with no photo is refused with a toast.
        assertEquals("请先上传图片！", ShadowToast.getTextOfLatestToast());

        // a photo from the album, uploaded on the app's upload path, then handed in as the receipt
        File photo = new File(upload.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small JPEG to the cache so there is a real file to pick.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UploadPhotoGridView grid = upload.findViewById(R.id.gvExternalWaybillImgs);
        // Feeds the file to the grid as if the album had returned it.
        grid.onChoicePhoteComplete(new Intent().setData(Uri.fromFile(photo)));
        // A fid appears on the grid's first photo once its upload has finished, so handing in
        // after this carries the uploaded id.
        waitFor(() -> grid.getData().get(0).getFid() != null);
        upload.findViewById(R.id.btnExternalWaybillUpload).performClick();
        waitFor(upload::isFinishing);
        // Handing in the receipt moves the order from 320 to 345.
        assertEquals(345, status("9101"));
        String object = backend.find("uploads", "fid", grid.getData().get(0).getFid()).get("object").getAsString();
        // The order stores the receipt as the backend's URL plus "oss/" and the upload's object
        // key.
        assertEquals(backend.url() + "oss/" + object,
                backend.find("externalOrders", "omcOrderId", "9101").getAsJsonArray("imgList").get(0).getAsString());

        // back on the list: the drop is done; the order detail shows its goods and the receipt
        list.pause().resume();
        waitFor(() -> "卸货已完成".equals(button(rows, "顺义收货站")));

        row(rows, "顺义收货站").findViewById(R.id.cl_item_external_waybill_layout).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExternalWaybillDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ExternalWaybillDetailActivity.class, next).setup().get();
        RecyclerView goods = detail.findViewById(R.id.rvExternalWaybillDetail);
        // The goods list shows the line's name with both its piece and weight amounts.
        waitFor(() -> texts(goods).contains("富士苹果") && texts(goods).contains("10件") && texts(goods).contains("30斤"));
        // Exactly one receipt image is listed, the one handed in above.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_external_waybill_detail_imgs)).getAdapter().getItemCount());
    }

    @Test
    public void theDropPointOfAnOrderNotYetPickedUpIsNotSigned() {
        RecyclerView rows = openDropList();
        row(rows, "怀柔收货站").findViewById(R.id.btn_item_external_waybill_confirm).performClick();
        // The dialog's message says delivery can start only after every task bill has been picked
        // up.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("所有任务单提货完成后才能进行送货操作"));
        // The refusal leaves order 9102 at status 0.
        assertEquals(0, status("9102"));
    }

    @Test
    public void thePickupListShowsEachPickupPointsTime() {
        // Node 0 opens the pickup list instead of the drop list.
        RecyclerView rows = openFromTaskList(ExternalReceiveListActivity.class, 0, "大兴供货仓").get().findViewById(R.id.rvExternalList);
        assertTrue(texts(row(rows, "大兴供货仓")).contains("07:00提货"));
    }

    @Test
    public void anOrdersNumberOpensItsGoodsLines() {
        RecyclerView rows = openDropList();
        // The tap goes to the order number view, not the row, which opens the goods lines instead
        // of the detail.
        row(rows, "订单:9102").findViewById(R.id.tv_item_external_waybill_no).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity lines = Robolectric.buildActivity(ExternalOrderOiListActivity.class, next).setup().get();
        RecyclerView goods = lines.findViewById(R.id.rvExternalWaybillDetail);
        waitFor(() -> texts(goods).contains("订单9102") && texts(goods).contains("大白菜") && texts(goods).contains("50斤"));
    }
}
