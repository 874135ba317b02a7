/*
 * Builds a bundle of report values through the nested Report builder and sends it to SeltelioModel
 * under one of five upload kinds. Callers set any subset of fields on Report and call build().
 * They then call custom, log, appperf, appapi or flow with a resource string. Each of these passes
 * the same 22 values, in the same order, to seltelioUpload, and they differ only in the
 * SeltelioFlag they send. Only the constructor writes the fields, so a built report does not
 * change.
 */
package com.seltelio.base;

import com.seltelio.model.SeltelioModel;

public class SeltelioReport {
    private final String ctm_c1;
    private final String ctm_c2;
    private final String ctm_c3;
    private final String ctm_c4;
    private final String ctm_c5;
    private final String log_str;
    private final String w_url;
    /**
     * These initial values are always overwritten by the constructor; the effective -1 defaults
     * come from Report.
     */
    private int ctm_succ = -1;
    private int ctm_avgv1 = -1;
    private int ctm_avgv2 = -1;
    private int ctm_avgv3 = -1;
    private int ctm_avgv4 = -1;
    private int ctm_avgv5 = -1;
    private final String ctm_key;
    private final String w_dur;
    private final String w_status;
    private final String w_apiurl;
    private final String w_extra;
    private final String r_launch;
    private final String r_svtime;
    private final String r_blaunch;
    private final String w_ext;

    /**
     * Copies every builder field and keeps no reference to the builder, so later setter calls on
     * the same Report leave this report unchanged.
     */
    private SeltelioReport(Report builder) {
        this.w_url = builder.w_url;
        this.ctm_key = builder.ctm_key;
        this.ctm_succ = builder.ctm_succ;
        this.ctm_avgv1 = builder.ctm_avgv1;
        this.ctm_avgv2 = builder.ctm_avgv2;
        this.ctm_avgv3 = builder.ctm_avgv3;
        this.ctm_avgv4 = builder.ctm_avgv4;
        this.ctm_avgv5 = builder.ctm_avgv5;
        this.ctm_c1 = builder.ctm_c1;
        this.ctm_c2 = builder.ctm_c2;
        this.ctm_c3 = builder.ctm_c3;
        this.ctm_c4 = builder.ctm_c4;
        this.ctm_c5 = builder.ctm_c5;
        this.log_str = builder.log_str;
        this.w_dur = builder.w_dur;
        this.w_status = builder.w_status;
        this.w_apiurl = builder.w_apiurl;
        this.w_extra = builder.w_extra;
        this.r_launch = builder.r_launch;
        this.r_svtime = builder.r_svtime;
        this.r_blaunch = builder.r_blaunch;
        this.w_ext = builder.w_ext;
    }

    /**
     * Sends with UPLOAD_CUSTOM. seltelioUpload takes its values by position, and w_ext comes after
     * ctm_c5 and before log_str, unlike the field order here. Swapping two String arguments would
     * still compile, so the order must be kept exactly in all five senders.
     */
    public void custom(String resoure) {
        SeltelioModel.getInstance().seltelioUpload(resoure, SeltelioFlag.UPLOAD_CUSTOM, this.w_url, this.ctm_key, this.ctm_succ, this.ctm_avgv1, this.ctm_avgv2, this.ctm_avgv3, this.ctm_avgv4, this.ctm_avgv5, this.ctm_c1, this.ctm_c2, this.ctm_c3, this.ctm_c4, this.ctm_c5, this.w_ext, this.log_str, this.w_dur, this.w_status, this.w_apiurl, this.w_extra, this.r_launch, this.r_svtime, this.r_blaunch);
    }

    /**
     * Sends the same payload tagged UPLOAD_LOG. Sending consumes nothing, so one report can be
     * sent several times or under several kinds.
     */
    public void log(String resoure) {
        SeltelioModel.getInstance().seltelioUpload(resoure, SeltelioFlag.UPLOAD_LOG, this.w_url, this.ctm_key, this.ctm_succ, this.ctm_avgv1, this.ctm_avgv2, this.ctm_avgv3, this.ctm_avgv4, this.ctm_avgv5, this.ctm_c1, this.ctm_c2, this.ctm_c3, this.ctm_c4, this.ctm_c5, this.w_ext, this.log_str, this.w_dur, this.w_status, this.w_apiurl, this.w_extra, this.r_launch, this.r_svtime, this.r_blaunch);
    }

    /**
     * Sends the same payload tagged UPLOAD_APPPERF.
     */
    public void appperf(String resoure) {
        SeltelioModel.getInstance().seltelioUpload(resoure, SeltelioFlag.UPLOAD_APPPERF, this.w_url, this.ctm_key, this.ctm_succ, this.ctm_avgv1, this.ctm_avgv2, this.ctm_avgv3, this.ctm_avgv4, this.ctm_avgv5, this.ctm_c1, this.ctm_c2, this.ctm_c3, this.ctm_c4, this.ctm_c5, this.w_ext, this.log_str, this.w_dur, this.w_status, this.w_apiurl, this.w_extra, this.r_launch, this.r_svtime, this.r_blaunch);
    }

