/*
 * Serializable holder of a company's id, name, sequence number and one code, exposed as public
 * fields.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.io.Serializable;

public class UnCheckInfo implements Serializable {

    public int companyId;
    public String companyName;
    public int companySeq;
    public String ctnCode;
}
