/*
 * Marker class with no fields or methods, so only its type carries meaning.
 */
package com.velsatro.driver.ui.main.event;

public class UnreadUpdateEvent {
}
