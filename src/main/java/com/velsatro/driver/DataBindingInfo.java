package com.velsatro.driver;

/*
 * This class is auto generated for databinding.
 */
@SuppressWarnings("unused")
public class DataBindingInfo {
}
