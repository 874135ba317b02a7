/*
 * Checks the app's file logger. A line long enough to fill the buffer is handed as an intent to
 * WriteInIntentService, whose handler the test runs directly to append it to the day's file.
 * getLogFile picks a numbered file for each day according to a size limit.
 */
package com.velsatro.driver.device;

import android.content.Intent;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.ui.logger.service.WriteInIntentService;
import com.velsatro.driver.ui.logger.util.LoggerConfigHelper;
import com.velsatro.driver.ui.logger.util.LoggerFileUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A log line buffered, handed to the writer service and appended to the day's file. */
public class LoggingTest extends AppTestBase {

    private static final String DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date());

    @Test
    public void logLineReachesTheDayFile() throws Exception {
        StringBuilder line = new StringBuilder("EVENT_TEST ");
        while (line.length() <= LoggerConfigHelper.getInstance().getBufferMaxSize()) line.append("位置上传失败;");
        LoggerUtils.writeLogI("WORK", line.toString());
        Intent intent = nextService(WriteInIntentService.class);
        WriteInIntentService service = Robolectric.buildIntentService(WriteInIntentService.class, intent).create().get();
        // onHandleIntent is protected, so it is called by reflection on this thread, which writes
        // the file before the checks below run.
        Method handle = WriteInIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);

        File file = new File(LoggerFileUtils.getFileFolderPath(), DAY + "-0.mclog");
        assertTrue(file.getPath(), file.isFile());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("位置上传失败"));
    }

    @Test
    public void fullDayFileRollsOverToTheNextNumber() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        File first = LoggerFileUtils.getLogFile(dir.getPath(), 10);
        assertEquals(DAY + "-0.mclog", first.getName());
        // Twelve bytes exceed the 10-byte limit used next, so getLogFile moves on to file -1; with
        // a 100-byte limit the same -0 file still has room.
        Files.write(first.toPath(), "0123456789AB".getBytes());
        assertEquals(DAY + "-1.mclog", LoggerFileUtils.getLogFile(dir.getPath(), 10).getName());
        assertEquals(DAY + "-0.mclog", LoggerFileUtils.getLogFile(dir.getPath(), 100).getName());
    }
}
