/*
 * Maps each bindable property name used by data binding to a fixed int id, which change
 * notifications pass to say which property changed. _all is 0, and the other names take 1 to 26 in
 * alphabetical order.
 */
package com.velsatro.driver.plugin.mine;

public class BR {
  /**
   * Id 0 follows the data binding convention for signalling that all properties changed at once.
   */
  public static final int _all = 0;

  public static final int company = 1;

  public static final int container = 2;

  public static final int data = 3;

  public static final int detail = 4;

  public static final int details = 5;

  public static final int editable = 6;

  public static final int event = 7;

  public static final int flag = 8;

  public static final int handler = 9;

  public static final int host = 10;

  public static final int isChecked = 11;

  public static final int isEditable = 12;

  public static final int item = 13;

  public static final int listener = 14;

  public static final int loading = 15;

  public static final int notArrivedParam = 16;

  public static final int nparam = 17;

  public static final int order = 18;

  public static final int param = 19;

  public static final int pickUpNo = 20;

  public static final int position = 21;

  public static final int reqParam = 22;

  public static final int routeData = 23;

  public static final int total = 24;

  public static final int type = 25;

  public static final int vm = 26;
}
