package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.api.LevelPointsResultApi;
import com.eltevio.dgc.entity.api.MoveChannelApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SharePostApi;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.entity.content.CreateChannelResult;
import com.eltevio.dgc.entity.content.DownloadFileInfoResult;
import com.eltevio.dgc.entity.content.EditChannelInfoResult;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.entity.content.PayHistory;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.entity.content.ReplyCommentResult;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.entity.content.TemplateContentResult;
import com.eltevio.dgc.entity.content.UploadFileResult;
import com.eltevio.dgc.entity.content.UserActResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;

import rx.Observable;

/**
 * 帖子相关接口
 */
public interface PostService {

    /**
     * 根据状态获取频道信息 /get_kind_by_kstatus
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/get_kind_by_kstatus")
    Observable<MoveChannelApi> getChannelsByStatus(@Field("k_status") int kStatus,
                                                     @Field("app_kind") String appKind,
                                                     @Field("kind_id") String kindId);

    /**
     * 上传文件
     */
    @Multipart
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=upload/files")
    Observable<UploadFileResult> uploadFile(@Part MultipartBody.Part file,
                                                @Part("app_kind") RequestBody app_kind,
                                                @Part("uid") RequestBody uid,
                                                @Part("file_name") RequestBody file_name,
                                                @Part("file_md5") RequestBody file_md5);


