/*
 * Plain holder for one replenishment detail row; weight, needed amount and total price are
 * doubles.
 */
package com.velsatro.driver.ui.appendgoods.bean;

/**
 * @Decs: TODO <补货明细Item BEAN>
 */

public class RepleishmentItemBean {
    public String biName;
    public double replenishmentWeight;
    public double needAmount;
    public String skuUnit;
    public double totalPrice;
}
