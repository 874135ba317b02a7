/*
 * Holds two paper counts and an additional task. Because it implements Serializable, it can travel
 * in a Bundle or Intent extra. Serializing it only succeeds if any non-null additionTask is
 * serializable too.
 */
package com.velsatro.driver.ui.signing.entity;

import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;

import java.io.Serializable;

public class UsePaperEntity implements Serializable {

    /**
     * Count of items that did not use paper, paired with usePaperNum.
     */
    private int notUsePaperNum;
    private int usePaperNum;
    /**
     * Java serialization writes this nested entity as well, so a non-serializable value here
     * throws NotSerializableException.
     */
    private AddtionTaskResp.AddtionTaskEntity additionTask;

    public int getNotUsePaperNum() {
        return notUsePaperNum;
    }

    public void setNotUsePaperNum(int notUsePaperNum) {
        this.notUsePaperNum = notUsePaperNum;
    }

    public int getUsePaperNum() {
        return usePaperNum;
    }

    public void setUsePaperNum(int usePaperNum) {
        this.usePaperNum = usePaperNum;
    }

    public AddtionTaskResp.AddtionTaskEntity getAdditionTask() {
        return additionTask;
    }

    public void setAdditionTask(AddtionTaskResp.AddtionTaskEntity additionTask) {
        this.additionTask = additionTask;
    }
}
