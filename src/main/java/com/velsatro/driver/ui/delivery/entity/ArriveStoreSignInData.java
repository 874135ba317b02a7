/*
 * Empty Serializable type; it declares no fields or methods.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

public class ArriveStoreSignInData implements Serializable {
}
