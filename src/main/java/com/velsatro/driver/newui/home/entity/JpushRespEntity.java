/*
 * Declares a class with no fields, methods or supertype.
 */
package com.velsatro.driver.newui.home.entity;

public class JpushRespEntity {
}
