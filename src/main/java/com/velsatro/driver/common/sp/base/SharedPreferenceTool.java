/*
 * Stores values in two SharedPreferences files: user data under MainApp.SP_NAME and public data
 * under that name plus "_public". Each file is opened from App.INSTANCE on first access if its
 * init method has not been called. Primitives are written with apply, lists and maps as Gson JSON
 * strings, and objects by Java serialization encoded as Base64 strings, all in the user file.
 */
package com.velsatro.driver.common.sp.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;

/**
 * SP存储: 用户数据(get/set*) 与 公共数据(getShare/setShare*)
 */
public class SharedPreferenceTool {

    private static final String PUBLIC_SUFFIX = "_public";
    /**
     * volatile is needed for double-checked locking, so other threads never see a half-built
     * instance.
     */
    private static volatile SharedPreferenceTool instance;
    private final Gson gson = new Gson();
    private SharedPreferences userSp;
    private SharedPreferences publicSp;

    public static SharedPreferenceTool getInstance() {
        if (instance == null) {
            synchronized (SharedPreferenceTool.class) {
                if (instance == null) {
                    instance = new SharedPreferenceTool();
                }
            }
        }
        return instance;
    }

    public void initForUser(Context context) {
        // Calling this again replaces the handle, for example with another Context.
        userSp = context.getSharedPreferences(MainApp.SP_NAME, Context.MODE_PRIVATE);
    }

    public void initForPublic(Context context) {
        publicSp = context.getSharedPreferences(MainApp.SP_NAME + PUBLIC_SUFFIX, Context.MODE_PRIVATE);
    }

    private SharedPreferences user() {
        if (userSp == null) initForUser(App.INSTANCE);
        return userSp;
    }

    private SharedPreferences share() {
        if (publicSp == null) initForPublic(App.INSTANCE);
        return publicSp;
    }

    // ---------------- 用户数据 ----------------
    public void setString(String key, String value) { user().edit().putString(key, value).apply(); }

    /**
     * A missing key gives "" here, while getString(key, null) gives null; the list, map and object
     * readers rely on the null form.
     */
    public String getString(String key) { return getString(key, ""); }

    public String getString(String key, String def) { return user().getString(key, def); }

    public void setInt(String key, int value) { user().edit().putInt(key, value).apply(); }

    public int getInt(String key) { return getInt(key, 0); }

    public int getInt(String key, int def) { return user().getInt(key, def); }

    public void setLong(String key, long value) { user().edit().putLong(key, value).apply(); }

    /**
     * A missing key gives 0; there is no overload taking a default.
     */
    public long getLong(String key) { return user().getLong(key, 0L); }

    public void setBoolean(String key, boolean value) { user().edit().putBoolean(key, value).apply(); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public boolean getBoolean(String key, boolean def) { return user().getBoolean(key, def); }

    public void setList(String key, List<Integer> list) { setString(key, gson.toJson(list)); }

    public List<Integer> getList(String key) {
        // A missing key passes null to Gson, which returns null; stored JSON such as [1,2,3] comes
        // back as a list of 1, 2 and 3.
        return gson.fromJson(getString(key, null), new TypeToken<List<Integer>>() { }.getType());
    }

    public void setMap(String key, Map<String, String> map) { setString(key, gson.toJson(map)); }

    public Map<String, String> getMap(String key) {
        // Same as getList: null when the key is missing, otherwise the JSON object as string
        // pairs.
        return gson.fromJson(getString(key, null), new TypeToken<Map<String, String>>() { }.getType());
    }

    /** 保存可序列化对象 */
    public void setObject(String key, Object object) {
        // A null object removes the key, so getObject returns null afterwards.
        if (object == null) {
            user().edit().remove(key).apply();
            return;
        }
        // The object and everything it references must be Serializable; otherwise the exception is
        // caught and nothing is stored, leaving any old value in place.
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream(); ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(object);
            // Flushing pushes the stream's buffered bytes into bos before they are read.
            oos.flush();
            // NO_WRAP keeps the string on one line; getObject decodes with the same flag.
            setString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getObject(String key) {
        String value = getString(key, null);
        // A missing or empty value returns null without trying to decode it.
        if (value == null || value.isEmpty()) return null;
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            return ois.readObject();
        } catch (Exception e) {
            // Undecodable or incompatible stored data is printed and treated as absent.
            e.printStackTrace();
            return null;
        }
    }

    // ---------------- 公共数据 ----------------
    public void setShareString(String key, String value) { share().edit().putString(key, value).apply(); }

    /**
     * A missing key gives "" by default.
     */
    public String getShareString(String key) { return getShareString(key, ""); }

    public String getShareString(String key, String def) { return share().getString(key, def); }

    public void setShareInt(String key, int value) { share().edit().putInt(key, value).apply(); }

    public int getShareInt(String key) { return getShareInt(key, 0); }

    public int getShareInt(String key, int def) { return share().getInt(key, def); }

    public void setShareLong(String key, long value) { share().edit().putLong(key, value).apply(); }

    /**
     * Public longs always take an explicit default; there is no single-argument reader.
     */
    public long getShareLong(String key, long def) { return share().getLong(key, def); }

    public void setShareBoolean(String key, boolean value) { share().edit().putBoolean(key, value).apply(); }

    /**
     * A missing key gives false.
     */
    public boolean getShareBoolean(String key) { return share().getBoolean(key, false); }
}
