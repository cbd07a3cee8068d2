package com.eltevio.api;

import b.ai;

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

import rx.g_2;

public interface OpencomApiService {

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms2")
    g_2<ResultApi> sendSmsCode(@Field("key") String key);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    g_2<ResultApi> sendSms(@Field("phone") String phone,
                                        @Field("ibg_kind") String ibgKind,
                                        @Field("type") String type,
                                        @Field("s_secret_key") String s_secret_key);
    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    g_2<WithdrawSMSCodeApi> sendSmsWithFrom(@Field("phone") String phone,
                                              @Field("ibg_kind") String ibgKind,
                                              @Field("type") String type,
                                              @Field("s_secret_key") String s_secret_key,
                                              @Field("from") String from);

    /**
     * 会话
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_session")
    g_2<SessionIdApi> getUdidSession(@Field("udid") String udid,
                                               @Field("safe_md5") String safe_md5);

    /**
     * 检查是否注册
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/is_registed")
    g_2<ResultApi> checkRegistered(@Field("phone") String phone,
                                                @Field("app_kind") String app_kind);

    /**
     * 注册自动登录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/regist_auto_new")
    g_2<LoginAutoApi> registerAuto(@Field("key") String key);

    /**
     * 返回用户基本信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/get_user_info")
    g_2<LoginAutoApi> getUserInfo(@Field("phone_uid") String phone_uid,
                                                @Field("all_info") String all_info);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/mod_user_info")
    g_2<ResultApi> modifyUserInfo(@Field("phone") String phone,
                                  @Field("name") String name,
                                  @Field("phone_uid") String phone_uid,
                                  @Field("code") String code,
                                  @Field("app_kind") String app_kind);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/login_app_comm2")
    g_2<LoginAutoApi> loginApp(@Field("key") String key);

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/login_website")
    g_2<LoginAutoApi> loginWebsite(@Field("user") String user,
                                                @Field("pwd") String pwd,
                                                @Field("app_kind") String app_kind,
                                                @Field("imei") String imei,
                                                @Field("mac") String mac);

    /**
     * 生成UDID数据
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_info")
    g_2<UDIDInfoApi> getUdidInfo(@Field("ibg_kind") String ibg_kind,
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
    g_2<ResultApi> resetUserPassword(@Field("phone") String phone,
                                              @Field("is_self") String is_self,
                                              @Field("new_pwd") String new_pwd,
                                              @Field("app_kind") String app_kind,
                                              @Field("sms_code") String sms_code);

    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/mod_user_pwd")
    g_2<ResultApi> modifyUserPassword(@Field("pwd") String pwd,
                                               @Field("new_pwd") String new_pwd,
                                               @Field("phone_uid") String phone_uid);

    /**
     * 查询用户频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist")
    g_2<CloudPinDaoApi> getUserPinDaoList(@Field("uid") String uid,
                                                        @Field("ver") int ver);

    /**
     * 向指定地址请求提示信息
     */
    @FormUrlEncoded
    @POST
    g_2<TipsApi> postToUrl(@Url String url, @Field("ver") String ver);

