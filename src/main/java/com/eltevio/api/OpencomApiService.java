/*
 * Declares a Retrofit interface from which Retrofit builds a client, one HTTP POST per method.
 * Most methods send a form-encoded body built from their @Field parameters. Relative paths are
 * resolved against the Retrofit base URL, and the `action` query parameter in each path picks the
 * server operation. getCurrencyInfo uses an absolute URL instead, and postToUrl and postDataToUrl
 * take their full address per call through @Url. uploadAudio and uploadCommImg send multipart
 * bodies instead. Each call returns an RxJava 1 Observable, which needs an RxJava call adapter on
 * the Retrofit builder. A few actions (send_c_sms, new_class_api, search_users) are reached by two
 * methods that differ in fields and response type.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.isFriendApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

public interface OpencomApiService {

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode(@Field("key") String key);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    Observable<ResultApi> sendSms(@Field("phone") String phone,
                                        @Field("ibg_kind") String ibgKind,
                                        @Field("type") String type,
                                        @Field("s_secret_key") String s_secret_key);
    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    Observable<WithdrawSMSCodeApi> sendSmsWithFrom(@Field("phone") String phone,
                                              @Field("ibg_kind") String ibgKind,
                                              @Field("type") String type,
                                              @Field("s_secret_key") String s_secret_key,
                                              @Field("from") String from);

    /**
     * 会话
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Field("udid") String udid,
                                               @Field("safe_md5") String safe_md5);

    /**
     * 检查是否注册
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/is_registed")
    Observable<ResultApi> checkRegistered(@Field("phone") String phone,
                                                @Field("app_kind") String app_kind);

    /**
     * 注册自动登录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAuto(@Field("key") String key);

    /**
     * 返回用户基本信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Field("phone_uid") String phone_uid,
                                                @Field("all_info") String all_info);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone,
                                  @Field("name") String name,
                                  @Field("phone_uid") String phone_uid,
                                  @Field("code") String code,
                                  @Field("app_kind") String app_kind);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/login_app_comm2")
    Observable<LoginAutoApi> loginApp(@Field("key") String key);

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String user,
                                                @Field("pwd") String pwd,
                                                @Field("app_kind") String app_kind,
                                                @Field("imei") String imei,
                                                @Field("mac") String mac);

    /**
     * 生成UDID数据
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Field("ibg_kind") String ibg_kind,
                                               @Field("imei") String imei,
                                               @Field("imsi") String imsi,
                                               @Field("serial_num") String serial_num,
                                               @Field("android_id") String android_id,
                                               @Field("mac") String mac,
                                               @Field("ibg_ver") int ibg_ver,
                                               @Field("m") String m,
                                               @Field("model") String model,
                                               @Field("sdk_ver") String sdk_ver,
                                               @Field("moudle") String moudle);

    /**
     * 重置用户密码
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/reback_user_pwd")
    Observable<ResultApi> resetUserPassword(@Field("phone") String phone,
                                              @Field("is_self") String is_self,
                                              @Field("new_pwd") String new_pwd,
                                              @Field("app_kind") String app_kind,
                                              @Field("sms_code") String sms_code);

    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/mod_user_pwd")
    Observable<ResultApi> modifyUserPassword(@Field("pwd") String pwd,
                                               @Field("new_pwd") String new_pwd,
                                               @Field("phone_uid") String phone_uid);

    /**
     * 查询用户频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserPinDaoList(@Field("uid") String uid,
                                                        @Field("ver") int ver);

    /**
     * 向指定地址请求提示信息
     */
    @FormUrlEncoded
    @POST
    Observable<TipsApi> postToUrl(@Url String url, @Field("ver") String ver);

    /**
     * 查询用户频道列表2
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserPinDaoList2(@Field("uid") String uid);

    /**
     * 认证频道
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthPinDao(@Field("uid") String uid,
                                                       @Field("begin") int begin,
                                                       @Field("plen") int plen);

    /**
     * 保存用户频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserPinDaoList(@Field("uid") String uid,
                                                            @Field("list") String list);

    /**
     * 设置频道管理员
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_set")
    Observable<ResultApi> setPinDaoManager(@Field("phone_uid") String phone_uid,
                                    @Field("uid") String uid,
                                    @Field("kind_id") String kind_id);

    /**
     * 删除频道管理员
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_del")
    Observable<ResultApi> removePinDaoManager(@Field("phone_uid") String phone_uid,
                                       @Field("uid") String uid,
                                       @Field("kind_id") String kind_id);

    /**
     * 根据查询条件查询频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kinds_query2")
    Observable<PinDaoListApi> queryBbsKinds(@Field("key") String key,
                                                   @Field("app_kind") String app_kind,
                                                   @Field("begin") int begin,
                                                   @Field("plen") int plen);

    /**
     * 获取推荐频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getRecommendPinDaoList(@Field("s_ibg_kind") String s_ibg_kind);

    /**
     * 查询频道类别分类列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getChannelClassList(@Field("op") String op,
                                                           @Field("app_kind") String app_kind);

    /**
     * 查询分类下的频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<PinDaoListApi> getClassList(@Field("op") String op,
                                                  @Field("class_id") String class_id,
                                                  @Field("begin") int begin,
                                                  @Field("plen") int plen);

    /**
     * 获得兴趣关键字列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKinds(@Field("app_kind") String app_kind);

    /**
     * 获取新帖列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewBbsPosts(@Field("id") String id,@Field("begin") int begin, @Field("plen") int plen,
                                                     @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * 获取新帖列表2
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewBbsPosts2(@Field("id") String id,@Field("begin") int begin, @Field("plen") int plen,
                                             @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * 获取新帖列表（图片）
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewBbsPostsImg(@Field("id") String id,@Field("begin") int begin, @Field("plen") int plen,
                                            @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * 获取最新热帖列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHotPosts(@Field("ibg_kind") String wandoujia,@Field("need_img") boolean needImg, @Field("need_imgs") boolean needImgs,
                                           @Field("index") int index,@Field("size") int size);

    /**
     * 获取附近帖子列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsImgs(@Field("app_kind") String app_kind,
                                                          @Field("day") int day,
                                                          @Field("flag") String flag,
                                                          @Field("gps_lng") String gps_lng,
                                                          @Field("gps_lat") String gps_lat,
                                                          @Field("begin") int begin,
                                                          @Field("plen") int plen,
                                                          @Field("need_imgs") String need_imgs,
                                                          @Field("need_flag") boolean need_flag,
                                                          @Field("need_whs") String need_whs,
                                                          @Field("addr") String addr);

    /**
     * 热门帖子
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts2(@Field("id") String id,
                                             @Field("begin") int begin,
                                             @Field("plen") int plen,
                                             @Field("need_imgs") String need_imgs,
                                             @Field("need_flag") boolean need_flag,
                                             @Field("need_whs") String need_whs);

    /**
     *  热门帖子  返回图片列表（图文）
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPostsImg(@Field("id") String id,
                                                         @Field("begin") int begin,
                                                         @Field("plen") int plen,
                                                         @Field("need_imgs") String need_imgs,
                                                         @Field("need_flag") boolean need_flag,
                                                         @Field("need_whs") String need_whs);

    /**
     * 热门帖子2
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts2(@Field("app_kind") String app_kind,
                                                       @Field("day") int day,
                                                       @Field("flag") String flag,
                                                       @Field("begin") int begin,
                                                       @Field("plen") int plen,
                                                       @Field("need_imgs") String need_imgs,
                                                       @Field("need_flag") boolean need_flag,
                                                       @Field("need_whs") String need_whs);

    /**
     * 根据标签来查询帖子
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getBbsTagPosts(@Field("app_kind") String app_kind,
                                           @Field("kind_id") String kind_id,
                                           @Field("tag") int tag,
                                           @Field("begin") int begin,
                                           @Field("plen") int plen,
                                           @Field("need_flag") boolean need_falg);

    /**
     * 取得用户帖子列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPosts(@Field("uid") String uid,
                                          @Field("gps_lng") String gps_lng,
                                          @Field("gps_lat") String gps_lat,
                                          @Field("addr") String addr,
                                          @Field("begin") int begin,
                                          @Field("plen") int plen,
                                          @Field("need_imgs") String need_imgs);

    /**
     * 取得用户操作记录列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Field("uid") String uid,
                                          @Field("op") int op,
                                          @Field("act_kind") String act_kind,
                                          @Field("index") int index,
                                          @Field("size") int size);

    /**
     * 获取acts列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Field("ibg_kind") String ibg_kind,
                                          @Field("index") int index,
                                          @Field("size") int size,
                                          @Field("need_imgs") String need_imgs,
                                          @Field("need_whs") String need_whs);

    /**
     * 取得新帖列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsAction(@Field("app_kind") String app_kind,
                                                        @Field("day") int day,
                                                        @Field("flag") String flag,
                                                        @Field("begin") int begin,
                                                        @Field("plen") int plen,
                                                        @Field("need_imgs") String need_imgs,
                                                        @Field("need_flag") boolean need_flag,
                                                        @Field("need_whs") String need_whs);

    /**
     * 搜索频道
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/kind_search")
    Observable<KindsSearchListApi> searchKinds(
            @Field("title") String title,
            @Field("app_kind") String app_kind,
            @Field("begin") int begin,
            @Field("plen") int plen);

    /**
     * 查询频道审核帖子列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> getBbsAuthPosts(@Field("uid") String uid,
                                      @Field("app_kind") String app_kind,
                                      @Field("id") String id,
                                      @Field("begin") int begin,
                                      @Field("plen") int plen);

    /*
    * 查询频道审核通知
    * */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> getBbsAuthNotices(@Field("id") String id,
                                     @Field("app_kind") String app_kind,
                                     @Field("begin") int begin,
                                     @Field("plen") int plen);

    /**
     * 审核帖子
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String post_id,
                            @Field("app_kind") String app_kind,
                            @Field("uid") String uid,
                            @Field("reason") String reason,
                            @Field("auth_status") String auth_status);

    /**
     * 搜索帖子
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(
            @Field("title") String title,
            @Field("app_kind") String app_kind,
            @Field("begin") int begin,
            @Field("plen") int plen);

    /**
     * 取得频道信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_info")
    Observable<SectionMainApi> getBbsInfo(@Field("id") String id,
                                    @Field("uid") String uid,
                                    @Field("gps_lng") String gps_lng,
                                    @Field("gps_lat") String gps_lat);

    /**
     * 取得频道成员
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getBbsIndexMembers(@Field("id") String id,
                                            @Field("gps_lng") String gps_lng,
                                            @Field("gps_lat") String gps_lat,
                                            @Field("addr") String addr,
                                            @Field("begin") int begin,
                                            @Field("plen") int plen);

    /**
     * 取得频道访客
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getBbsIndexVisitors(@Field("id") String id,
                                             @Field("gps_lng") String gps_lng,
                                             @Field("gps_lat") String gps_lat,
                                             @Field("addr") String addr,
                                             @Field("begin") int begin,
                                             @Field("plen") int plen);

    /**
     * 帖子访客
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Field("post_id") String post_id,
                                         @Field("gps_lng") String gps_lng,
                                         @Field("gps_lat") String gps_lat,
                                         @Field("addr") String addr,
                                         @Field("begin") int begin,
                                         @Field("plen") int plen);

    /**
     * 取得用户访客
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_visitors")
    Observable<SectionMemsApi> getUserVisitors(@Field("to_uid") String to_uid,
                                        @Field("gps_lng") String gps_lng,
                                        @Field("gps_lat") String gps_lat,
                                        @Field("addr") String addr,
                                        @Field("begin") int begin,
                                        @Field("plen") int plen);

    /**
     * 发送帖子回复
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_reply_plus")
    Observable<ResultApi> replyPost(@Field("post_id") String post_id,
                                          @Field("content") String content,
                                          @Field("uid") String uid,
                                          @Field("gps_lng") String gps_lng,
                                          @Field("gps_lat") String gps_lat,
                                          @Field("addr") String addr);

    /**
     * 取得用户详细信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getUserInfoDetail(@Field("uid") String uid,
                                            @Field("to_uid") String to_uid,
                                            @Field("gps_lng") String gps_lng,
                                            @Field("gps_lat") String gps_lat,
                                            @Field("addr") String addr);

    /**
     * 发送好友请求
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/make_friend_req")
    Observable<MakeFriendsApi> sendFriendRequest(@Field("uid") String uid,
                                                        @Field("to_uid") String to_uid,
                                                        @Field("flag") int flag);

    /**
     * 好友聊天记录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_msgs")
    Observable<ChatRecord> getChatMsgs(@Field("uid") String uid,
                                             @Field("to_uid") String to_uid,
                                             @Field("begin") int begin,
                                             @Field("plen") int plen);

    /**
     * 取得附近用户
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Field("uid") String uid,
                                      @Field("app_kind") String app_kind,
                                      @Field("begin") int begin,
                                      @Field("plen") int plen);

    /**
     * 发送聊天消息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/send_msg")
    Observable<ChatMsg> sendChatMsg(@Field("uid") String uid,
                                          @Field("to_uid") String to_uid,
                                          @Field("msg") String msg,
                                          @Field("xid") String xid,
                                          @Field("xlen") long xlen,
                                          @Field("xkind") String xkind,
                                          @Field("gps_lng") String gps_lng,
                                          @Field("gps_lat") String gps_lat,
                                          @Field("addr") String addr);

    /**
     * 查询好友信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/search_friends")
    Observable<isFriendApi> searchFriends(@Field("uid") String uid,
                                              @Field("key") String key);

    /**
     * 查找用户
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    Observable<SearchFriendApi> searchUsers(@Field("key") String key,
                                                   @Field("begin") int begin,
                                                   @Field("len") int len,
                                                   @Field("app_kind") String app_kind);

    /**
     * 查找用户
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    Observable<SectionMemsApi> searchUsersPaged(@Field("key") String key,
                                         @Field("begin") int begin,
                                         @Field("len") int len);

    /**
     * 基本联系人
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("len") int len);

    /**
     * 网络同步联系人
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/net_friends")
    Observable<AddressBookApi> getNetFriends(@Field("uid") String uid,
                                            @Field("begin") int begin,
                                            @Field("len") int len);

    /**
     * 非手机好友
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Field("uid") String uid,
                                                @Field("begin") int begin,
                                                @Field("len") int len);

    /**
     * 查询app信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String app_kind);

    /**
     * 获取app配置
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Field("app_kind") String app_kind,
                                                        @Field("is_app") String is_app,
                                                        @Field("imei") String imei);

    /**
     * app内搜索
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_search")
    Observable<SearchApi> searchApp(@Field("ibg_kind") String ibg_kind,
                             @Field("title") String title);

    /**
     * 获取IM服务器
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/get_im_host")
    Observable<ImHostInfoApi> getImHost(@Field("key") String key,
                                               @Field("app_kind") String app_kind,
                                               @Field("uid") String uid);

    /**
     * 取得用户聊天消息列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMsgs(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("plen") int plen);

    /**
     * 查询app链接列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_link_list")
    Observable<DiscoverApi> getAppLinkList(@Field("app_kind") String app_kind);

    /**
     * 处理好友请求
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondFriendRequest(@Field("uid") String uid,
                                                       @Field("mf_id") String mf_id,
                                                       @Field("check") int check);

    /**
     * 禁言
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_user_shutup")
    Observable<ResultApi> shutUpAppUser(@Field("app_kind") String app_kind,
                                              @Field("app_uid") String app_uid,
                                              @Field("uid") String uid,
                                              @Field("user_name") String user_name,
                                              @Field("disable_time") long disable_time,
                                              @Field("msg") String msg);

    /**
     * 取消禁言
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_shutup_cancel")
    Observable<ResultApi> cancelAppShutUp(@Field("app_kind") String app_kind,
                                              @Field("app_uid") String app_uid,
                                              @Field("uid") String uid);

    /**
     * 查询其它接口信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCbInfo(@Field("phone_uid") String phone_uid,
                                              @Field("app_kind") String app_kind,
                                              @Field("is_app_req") String is_app_req);

    /**
     * 查询首页轮播图片
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_main_img_post")
    Observable<HomeImgsApi> getHomeImgs(@Field("s_ibg_kind") String s_ibg_kind);

    /**
     * 币值查询
     */
    @FormUrlEncoded
    @POST("http://cf.apphost.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind,
                                              @Field("currency_type") String currency_type);

    /**
     * 导入用户通信录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/telephony_import")
    Observable<ResultApi> importTelephony(@Field("uid") String uid,
                                              @Field("app_kind") String app_kind,
                                              @Field("list") String list);

    /**
     * 关注的频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/follow_kind_list")
    Observable<SectionNewsApi> getFollowKindList(@Field("uid") String uid);

    /**
     * 我发布的帖子收到的评论
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("plen") int plen);

    /**
     * 我发布的帖子收到的赞
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_praise_aware")
    Observable<TrendsInfo> getUserPraiseAware(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("plen") int plen);

    /**
     * 查询系统消息列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getSystemInfoList(@Field("uid") String uid,
                                              @Field("app_kind") String app_kind,
                                              @Field("begin") int begin,
                                              @Field("plen") int plen);

    /**
     * 我发布的帖子收到的消息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_me")
    Observable<TrendsInfo> getUserFeedsMe(@Field("uid") String uid,
                                         @Field("begin") int begin,
                                         @Field("plen") int plen);

    /**
     * 用户动态
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserFeedsSec(@Field("uid") String uid,
                                          @Field("begin") int begin,
                                          @Field("plen") int plen);

    /**
     * 好友动态
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getFriendFeedsSec(@Field("uid") String uid,
                                         @Field("begin") int begin,
                                         @Field("plen") int plen);

    /**
     * 朋友圈
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_src")
    Observable<TrendsInfo> getUserFeedsSrc(@Field("uid") String uid,
                                    @Field("begin") int begin,
                                    @Field("plen") int plen);

    /**
     * 更新app统计
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/update_app_count")
    Observable<ResultApi> getAppCount(@Field("app_kind") String app_kind,
                               @Field("str") String str);

    /**
     * 查询用户信用分
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_user_credit")
    Observable<CreditScoreInfoApi> getUserCredit(@Field("uid") String uid);

    /**
     * 保存名片
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String uid,
                               @Field("name") String name,
                              @Field("qq") String qq,
                              @Field("phone") String phone,
                              @Field("email") String email,
                              @Field("home_addr") String home_addr,
                              @Field("desc") String desc);

    /**
     * 查名片
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String uid);

    /**
     * 上传语音
     */
    @Multipart
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part audio);

    /**
     * 添加评论图片上传
     */
    @Multipart
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/comm_up_img&app_kind=YOUR_APP_KIND")
    Observable<CommUpImgApi> uploadCommImg(@Part MultipartBody.Part img);

    /**
     * 删除帖子
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String post_id,
                                                @Field("uid") String uid,
                                                @Field("op") int op,
                                                @Field("act_kind") int act_kind);

    /**
     * 取得全局用户状态
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String app,
                                                @Field("uid") String uid);

    /**
     * 查询用户任务
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_user_mission")
    Observable<CreditScoreApi> getUserMission(@Field("uid") String uid);

    /**
     * 保存头像图片id
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxImgId(@Field("uid") String uid,
                                @Field("img_id") String img_id);

    /**
     * 查询好友添加请求
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_mkf_reqs")
    Observable<FriendRequestList> getFriendRequests(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("len") int len);

    /**
     * 向指定地址提交数据
     */
    @FormUrlEncoded
    @POST
    Observable<WithdrawSMSCodeApi> postDataToUrl(@Url String url, @Field("data")String data);

}
