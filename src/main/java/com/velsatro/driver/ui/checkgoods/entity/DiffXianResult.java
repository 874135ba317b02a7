/*
 * Describes one goods difference on a route and turns its codes into display text. getDiffReason
 * maps diffType to a reason label through the DIFF_TYPE_REASON constants. getStatus picks a label
 * from status, switching to a QA label when a QA code is set and status is below 30. isTimeout
 * compares differenceTime with overTime only while status is 20 or less. The class implements
 * Serializable, so every non-transient field, including the selection flag and the id list, is
 * part of the serialized form.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.common.utils.text.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//线路 查差异
public class DiffXianResult implements Serializable{
    //已选中
    public boolean isSelected;
    //超时时间段
    public long overTime;
    public long noStockStartTime;
    /**
     * isTimeout returns true only when this is greater than overTime.
     */
    public long differenceTime;

    /**
     * Compared with diffType in getDiffReason; any other diffType, or null, gives an empty reason.
     */
    public static final String DIFF_TYPE_REASON_LACK = "1";
    public static final String DIFF_TYPE_REASON_RESIDUAL = "2";
    public static final String DIFF_TYPE_REASON_WRONG = "3";
    public static final String DIFF_TYPE_REASON_QA = "4";


    //totalNum
    public String totalNum;
    // 包名
    public String ssuName;
    // ssu
    public String ssuId;

    public String skuId;

    public String physicalUnit;
    //安全字段
    public String companyId;
    //安全字段
    public String companySeq;
    //安全字段
    public String companyName;

    //商品--条形码
    public String packageCode;
    public String newPackageCode;

    public String unit;

    //补货数量
    public String replenishNum;
    //差异数量
    public String diffNum;

    public String replenishShipLocCode;

    //商品差异id

    public List<Integer> checkDiffDetailIds = new ArrayList<>();

    //商品类型： 1=报缺，2=报残，3=错货，4=QA抽检异常
    public String diffType;
    public int type;
    public String weight;
    public String newWeight;

    public int exceptionType;
    public int approvalResult;
    public int offlineNotice = 0;

    public static final int DIFFERENT_TYPE_QUALITY = 10;
    public static final int DIFFERENT_TYPE_NONE = 20;

    public static final int DIFFERENT_TYPE_STOCKOUT = 30;
    public static final int DIFFERENT_TYPE_STOCKOUT_TAKE = 40;


    public String status;
    /**
     * QA code that getStatus parses with StringUtil.string2Integer.
     */
    public String qaStauts;

    /**
     * Never returns null: a missing companyId becomes an empty string.
     */
    public String getCompanyId() {
        if (this.companyId == null) {
            return "";
        }
        return companyId;
    }


    /**
     * Both code getters pass the raw value to StringUtil.afterNumberString with 3, leaving the
     * stored field unchanged.
     */
    public String getNewPackageCode() {
        return StringUtil.afterNumberString(newPackageCode, 3);
    }

    public String getPackageCode() {
        return StringUtil.afterNumberString(packageCode, 3);
    }

    /**
     * The QA label wins only when status parses below 30 and is not -1, and the QA code is
     * non-zero. For example, status "10" with qaStauts "20" gives "QA审核正常出库"; status "30" with the
     * same QA code gives "已领取"; status "-1" gives "待审批" whatever the QA code; status "10" with QA
     * code 5 gives an empty string.
     */
    public String getStatus() {
        int statusInt = StringUtil.string2Integer(status);
        int qaInt = StringUtil.string2Integer(qaStauts);
        if (statusInt < 30  && qaInt != 0 && statusInt != -1) {
            return normalProcessStatus(qaInt);
        }
        return getNormalStatus(statusInt);
    }

    /**
     * 报缺原因： 1=报缺，2=报残，3=错货，4=QA抽检异常
     */
    public String getDiffReason() {
        if (DIFF_TYPE_REASON_LACK.equals(diffType)) {
            return "报缺";
        } else if (DIFF_TYPE_REASON_RESIDUAL.equals(diffType)) {
            return "报残";
        } else if (DIFF_TYPE_REASON_WRONG.equals(diffType)) {
            return "错货";
        } else if (DIFF_TYPE_REASON_QA.equals(diffType)) {
            return "QA抽检异常拦截";
        }
        return "";
    }

    /**
     * Codes other than -1, 0, 10, 20, 30, 40 and 50 give an empty string.
     */
    public String getNormalStatus(int status) {
        String statusStr = "";
        switch (status) {
            case -1:
                statusStr = "待审批";
                break;
            case 0:
                statusStr = "待处理";
                break;
            case 10:
                statusStr = "补货中";
                break;
            case 20:
                statusStr = "已补货";
                break;
            case 30:
                statusStr = "已领取";
                break;
            case 40:
                statusStr = "已报缺";
                break;
            case 50:
                statusStr = "已取消";
                break;
        }
        return statusStr;
    }

    /**
     * Only 10, 15, 20 and 25 have labels; any other QA code gives an empty string, which getStatus
     * returns as is.
     */
    public String normalProcessStatus(int qaStatus) {
        String statusStr = "";
        switch (qaStatus) {
            case 10:
                statusStr = "QA审核中";
                break;
            case 20:
                statusStr = "QA审核正常出库";
                break;
            case 15:
                statusStr = "QA审核调量出库";
                break;
            case 25:
                statusStr = "已报缺";
                break;
        }
        return statusStr;
    }

    /**
     * Integer.parseInt throws NumberFormatException for a status that is not empty and not
     * numeric. For example, status "10" with differenceTime 5000 and overTime 3000 gives true,
     * while status "30" gives false whatever the times.
     */
    public boolean isTimeout() {
        if (!StringUtil.isEmpty(status) && Integer.parseInt(status) <= 20) {
            return differenceTime > overTime;
        }
        return false;
    }

    /**
     * True only for approvalResult 8; every other value, including the default 0, gives false.
     */
    public boolean isRefuse() {
        return this.approvalResult == 8;
    }
}