    /**
     * 查询用户频道列表2
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist2")
    g_2<SectionNewsApi> getUserPinDaoList2(@Field("uid") String uid);

    /**
     * 认证频道
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/get_auth_pindao")
    g_2<AuthenticationApi> getAuthPinDao(@Field("uid") String uid,
                                                       @Field("begin") int begin,
                                                       @Field("plen") int plen);

    /**
     * 保存用户频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/save_user_pindaolist")
    g_2<UploadChannelResultApi> saveUserPinDaoList(@Field("uid") String uid,
                                                            @Field("list") String list);

    /**
     * 设置频道管理员
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_set")
    g_2<ResultApi> setPinDaoManager(@Field("phone_uid") String phone_uid,
                                    @Field("uid") String uid,
                                    @Field("kind_id") String kind_id);

    /**
     * 删除频道管理员
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_del")
    g_2<ResultApi> removePinDaoManager(@Field("phone_uid") String phone_uid,
                                       @Field("uid") String uid,
                                       @Field("kind_id") String kind_id);

    /**
     * 根据查询条件查询频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kinds_query2")
    g_2<PinDaoListApi> queryBbsKinds(@Field("key") String key,
                                                   @Field("app_kind") String app_kind,
                                                   @Field("begin") int begin,
                                                   @Field("plen") int plen);

    /**
     * 获取推荐频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/get_tj_huashuo_pd")
    g_2<NativePinDaoListApi> getRecommendPinDaoList(@Field("s_ibg_kind") String s_ibg_kind);

    /**
     * 查询频道类别分类列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    g_2<ChannelClassListApi> getChannelClassList(@Field("op") String op,
                                                           @Field("app_kind") String app_kind);

    /**
     * 查询分类下的频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    g_2<PinDaoListApi> getClassList(@Field("op") String op,
                                                  @Field("class_id") String class_id,
                                                  @Field("begin") int begin,
                                                  @Field("plen") int plen);

    /**
     * 获得兴趣关键字列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/get_interest_kind")
    g_2<SectionNewsApi> getInterestKinds(@Field("app_kind") String app_kind);

    /**
     * 获取新帖列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts")
    g_2<PostsCollectionApi> getNewBbsPosts(@Field("id") String id,@Field("begin") int begin, @Field("plen") int plen,
                                                     @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * 获取新帖列表2
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2")
    g_2<PostsCollectionApi> getNewBbsPosts2(@Field("id") String id,@Field("begin") int begin, @Field("plen") int plen,
                                             @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * 获取新帖列表（图片）
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2_img")
    g_2<PostsCollectionApi> getNewBbsPostsImg(@Field("id") String id,@Field("begin") int begin, @Field("plen") int plen,
                                            @Field("need_imgs") String needImgs, @Field("need_flag") boolean needFlag, @Field("need_whs") String needWhs);

    /**
     * 获取最新热帖列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/get_new_hots2")
    g_2<PostsCollectionApi> getNewHotPosts(@Field("ibg_kind") String wandoujia,@Field("need_img") boolean needImg, @Field("need_imgs") boolean needImgs,
                                           @Field("index") int index,@Field("size") int size);

    /**
     * 获取附近帖子列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_imgs")
    g_2<PostsCollectionApi> getNewPostsImgs(@Field("app_kind") String app_kind,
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
    g_2<PostsCollectionApi> getHotBbsPosts2(@Field("id") String id,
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
    g_2<PostsCollectionApi> getHotBbsPostsImg(@Field("id") String id,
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
    g_2<PostsCollectionApi> getHotPosts2(@Field("app_kind") String app_kind,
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
    g_2<PostsCollectionApi> getBbsTagPosts(@Field("app_kind") String app_kind,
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
    g_2<PostsCollectionApi> getUserPosts(@Field("uid") String uid,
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
    g_2<ActsApi> getBbsActs(@Field("uid") String uid,
                                          @Field("op") int op,
                                          @Field("act_kind") String act_kind,
                                          @Field("index") int index,
                                          @Field("size") int size);

    /**
     * 获取acts列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/get_acts")
    g_2<GetActsApi> getActs(@Field("ibg_kind") String ibg_kind,
                                          @Field("index") int index,
                                          @Field("size") int size,
                                          @Field("need_imgs") String need_imgs,
                                          @Field("need_whs") String need_whs);

    /**
     * 取得新帖列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_action2")
    g_2<PostsCollectionApi> getNewPostsAction(@Field("app_kind") String app_kind,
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
    g_2<KindsSearchListApi> searchKinds(
            @Field("title") String title,
            @Field("app_kind") String app_kind,
            @Field("begin") int begin,
            @Field("plen") int plen);

    /**
     * 查询频道审核帖子列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_auth_posts")
    g_2<AuthInfoApi> getBbsAuthPosts(@Field("uid") String uid,
                                      @Field("app_kind") String app_kind,
                                      @Field("id") String id,
                                      @Field("begin") int begin,
                                      @Field("plen") int plen);

    /*
    * 查询频道审核通知
    * */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_auth_notice_post")
    g_2<AuthInfoApi> getBbsAuthNotices(@Field("id") String id,
                                     @Field("app_kind") String app_kind,
                                     @Field("begin") int begin,
                                     @Field("plen") int plen);

