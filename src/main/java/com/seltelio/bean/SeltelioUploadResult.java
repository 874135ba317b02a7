/*
 * Holds the data part of an upload response: SeltelioUploadResult binds SeltelioBaseResult's type
 * parameter to its nested DataBean, a plain mutable bean with one getter and one setter for each
 * of its five fields.
 */
package com.seltelio.bean;

public class SeltelioUploadResult extends SeltelioBaseResult<SeltelioUploadResult.DataBean> {
    /**
     * No method here checks or converts values, so until a setter assigns them the numeric fields
     * read as 0 and the string fields as null.
     */
    public static class DataBean {

        private String cip;
        private long stm;
        private int rate;
        private String excludeType;
        private long expireAt;

        public String getCip() {
            return cip;
        }

        public void setCip(String cip) {
            this.cip = cip;
        }

        public long getStm() {
            return stm;
        }

        public void setStm(long stm) {
            this.stm = stm;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public String getExcludeType() {
            return excludeType;
        }

        public void setExcludeType(String excludeType) {
            this.excludeType = excludeType;
        }

        public long getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }
    }

}
