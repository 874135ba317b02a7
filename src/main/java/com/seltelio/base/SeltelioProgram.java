/*
 * Collects app and device settings through a chained Builder and, on build(), turns them into a
 * config map registered under the aid. The constructor reads the real screen size from the
 * application, stores it as "width*height", and copies each builder field into one HashMap under
 * SeltelioFlag keys. It then hands the map to SeltelioBase.setConfig and only afterwards calls
 * SeltelioModel.initSeltelioConfig. That call receives just the aid, so the map is stored first.
 */
package com.seltelio.base;

import android.app.Application;
import android.graphics.Point;

import com.seltelio.model.SeltelioModel;
import com.seltelio.utils.SeltelioSystemUtils;

import java.util.HashMap;

public class SeltelioProgram {
    /**
     * Private, so instances come only from Builder.build(). Unset builder fields go into the map
     * as null, or as 0 for environ and renderTime.
     */
    private SeltelioProgram(Builder builder) {
        Point size = SeltelioSystemUtils.getRealScreenSize(builder.application);
        // For example, a 1080 by 2340 screen gives the string "1080*2340".
        String n_resolv = size.x + "*" + size.y;
        HashMap<String, Object> config = new HashMap<>();
        config.put(SeltelioFlag.APPLICATION, builder.application);
        config.put(SeltelioFlag.AID, builder.aid);
        config.put(SeltelioFlag.VUD, builder.vud);
        config.put(SeltelioFlag.SDK_VER, builder.sdk_ver);
        config.put(SeltelioFlag.UID, builder.uid);
        config.put(SeltelioFlag.APP_VER, builder.app_ver);
        config.put(SeltelioFlag.BASEURL, builder.baseURl);
        config.put(SeltelioFlag.N_RESOLV, n_resolv);
        config.put(SeltelioFlag.RENDERTIME, builder.renderTime);
        config.put(SeltelioFlag.ENVIRON, builder.environ);
        config.put(SeltelioFlag.USER_ID, builder.userid);
        config.put(SeltelioFlag.N_ID, builder.n_id);
        // This entry uses a literal key rather than a SeltelioFlag constant, so readers must look
        // it up by the same literal.
        config.put("platform_source", builder.platform_source);
        // Registering under builder.aid replaces any earlier config for that aid, and a null aid
        // is stored under HashMap's null key.
        SeltelioBase.setConfig(builder.aid, config);
        SeltelioModel.getInstance().initSeltelioConfig(builder.aid);
    }

    /**
     * Each setter stores one value and returns this for chaining, with no validation. The
     * application is the only value the constructor uses for anything beyond copying into the map:
     * it is used to measure the screen.
     */
    public static class Builder {
        private String aid;
        private String app_ver;
        private Application application;
        private String baseURl;
        private int environ;
        private String n_id;
        private String platform_source;
        private long renderTime;
        private String sdk_ver;
        private String uid;
        private String userid;
        private String vud;

        public Builder application(Application context) {
            this.application = context;
            return this;
        }

        public Builder setAid(String aid) {
            this.aid = aid;
            return this;
        }

        public Builder setVud(String vud) {
            this.vud = vud;
            return this;
        }

        public Builder setSdkVer(String sdk_ver) {
            this.sdk_ver = sdk_ver;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setAppVer(String app_ver) {
            this.app_ver = app_ver;
            return this;
        }

        public Builder setBaseURl(String baseURl) {
            this.baseURl = baseURl;
            return this;
        }

        public Builder setRenderTime(long renderTime) {
            this.renderTime = renderTime;
            return this;
        }

        public Builder setEnviron(int environ) {
            this.environ = environ;
            return this;
        }

        public Builder setUserId(String userid) {
            this.userid = userid;
            return this;
        }

        public Builder setN_Id(String n_id) {
            this.n_id = n_id;
            return this;
        }

        public Builder setPlatform_Source(String platform_source) {
            this.platform_source = platform_source;
            return this;
        }

        /**
         * Each call runs the constructor again, which re-measures the screen and re-registers the
         * config for the aid.
         */
        public SeltelioProgram build() {
            return new SeltelioProgram(this);
        }
    }
}
