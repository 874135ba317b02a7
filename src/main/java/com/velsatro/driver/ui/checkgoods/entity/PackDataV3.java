/*
 * A flat record of public fields with numeric ids and codes; unset ints and longs read 0 and unset
 * Strings read null.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class PackDataV3 {
    public int type;
    public String packCode;
    public long shipAreaId;
    public long companyId;
    public String companyName;
    public String ctnCode;
    public int routeId;
    public String routeName;
    public String ssuName;
    public int deliverySeq;
    public int routeSeq;
    public int status;
    public String locCode;
    public int id;
}
