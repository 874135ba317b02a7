package com.velsatro.driver.ui.pickup.event;

//关联运单号通知
public class AssociteWaybillNoEvent extends BaseEvent<Boolean> {
}
