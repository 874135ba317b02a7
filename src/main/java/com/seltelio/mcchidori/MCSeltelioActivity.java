/*
 * Runs a demo screen that exercises the Seltelio library by hand. onCreate starts capturing logcat
 * into a file, then binds four text views and attaches a click handler to each. One handler builds
 * and sends a report with fixed values. One logs three hex conversions of 14, one shares the
 * captured log file, and one uploads it through SeltelioModel. The share and upload handlers ask
 * LogcatHelper for an instance with the same directory and file name that onCreate used.
 */
package com.seltelio.mcchidori;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltelio.base.SeltelioReport;
import com.seltelio.model.SeltelioModel;
import com.seltelio.utils.SeltelioShareUtils;
import com.seltelio.utils.SeltelioUtils;
import com.seltelio.utils.LogcatHelper;

public class MCSeltelioActivity extends AppCompatActivity {
    /**
     * Besides tagging log lines, this simple class name goes into the logcat filter in onCreate
     * and becomes the report's w_url.
     */
    private final String TAG = MCSeltelioActivity.class.getSimpleName();
    private TextView report;
    private TextView decimalToHex;
    private TextView chidroiShare;
    private TextView chidroiUploadLog;
    /**
     * These fields are never reassigned, so every LogcatHelper.getInstance call in this class
     * receives the same pair; the upload handler also passes logFileName on its own.
     */
    private String logDir = "SeltelioMcLog";
    private String logFileName = "SeltelioMc.log";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mc_seltelio);
        // In logcat's filter syntax this string keeps warnings and above from this class's tag and
        // silences every other tag (*:S); the Log.w calls in this class match that level.
        LogcatHelper.getInstance(this, logDir, logFileName).start(TAG + ":w *:S");
        Log.w(TAG, "onCreate =>onCreate");


        // setListener dereferences the view fields, so findViewById must fill them first or the
        // first setOnClickListener call throws a NullPointerException.
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG, "onResume =>onResume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "onPause =>onPause");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.w(TAG, "onStop =>onStop");
    }

    /**
     * This no-argument overload only assigns the four fields. Any id missing from
     * activity_mc_seltelio would leave its field null.
     */
    private void findViewById() {
        report = (TextView) findViewById(R.id.report);
        decimalToHex = (TextView) findViewById(R.id.decimalToHex);
        chidroiShare = (TextView) findViewById(R.id.chidroiShare);
        chidroiUploadLog = (TextView) findViewById(R.id.chidroiUploadLog);
    }

    private void init() {

        //获取vud
        String vud = SeltelioUtils.getVud2();
        Log.w(TAG, "vud:" + vud);
    }

    private void setListener() {
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String w_url = TAG;
                String ctm_key = "ctm_key";
                int ctm_succ = 0;
                int ctm_avgv1 = 0;
                int ctm_avgv2 = 0;
                int ctm_avgv3 = 0;
                int ctm_avgv4 = 0;
                int ctm_avgv5 = 0;
                String w_ext = "w_ext";
                String ctm_c1 = "ctm_c1";
                String ctm_c2 = "ctm_c2";
                String ctm_c3 = "ctm_c3";
                String ctm_c4 = "ctm_c4";
                String ctm_c5 = "ctm_c5";


                // This local named report shadows the report TextView field inside the handler, so
                // the calls below act on the built SeltelioReport.
                SeltelioReport report = new SeltelioReport.Report()
                        .setW_url(w_url)
                        .setCtm_key(ctm_key)
                        .setCtm_succ(ctm_succ)
                        .setCtm_avgv1(ctm_avgv1).setCtm_avgv2(ctm_avgv2).setCtm_avgv3(ctm_avgv3).setCtm_avgv4(ctm_avgv4).setCtm_avgv5(ctm_avgv5)
                        .setW_ext(w_ext)
                        .setCtm_c1(ctm_c1).setCtm_c2(ctm_c2).setCtm_c3(ctm_c3)
                        .setCtm_c4(ctm_c4)
                        .setCtm_c5(ctm_c5)
                        .build();

                // The same built report is sent twice, first through log and then through custom,
                // each with its own fixed string.
                report.log("testh5op-nuiop2");
                report.custom("comtest1-26pm9l");
            }
        });

        decimalToHex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same input, 14, goes through three different conversion helpers so their
                // outputs can be compared in one log line.
                String content = SeltelioUtils.decimalToHex(14);
                String content2 = SeltelioUtils.intToHex(14);
                String content3 = SeltelioUtils.intToHex2(14);

                Log.w(TAG, "vud:" + "content:" + content + "\n content2:" + content2 + "\n content3:" + content3);
            }
        });

        chidroiShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper is fetched again on each click instead of being kept in a field.
                LogcatHelper helper = LogcatHelper.getInstance(MCSeltelioActivity.this, logDir, logFileName);
                String filePath = helper.getFilePath();
                Log.w(TAG, "Logfile -> filePath:" + filePath);
                SeltelioShareUtils.shareFile(MCSeltelioActivity.this, filePath);
            }
        });

        chidroiUploadLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogcatHelper helper = LogcatHelper.getInstance(MCSeltelioActivity.this, logDir, logFileName);
                String filePath = helper.getFilePath();
                String fileDir = helper.getFileDir();
                Log.w(TAG, "Logfile -> filePath:" + filePath + " \nfileDir:" + fileDir + " \nfileName:" + logFileName);
                // Directory and file name are passed separately here, whereas the share handler
                // passes the full path.
                SeltelioModel.getInstance().seltelioUploadLogFile("testh5op-nuiop2", "我的我的我的我的", fileDir, logFileName);
            }
        });
    }
}