    /**
     * 获取上传文件信息
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=upload/get_signa")
    Observable<DownloadFileInfoResult> getUploadSignature(@Field("data") String data);

    /**
     * 获取创建频道限制 /get_create_kind_limit
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/get_create_kind_limit")
    Observable<NetRequestResult> checkCreateChannelLimit(@Field("app_kind") String appKind,
                                                           @Field("k_status") int kStatus);

    /**
     * 获取帖子回复 /post_replys
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/post_replys")
    Observable<CommonResult<List<ReplyList>>> getReplies(
            @Field("post_id") String post_id,
            @Field("begin") int begin,
            @Field("len") int len);


    /**
     * 删除帖子 /del_post
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/del_post")
    Observable<NetRequestResult> deletePost(@Field("post_id") String post_id,
                                              @Field("uid") String uid);

    /**
     * 获取操作记录 /get_user_acts
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/get_user_acts")
    Observable<UserActResult> getUserActs(@Field("post_id") String post_id,
                                           @Field("uid") String uid,
                                           @Field("act_kind") int act_kind);


    /**
     * 取消操作记录 /bbs_act_del
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_del")
    Observable<NetRequestResult> deletePostAct(@Field("post_id") String post_id,
                                                  @Field("uid") String uid,
                                                  @Field("op") int op,
                                                  @Field("act_kind") int act_kind);


    /**
     * 取消点赞记录 /bbs_praise_del
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_praise_del")
    Observable<NetRequestResult> deletePraise(@Field("support_id") String support_id,
                                                 @Field("be_praised_uid") String be_praised_uid,
                                                 @Field("praise_uid") String praise_uid,
                                                 @Field("praise_kind") int praise_kind);


    /**
     * 取消置顶 /top_post_cancel
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_cancel")
    Observable<NetRequestResult> cancelTopPost(@Field("post_id") String post_id,
                                                 @Field("uid") String uid,
                                                 @Field("type") int type);


    /**
     * 取消热门 /hot_cancel
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_cancel")
    Observable<NetRequestResult> cancelHot(@Field("hot_id") String hot_id,
                                             @Field("uid") String uid,
                                             @Field("hot_kind") int hot_kind);


    /**
     * 移动帖子
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/post_move")
    Observable<ResultApi> movePost(@Field("post_id") String post_id,
                                     @Field("old_kind_id") String old_kind_id,
                                     @Field("app_kind") String app_kind,
                                     @Field("new_kind_id") String new_kind_id);


    /**
     * 获取频道信息
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/get_bbs_info")
    Observable<EditChannelInfoResult> getChannelInfo(@Field("id") String id);


    /**
     * 获取帖子详情 /post_info2
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/post_info2")
    Observable<PostsDetailsApi> getPostDetails(@Field("post_id") String post_id,
                                                 @Field("uid") String uid,
                                                 @Field("need_pm") boolean need_pay_msg,
                                                 @Field("begin") int begin,
                                                 @Field("len") int len,
                                                 @Field("need_flag") boolean need_flag,
                                                 @Field("need_imgs") String need_imgs,
                                                 @Field("need_whs") String need_whs,
                                                 @Field("need_file") String need_file,
                                                 @Field("post_view") String post_view);

    /**
     * 获取频道模板 /bbs_kind_post_temp
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kind_post_temp")
    Observable<TemplateContentResult> getKindTemplate(@Field("kind_id") String kind_id);

    /**
     * 获取帖子最新回复 /post_last_replys
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/post_last_replys")
    Observable<CommonResult<List<ReplyList>>> getLastReplies(@Field("post_id") String post_id,
                                                               @Field("begin") int begin,
                                                               @Field("len") int len);


    /**
     * 删除帖子回复 /del_reply
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/del_reply")
    Observable<NetRequestResult> deleteReply(@Field("reply_id") String reply_id,
                                               @Field("uid") String uid);


    /**
     * 添加帖子操作记录 /bbs_act_add
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_add")
    Observable<NetRequestResult> addPostAct(@Field("post_id") String post_id,
                                              @Field("uid") String uid,
                                              @Field("owner_uid") String owner_uid,
                                              @Field("op") int op,
                                              @Field("reason") String reason,
                                              @Field("act_kind") int act_kind);


    /**
     * 设置帖子赞 /bbs_praise_add
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_praise_add")
    Observable<NetRequestResult> addPraise(@Field("support_id") String support_id,
                                             @Field("be_praised_uid") String be_praised_uid,
                                             @Field("praise_uid") String praise_uid,
                                             @Field("praise_kind") int praise_kind,
                                             @Field("addr") String addr,
                                             @Field("gps_lng") String gps_lng,
                                             @Field("gps_lat") String gps_lat);


    /**
     * 设置帖子模板. 频道号和模板之间的关联
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kind_post_set_temp")
    Observable<NetRequestResult> setKindPostTemplate(@Field("app_kind") String app_kind,
                                                       @Field("uid") String uid,
                                                       @Field("kind_id") String kind_id,
                                                       @Field("post_id") String post_id);

    /**
     * 分享获取积分 /c/share_post
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=c/share_post")
    Observable<LevelPointsResultApi> sharePost(@Field("uid") String uid,
                                               @Field("app_kind") String app_kind,
                                               @Field("kind_id") String kind_id,
                                               @Field("post_id") String post_id,
                                               @Field("post_uid") String post_uid,
                                               @Field("flag") int flag);


    /**
     * 设置置顶帖子的排序号和编号 /top_post_recommend_and_set
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_recommend_and_set")
    Observable<NetRequestResult> setTopPostRecommend(@Field("post_id") String post_id,
                                                       @Field("uid") String uid,
                                                       @Field("type") int type,
                                                       @Field("top_flag") int top_flag,
                                                       @Field("sort_num") int sort_num,
                                                       @Field("subject") String subject,
                                                       @Field("begin_time") String begin_time,
                                                       @Field("end_time") String end_time,
                                                       @Field("tips") String tips,
                                                       @Field("url") String url,
                                                       @Field("img_id") String img_id);


    /**
     * 设置帖子的排序号和标签 /top_post_sort
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_sort")
    Observable<NetRequestResult> setTopPostSort(@Field("post_id") String post_id,
                                                  @Field("uid") String uid,
                                                  @Field("type") int type,
                                                  @Field("op") String op,
                                                  @Field("sort_num") int sort_num,
                                                  @Field("top_flag") int top_flag);


    /**
     * 回复帖子
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_reply_plus")
    Observable<ReplyPostResult> replyToPost(@Field("post_id") String post_id,
                                              @Field("content") String content,
                                              @Field("uid") String uid,
                                              @Field("xid") String xid,
                                              @Field("xkind") String xkind,
                                              @Field("xlen") long xlen,
                                              @Field("gps_lng") String gps_lng,
                                              @Field("gps_lat") String gps_lat,
                                              @Field("addr") String addr);


    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/post_sub_reply")
    Observable<ReplyCommentResult> replyToReply(@Field("reply_id") String reply_id,
                                                  @Field("content") String content,
                                                  @Field("uid") String uid,
                                                  @Field("gps_lng") String gps_lng,
                                                  @Field("gps_lat") String gps_lat,
                                                  @Field("addr") String addr);

    /**
     * 编辑帖子 /edit_post_plus
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/edit_post_plus")
    Observable<PublicPostResult> editPost(@Field("user_id") String user_id,
                                            @Field("uid") String uid,
                                            @Field("subject") String subject,
                                            @Field("content") String content,
                                            @Field("post_id") String post_id,
                                            @Field("xid") String xid,
                                            @Field("xkind") String xkind,
                                            @Field("xlen") long xlen,
                                            @Field("simple") String simple,
                                            @Field("pay_value") String pay_value,
                                            @Field("preImgs") String preImgs,
                                            @Field("post_num") int post_num);


    /**
     * 创建帖子 /new_post_plus
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/new_post_plus")
    Observable<PublicPostResult> createPost(@Field("uid") String uid,
                                              @Field("subject") String subject,
                                              @Field("content") String content,
                                              @Field("kind_id") String kindId,
                                              @Field("gps_lng") String gpsLng,
                                              @Field("gps_lat") String gpsLat,
                                              @Field("addr") String addr,
                                              @Field("img_id") String imgId,
                                              @Field("xid") String xid,
                                              @Field("xkind") String xkind,
                                              @Field("xlen") long xlen,
                                              @Field("nm_post") String nm_post,
                                              @Field("simple") String simple,
                                              @Field("pay_value") String payValue,
                                              @Field("img_ids") String img_ids,
                                              @Field("post_num") int post_num);

    /**
     * 编辑频道信息 /edit_huashuo_pd
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/edit_huashuo_pd")
    Observable<NetRequestResult> editChannel(@Field("id") String channelId,
                                                   @Field("uid") String uid,
                                                   @Field("name") String name,
                                                   @Field("desc") String desc,
                                                   @Field("img_id") String imgId,
                                                   @Field("gps_edit") boolean gps_edit,
                                                   @Field("gps_lng") String gps_lng,
                                                   @Field("gps_lat") String gps_lat,
                                                   @Field("addr") String addr,
                                                   @Field("k_status") int k_status,
                                                   @Field("rates") String rates,
                                                   @Field("label_name") String label_name,
                                                   @Field("label_color") String label_color,
                                                   @Field("kind_auth") int kind_auth);

    /**
     * 创建频道 /new_create_huashuo_pd
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=pindao/new_create_huashuo_pd")
    Observable<CreateChannelResult> createChannel(@Field("app_kind") String appKind,
                                                        @Field("uid") String uid,
                                                        @Field("name") String name,
                                                        @Field("desc") String desc,
                                                        @Field("img_id") String imgId,
                                                        @Field("k_status") int kStatus,
                                                        @Field("rates") String rates,
                                                        @Field("gps_lng") String gps_lng,
                                                        @Field("gps_lat") String gps_lat,
                                                        @Field("loc_addr") String loc_addr,
                                                        @Field("label_name") String label_name,
                                                        @Field("label_color") String label_color,
                                                        @Field("kind_auth") int kind_auth);

    /**
     * 获取音频
     */
    @Streaming
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=sns/get_audio")
    Observable<ResponseBody> getAudio(@Field("id") String id);


    /**
     * 获取支付记录列表 /post_pay_list
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/post_pay_list")
    Observable<PayHistory> getPayList(@Field("post_id") String post_id,
                                    @Field("begin") int begin,
                                    @Field("plen") int plen);


    /**
     * 设置帖子标记 /bbs_post_set_flag
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_post_set_flag")
    Observable<ResultApi> setPostFlag(@Field("uid") String uid,
                                      @Field("post_id") String post_id,
                                      @Field("flag") int flag);

    /**
     * 清除帖子标记 /bbs_post_clear_flag
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_post_clear_flag")
    Observable<ResultApi> clearPostFlag(@Field("uid") String uid,
                                        @Field("post_id") String post_id,
                                        @Field("flag") int flag);

    /**
     * 获取分享帖子内容. /post_wap/share_post
     */
    @FormUrlEncoded
    @POST("exampleapp?secret_key=YOUR_SECRET_KEY&action=post_wap/share_post")
    Observable<SharePostApi> sharePostWap(@Field("app_kind") String app_kind,
                                            @Field("post_id") String post_id);
}
