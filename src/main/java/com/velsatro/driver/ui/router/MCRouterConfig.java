/*
 * Declares an empty router config class with no fields or methods.
 */
package com.velsatro.driver.ui.router;

public class MCRouterConfig {

}