    /**
     * Sends the same payload tagged UPLOAD_APPAPI.
     */
    public void appapi(String resoure) {
        SeltelioModel.getInstance().seltelioUpload(resoure, SeltelioFlag.UPLOAD_APPAPI, this.w_url, this.ctm_key, this.ctm_succ, this.ctm_avgv1, this.ctm_avgv2, this.ctm_avgv3, this.ctm_avgv4, this.ctm_avgv5, this.ctm_c1, this.ctm_c2, this.ctm_c3, this.ctm_c4, this.ctm_c5, this.w_ext, this.log_str, this.w_dur, this.w_status, this.w_apiurl, this.w_extra, this.r_launch, this.r_svtime, this.r_blaunch);
    }

    /**
     * Sends the same payload tagged UPLOAD_FLOW.
     */
    public void flow(String resoure) {
        SeltelioModel.getInstance().seltelioUpload(resoure, SeltelioFlag.UPLOAD_FLOW, this.w_url, this.ctm_key, this.ctm_succ, this.ctm_avgv1, this.ctm_avgv2, this.ctm_avgv3, this.ctm_avgv4, this.ctm_avgv5, this.ctm_c1, this.ctm_c2, this.ctm_c3, this.ctm_c4, this.ctm_c5, this.w_ext, this.log_str, this.w_dur, this.w_status, this.w_apiurl, this.w_extra, this.r_launch, this.r_svtime, this.r_blaunch);
    }

    /**
     * Mutable builder whose setters overwrite a value and return this. Unset ints stay -1 and
     * unset strings stay null, and they reach seltelioUpload as they are, so an unset metric
     * arrives as -1.
     */
    public static class Report {
        private int ctm_avgv1 = -1;
        private int ctm_avgv2 = -1;
        private int ctm_avgv3 = -1;
        private int ctm_avgv4 = -1;
        private int ctm_avgv5 = -1;
        private String ctm_c1;
        private String ctm_c2;
        private String ctm_c3;
        private String ctm_c4;
        private String ctm_c5;
        private String ctm_key;
        private int ctm_succ = -1;
        private String log_str;
        private String r_blaunch;
        private String r_launch;
        private String r_svtime;
        private String w_apiurl;
        private String w_dur;
        private String w_ext;
        private String w_extra;
        private String w_status;
        private String w_url;

        public Report setW_url(String w_url) {
            this.w_url = w_url;
            return this;
        }

        public Report setCtm_key(String ctm_key) {
            this.ctm_key = ctm_key;
            return this;
        }

        /**
         * Any int is accepted. Passing -1 cannot be told apart from never calling this setter.
         */
        public Report setCtm_succ(int ctm_succ) {
            this.ctm_succ = ctm_succ;
            return this;
        }

        public Report setCtm_avgv1(int ctm_avgv1) {
            this.ctm_avgv1 = ctm_avgv1;
            return this;
        }

        public Report setCtm_avgv2(int ctm_avgv2) {
            this.ctm_avgv2 = ctm_avgv2;
            return this;
        }

        public Report setCtm_avgv3(int ctm_avgv3) {
            this.ctm_avgv3 = ctm_avgv3;
            return this;
        }

        public Report setCtm_avgv4(int ctm_avgv4) {
            this.ctm_avgv4 = ctm_avgv4;
            return this;
        }

        public Report setCtm_avgv5(int ctm_avgv5) {
            this.ctm_avgv5 = ctm_avgv5;
            return this;
        }

        public Report setCtm_c1(String ctm_c1) {
            this.ctm_c1 = ctm_c1;
            return this;
        }

        public Report setCtm_c2(String ctm_c2) {
            this.ctm_c2 = ctm_c2;
            return this;
        }

        public Report setCtm_c3(String ctm_c3) {
            this.ctm_c3 = ctm_c3;
            return this;
        }

        public Report setCtm_c4(String ctm_c4) {
            this.ctm_c4 = ctm_c4;
            return this;
        }

        public Report setCtm_c5(String ctm_c5) {
            this.ctm_c5 = ctm_c5;
            return this;
        }

        public Report setW_ext(String w_ext) {
            this.w_ext = w_ext;
            return this;
        }

        /**
         * From here on, setter names use mixed capitals, such as setLog_Str and setW_Dur, but they
         * still fill the lowercase fields of the same name.
         */
        public Report setLog_Str(String log_str) {
            this.log_str = log_str;
            return this;
        }

        /**
         * Duration is taken as a string, so no numeric check or unit conversion happens before
         * upload.
         */
        public Report setW_Dur(String w_dur) {
            this.w_dur = w_dur;
            return this;
        }

        public Report setW_Status(String w_status) {
            this.w_status = w_status;
            return this;
        }

        public Report setW_ApiURL(String w_apiurl) {
            this.w_apiurl = w_apiurl;
            return this;
        }

        public Report setW_Extra(String w_extra) {
            this.w_extra = w_extra;
            return this;
        }

        public Report setR_Launch(String r_launch) {
            this.r_launch = r_launch;
            return this;
        }

        public Report setR_SvTime(String r_svtime) {
            this.r_svtime = r_svtime;
            return this;
        }

        public Report setR_Blaunch(String r_blaunch) {
            this.r_blaunch = r_blaunch;
            return this;
        }

        /**
         * Each call creates a new report from the builder's current values. One builder can
         * therefore produce several reports, for example after changing only ctm_key between
         * calls.
         */
        public SeltelioReport build() {
            return new SeltelioReport(this);
        }
    }
}
