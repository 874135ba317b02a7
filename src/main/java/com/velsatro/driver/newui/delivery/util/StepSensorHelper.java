/*
 * Wraps the device step-counter sensor in a single shared instance. getInstance creates that
 * instance along with the static SensorManager and listener. registerCounterListener attaches the
 * listener at UI rate, and unRegisterListener detaches it. Each step-counter event writes the
 * sensor's running total into GlobalHelper, so callers read the count from there, not from this
 * class.
 */
package com.velsatro.driver.newui.delivery.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.velsatro.driver.common.App;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.LogUtils;

public class StepSensorHelper {
    private static StepSensorHelper instance;
    private static SensorManager mSensorManager;  // 声明一个SensorManager来获取系统的传感器管理服务
    private static MySensorListener sensorCounterEventListener;

    private StepSensorHelper() {

    }

    /**
     * The manager and listener are assigned in the same block as the instance, so once an instance
     * exists both statics are ready for the register calls.
     */
    public static synchronized StepSensorHelper getInstance() {
        if (instance == null) {
            synchronized (StepSensorHelper.class) {
                if (instance == null) {
                    instance = new StepSensorHelper();
                    mSensorManager = (SensorManager) App.INSTANCE.getSystemService(Context.SENSOR_SERVICE);
                    sensorCounterEventListener = new MySensorListener();
                }
            }
        }

        return instance;
    }

    public void registerCounterListener() {
        // On a device without a step counter, getDefaultSensor returns null and registerListener
        // returns false; that result is not checked here, so no events arrive.
        mSensorManager.registerListener(sensorCounterEventListener, mSensorManager.getDefaultSensor(
                Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_UI);
    }

    public void unRegisterListener() {
        // Removes the listener from every sensor it was registered with.
        mSensorManager.unregisterListener(sensorCounterEventListener);
    }

    public static class MySensorListener implements SensorEventListener {
        public MySensorListener() {
            super();
        }

        @Override  //复写onSensorChanged方法在 SensorEvent 事件中传递过来的 values 数组包含有传感器的多个参数，
        // 我们的计步传感器用到在数组的第一个参数 values[0] 中
        public void onSensorChanged(SensorEvent event) {
            Sensor sensor = event.sensor;
            if (sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                // For the step counter, values[0] is the float total of steps since the last
                // reboot, and the cast truncates it; for example, 1523.0 is stored as 1523.
                int value = (int) event.values[0];
                GlobalHelper.setTotalStep(value);
                LogUtils.d("Test",
                        "SetpSensorHelper.totalStep. = " + value);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