    /**
     * 审核帖子
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/auth_post")
    g_2<ResultApi> authPost(@Field("post_id") String post_id,
                            @Field("app_kind") String app_kind,
                            @Field("uid") String uid,
                            @Field("reason") String reason,
                            @Field("auth_status") String auth_status);

    /**
     * 搜索帖子
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/post_search2")
    g_2<PostsSearchListApi> searchPosts(
            @Field("title") String title,
            @Field("app_kind") String app_kind,
            @Field("begin") int begin,
            @Field("plen") int plen);

    /**
     * 取得频道信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_info")
    g_2<SectionMainApi> getBbsInfo(@Field("id") String id,
                                    @Field("uid") String uid,
                                    @Field("gps_lng") String gps_lng,
                                    @Field("gps_lat") String gps_lat);

    /**
     * 取得频道成员
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_mems2")
    g_2<SectionMemsApi> getBbsIndexMembers(@Field("id") String id,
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
    g_2<SectionMemsApi> getBbsIndexVisitors(@Field("id") String id,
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
    g_2<SectionMemsApi> getPostVisitors(@Field("post_id") String post_id,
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
    g_2<SectionMemsApi> getUserVisitors(@Field("to_uid") String to_uid,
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
    g_2<ResultApi> replyPost(@Field("post_id") String post_id,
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
    g_2<PersonalMainApi> getUserInfoDetail(@Field("uid") String uid,
                                            @Field("to_uid") String to_uid,
                                            @Field("gps_lng") String gps_lng,
                                            @Field("gps_lat") String gps_lat,
                                            @Field("addr") String addr);

    /**
     * 发送好友请求
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/make_friend_req")
    g_2<MakeFriendsApi> sendFriendRequest(@Field("uid") String uid,
                                                        @Field("to_uid") String to_uid,
                                                        @Field("flag") int flag);

    /**
     * 好友聊天记录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_msgs")
    g_2<ChatRecord> getChatMsgs(@Field("uid") String uid,
                                             @Field("to_uid") String to_uid,
                                             @Field("begin") int begin,
                                             @Field("plen") int plen);

    /**
     * 取得附近用户
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/nearby_users")
    g_2<NearUsersApi> getNearbyUsers(@Field("uid") String uid,
                                      @Field("app_kind") String app_kind,
                                      @Field("begin") int begin,
                                      @Field("plen") int plen);

    /**
     * 发送聊天消息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/send_msg")
    g_2<ChatMsg> sendChatMsg(@Field("uid") String uid,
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
    g_2<isFriendApi> searchFriends(@Field("uid") String uid,
                                              @Field("key") String key);

    /**
     * 查找用户
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    g_2<SearchFriendApi> searchUsers(@Field("key") String key,
                                                   @Field("begin") int begin,
                                                   @Field("len") int len,
                                                   @Field("app_kind") String app_kind);

    /**
     * 查找用户
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    g_2<SectionMemsApi> searchUsersPaged(@Field("key") String key,
                                         @Field("begin") int begin,
                                         @Field("len") int len);

    /**
     * 基本联系人
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/good_friends")
    g_2<AddressBookApi> getGoodFriends(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("len") int len);

    /**
     * 网络同步联系人
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/net_friends")
    g_2<AddressBookApi> getNetFriends(@Field("uid") String uid,
                                            @Field("begin") int begin,
                                            @Field("len") int len);

    /**
     * 非手机好友
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/unkown_friends")
    g_2<AddressBookApi> getUnknownFriends(@Field("uid") String uid,
                                                @Field("begin") int begin,
                                                @Field("len") int len);

    /**
     * 查询app信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_info")
    g_2<AppInfoData> getAppInfo(@Field("app_kind") String app_kind);

    /**
     * 获取app配置
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/get_app_settings")
    g_2<GetAppSettingsApi> getAppSettings(@Field("app_kind") String app_kind,
                                                        @Field("is_app") String is_app,
                                                        @Field("imei") String imei);

    /**
     * app内搜索
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_search")
    g_2<SearchApi> searchApp(@Field("ibg_kind") String ibg_kind,
                             @Field("title") String title);

    /**
     * 获取IM服务器
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/get_im_host")
    g_2<ImHostInfoApi> getImHost(@Field("key") String key,
                                               @Field("app_kind") String app_kind,
                                               @Field("uid ") String uid);

    /**
     * 取得用户聊天消息列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/user_msgs")
    g_2<ChatMsgApi> getUserMsgs(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("plen") int plen);

    /**
     * 查询app链接列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_link_list")
    g_2<DiscoverApi> getAppLinkList(@Field("app_kind") String app_kind);

    /**
     * 处理好友请求
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/rsp_mkf_req")
    g_2<AddFriendApi> respondFriendRequest(@Field("uid") String uid,
                                                       @Field("mf_id") String mf_id,
                                                       @Field("check") int check);

    /**
     * 禁言
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_user_shutup")
    g_2<ResultApi> shutUpAppUser(@Field("app_kind") String app_kind,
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
    g_2<ResultApi> cancelAppShutUp(@Field("app_kind") String app_kind,
                                              @Field("app_uid") String app_uid,
                                              @Field("uid") String uid);

    /**
     * 查询其它接口信息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=cbm/get_app_cb_info")
    g_2<ResultApi> getAppCbInfo(@Field("phone_uid") String phone_uid,
                                              @Field("app_kind") String app_kind,
                                              @Field("is_app_req") String is_app_req);

    /**
     * 查询首页轮播图片
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/app_main_img_post")
    g_2<HomeImgsApi> getHomeImgs(@Field("s_ibg_kind") String s_ibg_kind);

    /**
     * 币值查询
     */
    @FormUrlEncoded
    @POST("http://cf.apphost.example/currency/currency_info")
    g_2<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind,
                                              @Field("currency_type") String currency_type);

    /**
     * 导入用户通信录
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/telephony_import")
    g_2<ResultApi> importTelephony(@Field("uid") String uid,
                                              @Field("app_kind") String app_kind,
                                              @Field("list") String list);

    /**
     * 关注的频道列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/follow_kind_list")
    g_2<SectionNewsApi> getFollowKindList(@Field("uid") String uid);

    /**
     * 我发布的帖子收到的评论
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_reply_aware")
    g_2<TrendsInfo> getUserReplyAware(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("plen") int plen);

    /**
     * 我发布的帖子收到的赞
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_praise_aware")
    g_2<TrendsInfo> getUserPraiseAware(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("plen") int plen);

    /**
     * 查询系统消息列表
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sys_info/user_sys_info_list")
    g_2<SystemInfoApi> getSystemInfoList(@Field("uid") String uid,
                                              @Field("app_kind") String app_kind,
                                              @Field("begin") int begin,
                                              @Field("plen") int plen);

    /**
     * 我发布的帖子收到的消息
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_me")
    g_2<TrendsInfo> getUserFeedsMe(@Field("uid") String uid,
                                         @Field("begin") int begin,
                                         @Field("plen") int plen);

    /**
     * 用户动态
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_sec")
    g_2<TrendsInfo> getUserFeedsSec(@Field("uid") String uid,
                                          @Field("begin") int begin,
                                          @Field("plen") int plen);

    /**
     * 好友动态
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_friend_feeds_sec")
    g_2<TrendsInfo> getFriendFeedsSec(@Field("uid") String uid,
                                         @Field("begin") int begin,
                                         @Field("plen") int plen);

    /**
     * 朋友圈
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_src")
    g_2<TrendsInfo> getUserFeedsSrc(@Field("uid") String uid,
                                    @Field("begin") int begin,
                                    @Field("plen") int plen);

    /**
     * 更新app统计
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=app/update_app_count")
    g_2<ResultApi> getAppCount(@Field("app_kind") String app_kind,
                               @Field("str") String str);

    /**
     * 查询用户信用分
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_user_credit")
    g_2<CreditScoreInfoApi> getUserCredit(@Field("uid") String uid);

    /**
     * 保存名片
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=circle/save_card")
    g_2<ResultApi> saveCard(@Field("uid") String uid,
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
    g_2<CardApi> queryCard(@Field("uid") String uid);

    /**
     * 上传语音
     */
    @Multipart
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/up_audio")
    g_2<uploadAudioApi> uploadAudio(@Part ai.b_2 audio);

    /**
     * 添加评论图片上传
     */
    @Multipart
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/comm_up_img&app_kind=YOUR_APP_KIND")
    g_2<CommUpImgApi> uploadCommImg(@Part ai.b_2 img);

    /**
     * 删除帖子
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_del")
    g_2<ResultApi> deleteBbsAct(@Field("post_id") String post_id,
                                                @Field("uid") String uid,
                                                @Field("op") int op,
                                                @Field("act_kind") int act_kind);

    /**
     * 取得全局用户状态
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=comm/user_status_all")
    g_2<DynamicMsgApi> getUserStatusAll(@Field("app") String app,
                                                @Field("uid") String uid);

    /**
     * 查询用户任务
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_user_mission")
    g_2<CreditScoreApi> getUserMission(@Field("uid") String uid);

    /**
     * 保存头像图片id
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/save_tx_imgid")
    g_2<ResultApi> saveTxImgId(@Field("uid") String uid,
                                @Field("img_id") String img_id);

    /**
     * 查询好友添加请求
     */
    @FormUrlEncoded
    @POST("sampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_mkf_reqs")
    g_2<FriendRequestList> getFriendRequests(@Field("uid") String uid,
                                              @Field("begin") int begin,
                                              @Field("len") int len);

    /**
     * 向指定地址提交数据
     */
    @FormUrlEncoded
    @POST
    g_2<WithdrawSMSCodeApi> postDataToUrl(@Url String url, @Field("data")String data);

}
