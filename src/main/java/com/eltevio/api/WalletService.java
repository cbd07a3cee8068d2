package com.eltevio.api;

import com.eltevio.dgc.entity.ArrivalOrderResult;
import com.eltevio.dgc.entity.UnReadMsgBag;
import com.eltevio.dgc.entity.api.PayOrderApi;
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.entity.api.PointsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.RewardListApi;
import com.eltevio.dgc.entity.api.WalletTipsApi;
import com.eltevio.dgc.entity.api.WithdrawApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 资金相关接口
 */
public interface WalletService {

    /**
     * 获取积分
     */
    @FormUrlEncoded
    @POST("user/account_info")
    Observable<PointsApi> getAccountInfo(@Field("app_kind") String appKind,
                                           @Field("currency_id") String currencyId,
                                           @Field("currency_type") int currencyType,
                                           @Field("account_id") int accountId);

    /**
     * 获取积分明细
     */
    @FormUrlEncoded
    @POST("user/currency_detailed_list")
    Observable<PointsDetailsApi> getCurrencyDetails(@Field("app_kind") String appKind,
                                                      @Field("currency_id") String currencyId,
                                                      @Field("currency_type") String currencyType,
                                                      @Field("index") int index,
                                                      @Field("size") int size);


    /**
     * 创建订单接口
     */
    @FormUrlEncoded
    @POST("transaction/create_order")
    Observable<ArrivalOrderResult> createOrder(@Field("data") String data,
                                                 @Field("uid") String uid);


    /**
     * 支付订单接口
     */
    @FormUrlEncoded
    @POST("transaction/pay_order")
    Observable<ArrivalOrderResult> payOrder(@Field("data") String data,
                                              @Field("uid") String uid);

    /**
     * 支付 /transaction/payment
     */
    @FormUrlEncoded
    @POST("transaction/payment")
    Observable<ResultApi> payment(@Field("data") String data,
                                  @Field("uid") String uid);

    /**
     * 创建微信支付订单
     */
    @FormUrlEncoded
    @POST("transaction/weixin_pay_order")
    Observable<ArrivalOrderResult> createWeixinPayOrder(@Field("data") String data,
                                                          @Field("uid") String uid,
                                                          @Field("s_id") String sid,
                                                          @Field("token") String token);


    /**
     * 充值订单
     */
    @FormUrlEncoded
    @POST("order/recharge")
    Observable<PayOrderApi> recharge(@Field("app_kind") String app_kind,
                                   @Field("pay_money") String pay_money,
                                   @Field("integral") int integral,
                                   @Field("rate") int rate,
                                   @Field("currency_id") String currency_id,
                                   @Field("currency_type") String currency_type,
                                   @Field("order_from") int order_from,
                                   @Field("order_way") int order_way);


    /**
     * 微信充值
     */
    @FormUrlEncoded
    @POST("order/wx_recharge")
    Observable<PayOrderApi> wxRecharge(@Field("uid") String uid,
                                @Field("app_kind") String app_kind,
                                @Field("s_id") String s_id,
                                @Field("data") String data);

    /**
     * 用户提现
     */
    @FormUrlEncoded
    @POST("carry/user_withdraw")
    Observable<WithdrawApi> withdraw(@Field("data") String data);

    /**
     * 获取微信订单状态
     */
    @FormUrlEncoded
    @POST("order/wx_order_status")
    Observable<ArrivalOrderResult> getWxOrderStatus(@Field("order_id") String orderId);

    /**
     * 消息相关接口
     */

    /**
     * 获取未读消息数量
     */
    @FormUrlEncoded
    @POST("message/getUnReadMessageCount")
    Observable<UnReadMsgBag> getUnreadCount(@Field("app_kind") String appKind);

    /**
     * 获取消息列表 /message/getAllMessageList
     */
    @FormUrlEncoded
    @POST("message/getAllMessageList")
    Observable<WalletTipsApi> getAllMessageList(@Field("app_kind") String appKind,
                                        @Field("index") int index, @Field("size") int size);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("message/deleteMessage")
    Observable<ResultApi> deleteMessage(@Field("msg_id") String id);


    /**
     * 打赏红包列表
     */
    @FormUrlEncoded
    @POST("reward/reward_list")
    Observable<RewardListApi> getRewardList(@Field("app_kind") String app_kind,
                                     @Field("uid") String uid,
                                     @Field("post_id") String post_id);
}
