/*
 * Declares the push message endpoints used by the message screen: listing messages, marking them
 * read and counting unread ones, each answering with an observable of a BaseResult-wrapped
 * payload.
 */
package com.velsatro.driver.ui.message;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.main.entity.UnreadCountParam;
import com.velsatro.driver.ui.message.entity.MessageEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation, and each call is a POST with its argument sent as the
 * request body.
 */
public interface MessageService {
    /**
     * 获取消息列表
     */
    @POST("api/pushMessageService/pushMessageService/messageList")
    Observable<BaseResult<List<MessageEntity>>> fetchMessageList(@Body HashMap<String, Object> param);

    /**
     * 设置消息已读
     */
    @POST("api/pushMessageService/pushMessageService/updateReaded")
    Observable<BaseResult<String>> updateMessageToReaded(@Body HashMap<String, Object> param);

    /**
     * 获取未读消息数
     */
    @POST("api/pushMessageService/pushMessageService/unreadCount")
    Observable<BaseResult<Integer>> getUnFinishedCount(@Body UnreadCountParam param);
}
