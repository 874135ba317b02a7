package com.velsatro.driver.ui.checkgoods.event;

/**
 * utoken失效事件
 */
public class InvalideUtokenEvent {
}
