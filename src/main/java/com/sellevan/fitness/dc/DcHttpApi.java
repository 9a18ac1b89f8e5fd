/*
 * Declares the app's server endpoints for Retrofit, which builds the implementation: each method
 * names an HTTP verb and a path, and its parameters fill path segments, query strings, JSON bodies
 * or multipart parts. Every method except download returns an Observable of
 * Response<DcResponseData<T>>, meant to be consumed through DcResponseObserver, which checks the
 * body's code and hands T to a DcResponseCallback. Retrofit leaves out query parameters passed as
 * null, so paging and filter arguments can be skipped per call. Paths beginning with a slash
 * resolve from the host root; the others resolve relative to the base URL's path.
 */
package com.sellevan.fitness.dc;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.sellevan.fitness.entities.ActivityInfo;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.BindDeviceInfo;
import com.sellevan.fitness.entities.CommentInfo;
import com.sellevan.fitness.entities.CourseInfo;
import com.sellevan.fitness.entities.DeviceInfo;
import com.sellevan.fitness.entities.FansInfo;
import com.sellevan.fitness.entities.FavLearnedCountInfo;
import com.sellevan.fitness.entities.GameInfo;
import com.sellevan.fitness.entities.GoodsInfo;
import com.sellevan.fitness.entities.LessonInfo;
import com.sellevan.fitness.entities.LoginInfo;
import com.sellevan.fitness.entities.MedalInfo;
import com.sellevan.fitness.entities.MomentsInfo;
import com.sellevan.fitness.entities.SocialInfo;
import com.sellevan.fitness.entities.TopicInfo;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.entities.sport.RankingInfo;
import com.sellevan.fitness.entities.sport.RecordInfo;
import com.sellevan.fitness.entities.sport.ReportInfo;
import com.sellevan.fitness.entities.sport.SummaryInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit生成的HTTP请求，需要写成接口的形式
 */
public interface DcHttpApi {

    /********************* 登录、注册 **********************/
    /**
     * 1.获取验证码
     */
    @POST("api/auth/mobile/code")
    Observable<Response<DcResponseData<String>>> getMobileCode(@Body JSONObject object);

    /**
     * 2.校验验证码
     */
    @POST("/api/auth/mobile/valid/code")
    Observable<Response<DcResponseData<LoginInfo>>> postValidCode(@Body JSONObject object);

    /**
     * 3.设置密码
     */
    @POST("api/auth/set/password")
    Observable<Response<DcResponseData<LoginInfo>>> postSetPassword(@Body JSONObject object);

    /**
     * 4.登录
     */
    @POST("api/auth/login/mobile")
    Observable<Response<DcResponseData<LoginInfo>>> postLoginByPwd(@Body JSONObject object);

    /**
     * QQ登录
     */
    @POST("api/auth/login/qq/{qq}")
    Observable<Response<DcResponseData<LoginInfo>>> postLoginByQQ(@Path("qq") String qq);

    /**
     * QQ手机登录
     */
    @POST("api/auth/bind/qq")
    Observable<Response<DcResponseData<LoginInfo>>> postLoginByQQBindMobile(@Body JSONObject object);

    /**
     * 微信登录
     */
    @POST("api/auth/login/wx/{code}")
    Observable<Response<DcResponseData<JSONObject>>> postLoginByWx(@Path("code") String code);

    /**
     * 微信手机登录
     */
    @POST("api/auth/bind/wx")
    Observable<Response<DcResponseData<LoginInfo>>> postLoginByWxBindMobile(@Body JSONObject object);


    /**
     * 校验Token合法性
     */
    @POST("api/users/valid")
    Observable<Response<DcResponseData<String>>> postValidUserPassword(@Body JSONObject object);

    /**
     * 5.登出
     */
    @POST("api/users/logout")
    Observable<Response<DcResponseData<String>>> logout();


    /********************* 忘记密码 **********************/
    /**
     * 1.获取验证码
     */
    @POST("api/auth/reset/mobile/code")
    Observable<Response<DcResponseData<String>>> modifyPwdGetMobileCode(@Body JSONObject object);

    /**
     * 2.校验验证码
     */
    @POST("api/auth/reset/valid/code")
    Observable<Response<DcResponseData<String>>> modifyPwdPostValidCode(@Body JSONObject object);

    /**
     * 3.设置密码
     */
    @POST("api/auth/reset/password")
    Observable<Response<DcResponseData<String>>> modifyPwdPostSetPassword(@Body JSONObject object);

    /********************* 运动相关 **********************/
    /**
     * 上传运动记录
     */
    @POST("api/report")
    Observable<Response<DcResponseData<String>>> reportSport(@Body ReportInfo info);

    /**
     * 获取日统计运动数据
     */
    @GET("api/records/data")
    Observable<Response<DcResponseData<RecordInfo>>> getRecordInfo(@Query("type") Integer type, @Query("period") Integer period, @Query("from") String from);

    /**
     * 获取日记录列表数据
     */
    @GET("api/records/list")
    Observable<Response<DcResponseData<BaseListInfo<RecordInfo>>>> getRecordLst(@Query("type") Integer type, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("from") String from, @Query("to") String to);

    /**
     * 获取日记录列表数据
     */
    @GET("/api/records/data/list")
    Observable<Response<DcResponseData<BaseListInfo<RecordInfo>>>> getRecordDateLst(@Query("type") Integer type, @Query("period") Integer period, @Query("from") String from, @Query("to") String to);

    /**
     * 获取总统计数据
     */
    @GET("api/records/summary")
    Observable<Response<DcResponseData<SummaryInfo>>> getSummaryRecords(@Query("userId") String userId);

    /**
     * 获取总统计数据列表
     */
    @GET("api/records/summary/list")
    Observable<Response<DcResponseData<BaseListInfo<RecordInfo>>>> getSummaryRecordLst(@Query("userId") String userId);

    /**
     * 获取运动排行信息
     */
    @GET("api/rank/data")
    Observable<Response<DcResponseData<RankingInfo>>> getUserSportRankInfo(@Query("type") Integer type, @Query("period") Integer period, @Query("sort") Integer sort);

    /**
     * 获取运动排行榜
     */
    @GET("api/rank/list")
    Observable<Response<DcResponseData<BaseListInfo<RankingInfo>>>> getSportRankLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("type") Integer type, @Query("period") Integer period, @Query("sort") Integer sort);


    /********************* 个人账号相关 **********************/
    /**
     * 1.获取个人信息
     */
    @GET("api/users/info")
    Observable<Response<DcResponseData<UserInfo>>> getUserInfo();

    /**
     * 2.上传或修改个人头像
     */
    @Multipart
    @POST("api/users")
    Observable<Response<DcResponseData<String>>> modifyUserInfo(@Query("nickName") String nickName,
                                                                @Query("gender") Integer gender,
                                                                @Query("birthday") String birthday,
                                                                @Query("country") String country,
                                                                @Query("province") String province,
                                                                @Query("city") String city,
                                                                @Query("district") String district,
                                                                @Query("address") String address,
                                                                @Query("profile") String profile,
                                                                @Query("height") Integer height,
                                                                @Query("weight") Integer weight,
                                                                @Part MultipartBody.Part file);

    /**
     * 3.修改个人信息：不上传头像
     */
    @POST("api/users")
    Observable<Response<DcResponseData<String>>> modifyUserInfo(@Query("nickName") String nickName,
                                                                @Query("gender") Integer gender,
                                                                @Query("birthday") String birthday,
                                                                @Query("country") String country,
                                                                @Query("province") String province,
                                                                @Query("city") String city,
                                                                @Query("district") String district,
                                                                @Query("address") String address,
                                                                @Query("profile") String profile,
                                                                @Query("avatarUrl") String avatarUrl,
                                                                @Query("height") Integer height,
                                                                @Query("weight") Integer weight);


    /********************* 互相动态相关 **********************/
    /**
     * 获取某个朋友圈信息
     */
    @GET("api/moments/{id}")
    Observable<Response<DcResponseData<MomentsInfo>>> getMomentsById(@Path("id") Integer id);


    /**
     * 获取朋友圈信息
     */
    @GET("api/moments/list")
    Observable<Response<DcResponseData<BaseListInfo<MomentsInfo>>>> getMomentsList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("orderBy") Integer orderBy, @Query("topicId") Integer topicId);

    /**
     * The moments with the most likes and comments first (as api/topics/heats does for topics).
     */
    @GET("api/moments/heats")
    Observable<Response<DcResponseData<BaseListInfo<MomentsInfo>>>> getMomentsHeatList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 关注的好友的最新朋友圈信息
     */
    @GET("api/moments/newest")
    Observable<Response<DcResponseData<BaseListInfo<MomentsInfo>>>> friendMoments(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 我的粉丝
     */
    @GET("api/users/fans")
    Observable<Response<DcResponseData<BaseListInfo<FansInfo>>>> fansList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") String userId);

    /**
     * 关注的人
     */
    @GET("api/users/follows")
    Observable<Response<DcResponseData<BaseListInfo<FansInfo>>>> followsList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") String userId);


    /**
     * 点赞某条moments
     */
    @POST("api/moments/{id}/like")
    Observable<Response<DcResponseData<String>>> likeMoments(@Path("id") Integer id);

    /**
     * 取消点赞某个moments
     */
    @POST("api/moments/{id}/unlike")
    Observable<Response<DcResponseData<String>>> unlikeMoments(@Path("id") Integer id);

    /**
     * 点赞某条评论
     */
    @POST("api/moments/comment/{id}/like")
    Observable<Response<DcResponseData<String>>> likeComments(@Path("id") Integer id);

    /**
     * 取消点赞某条评论
     */
    @POST("api/moments/comment/{id}/unlike")
    Observable<Response<DcResponseData<String>>> unlikeComments(@Path("id") Integer id);

    /**
     * 删除自己的朋友圈
     */
    @DELETE("api/moments/{momentId}")
    Observable<Response<DcResponseData<String>>> deleteMyMoment(@Path("momentId") Integer momentId);

    /**
     * 删除自己的朋友圈某条评论
     */
    @DELETE("api/moments/comment/{commentId}")
    Observable<Response<DcResponseData<String>>> deleteMyComment(@Path("commentId") Integer commentId);

    /**
     * 获取用户的动态
     */
    @GET("api/moments")
    Observable<Response<DcResponseData<BaseListInfo<MomentsInfo>>>> getUserMoments(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") String userId);

    /**
     * 发布评论信息
     */
    @POST("api/moments/{id}/comment")
    Observable<Response<DcResponseData<String>>> commentMoments(@Path("id") Integer id, @Body JSONObject object);

    /**
     * 发布朋友圈信息
     */
    @POST("api/moments")
    Observable<Response<DcResponseData<String>>> releaseMoments(@Body RequestBody requestBody);

    /**
     * 获取评论列表
     */
    @GET("api/moments/{id}/comments")
    Observable<Response<DcResponseData<BaseListInfo<CommentInfo>>>> getCommentsList(@Path("id") Integer id, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 获取点赞列表
     */
    @GET("api/moments/{id}/likes")
    Observable<Response<DcResponseData<JSONObject>>> getLikeMomentsList(@Path("id") Integer id);


    /**
     * 获取发布动态的状态
     */
    @GET("api/users/enabled")
    Observable<Response<DcResponseData<Boolean>>> getReleaseEnabled();


    /********************* 话题相关 **********************/
    /**
     * 获取话题列表
     */
    @GET("api/topics/list")
    Observable<Response<DcResponseData<BaseListInfo<TopicInfo>>>> getTopicListByType(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("typeId") String typeId);

    /**
     * 获取热点话题列表
     */
    @GET("api/topics/heats")
    Observable<Response<DcResponseData<BaseListInfo<TopicInfo>>>> getTopicHeatList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 获取推荐话题列表
     */
    @GET("api/topics/recommends")
    Observable<Response<DcResponseData<BaseListInfo<TopicInfo>>>> getTopicRecommendList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 获取话题分类列表
     */
    @GET("api/topics/type/list")
    Observable<Response<DcResponseData<JSONObject>>> getTopicTypeList();

    /**
     * 获取话题详情
     */
    @GET("api/topics/{id}/detail")
    Observable<Response<DcResponseData<TopicInfo>>> getTopicDetail(@Path("id") Integer id);

    /**
     * 关注话题
     */
    @POST("api/topics/{id}/follow")
    Observable<Response<DcResponseData<String>>> followTopic(@Path("id") Integer id);

    /**
     * 取消关注话题
     */
    @POST("api/topics/{id}/unfollow")
    Observable<Response<DcResponseData<String>>> unfollowTopic(@Path("id") Integer id);


    /**
     * 获取已经关注的话题列表
     */
    @GET("api/topics")
    Observable<Response<DcResponseData<BaseListInfo<TopicInfo>>>> getFollowedTopicList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") String userId);


    /********************* 个人社交相关 **********************/
    /**
     * 关注某个用户
     */
    @POST("api/users/follow/{followUserId}")
    Observable<Response<DcResponseData<String>>> followUser(@Path("followUserId") String followUserId);

    /**
     * 取消关注某个用户
     */
    @POST("api/users/unfollow/{followUserId}")
    Observable<Response<DcResponseData<String>>> unfollowUser(@Path("followUserId") String followUserId);

    /**
     * 获取某个用户的关注数、粉丝数
     */
    @GET("api/users/data")
    Observable<Response<DcResponseData<SocialInfo>>> getUserSocialInfo(@Query("userId") String userId);

    /********************* 课程相关 **********************/
    /**
     * 课程的收藏和进度信息
     */
    @GET("api/courses/data")
    Observable<Response<DcResponseData<FavLearnedCountInfo>>> favAndLearnedCount();

    /**
     * 收藏课程
     */
    @POST("api/courses/{id}/fav")
    Observable<Response<DcResponseData<String>>> favCourse(@Path("id") Integer id);

    /**
     * 取消收藏课程
     */
    @POST("api/courses/{id}/cancel/fav")
    Observable<Response<DcResponseData<String>>> unFavCourse(@Path("id") Integer id);

    /**
     * 记录训练进度
     */
    @POST("api/courses/{id}/learn/{step}")
    Observable<Response<DcResponseData<String>>> learnCourse(@Path("id") Integer id, @Path("step") Integer step);

    /**
     * 获取收藏的课程列表
     */
    @GET("api/courses/fav")
    Observable<Response<DcResponseData<BaseListInfo<CourseInfo>>>> getFavCourseLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 获取已学习课程列表
     */
    @GET("api/courses/learn")
    Observable<Response<DcResponseData<BaseListInfo<CourseInfo>>>> getLearnCourseLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 获取课程列表
     */
    @GET("api/courses/list")
    Observable<Response<DcResponseData<BaseListInfo<CourseInfo>>>> getCourseLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("type") Integer type);

    /**
     * 获取某个课程基本信息
     */
    @GET("api/courses/{id}")
    Observable<Response<DcResponseData<CourseInfo>>> getCourseInfo(@Path("id") Integer id);

    /**
     * 获取某个课程的详情
     */
    @GET("api/courses/{id}/detail")
    Observable<Response<DcResponseData<BaseListInfo<LessonInfo>>>> getCourseLessonById(@Path("id") Integer id);


    /********************* 设备相关 **********************/
    /**
     * 绑定设备
     */
    @POST("api/devices/bind")
    Observable<Response<DcResponseData<String>>> bindDevice(@Body DeviceInfo info);

    /**
     * 解绑设备
     * mac    设备的mac
     */
    @POST("api/devices/unbind/{mac}")
    Observable<Response<DcResponseData<String>>> unbindDevice(@Path("mac") String mac);

    /**
     * 获取绑定的设备列表
     */
    @GET("api/devices")
    Observable<Response<DcResponseData<BaseListInfo<BindDeviceInfo>>>> getBindDeviceLst();


    /********************* 活动（比赛）相关 **********************/
    /**
     * 加入某个活动
     */
    @POST("api/activity/{activityId}/join")
    Observable<Response<DcResponseData<String>>> joinActivty(@Path("activityId") Integer activityId);

    /**
     * 取消加入某个活动
     */
    @DELETE("api/activity/{activityId}/cancel")
    Observable<Response<DcResponseData<String>>> cancelJoinActivty(@Path("activityId") Integer activityId);

    /**
     * 获取某个活动的信息
     */
    @GET("api/activity/{activityId}")
    Observable<Response<DcResponseData<ActivityInfo>>> getActivityDetails(@Path("activityId") Integer activityId);

    /**
     * 获取某个活动的排行信息
     */
    @GET("api/activity/{activityId}/rank")
    Observable<Response<DcResponseData<RankingInfo>>> getActivityRankInfo(@Path("activityId") Integer activityId);

    /**
     * 获取活动的排行榜
     */
    @GET("api/activity/{activityId}/rank/list")
    Observable<Response<DcResponseData<BaseListInfo<RankingInfo>>>> getActivityRankLst(@Path("activityId") Integer activityId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 获取活动的列表及信息
     */
    @GET("api/activity/list")
    Observable<Response<DcResponseData<BaseListInfo<ActivityInfo>>>> getActivityLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("type") Integer type, @Query("status") Integer status, @Query("keywords") String keywords);

    /**
     * 获取顶部的活动（比赛）列表
     */
    @GET("api/activity/list")
    Observable<Response<DcResponseData<BaseListInfo<ActivityInfo>>>> getActivityTopLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("type") Integer type, @Query("status") Integer status);

    /**
     * 获取已经报名参加的活动的列表及信息
     */
    @GET("api/activity")
    Observable<Response<DcResponseData<BaseListInfo<ActivityInfo>>>> getJoinActivityLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("type") Integer type, @Query("status") Integer status);

    /**
     * 是否成功报名该活动
     */
    @GET("api/activity/{activityId}/isJoined")
    Observable<Response<DcResponseData<Boolean>>> getIsJoinedActivity(@Path("activityId") Integer activityId);

    /********************* 勋章相关 **********************/
    /**
     * 获取勋章数量
     */
    @GET("api/medals/count")
    Observable<Response<DcResponseData<Integer>>> getMedalCount();

    /**
     * 获取用户的勋章列表
     */
    @GET("api/medals")
    Observable<Response<DcResponseData<BaseListInfo<MedalInfo>>>> getMedalLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 获取未读勋章列表
     */
    @GET("api/medals/unread")
    Observable<Response<DcResponseData<BaseListInfo<MedalInfo>>>> getUnreadMedalLst();

    /********************* 商品相关 **********************/
    /**
     * 获取商品列表
     */
    @GET("api/goods")
    Observable<Response<DcResponseData<BaseListInfo<GoodsInfo>>>> getGoodsLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("orderBy") String orderBy, @Query("orderSort") String orderSort, @Query("status") Integer status, @Query("keywords") String keywords);


    /********************* 游戏相关 **********************/
    /**
     * 查询游戏信息
     */
    @GET("api/games")
    Observable<Response<DcResponseData<BaseListInfo<GameInfo>>>> getGameLst(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /********************* uc相关 ***********************/
    // 验证旧密码
    @POST("api/users/update/valid/password")
    Observable<Response<DcResponseData<String>>> postCheckUserPassword(@Body JSONObject object);

    // 更改密码
    @POST("api/users/update/password")
    Observable<Response<DcResponseData<String>>> postModifyUserPassword(@Body JSONObject object);

    /***************
     * 解绑wx
     */
    @POST("api/users/close/wx")
    Observable<Response<DcResponseData<String>>> postUnbindWx();

    /***************
     * 解绑qq
     */
    @POST("api/users/close/qq")
    Observable<Response<DcResponseData<String>>> postUnbindQQ();

    /***************
     * 绑定wx
     */
    @POST("api/users/wx/{code}")
    Observable<Response<DcResponseData<String>>> postBindWx(@Path("code") String code);

    /***************
     * 绑定qq
     */
    @POST("api/users/qq/{qq}")
    Observable<Response<DcResponseData<String>>> postBindQQ(@Path("qq") String qq);

    // 校验验证码
    @POST("api/users/update/valid/code/{code}")
    Observable<Response<DcResponseData<String>>> postUserCheckSmsCode(@Path("code") String code);

    // 获取验证码
    @POST("api/users/update/code")
    Observable<Response<DcResponseData<String>>> postUserSmsCode();

    // 修改手机
    @POST("api/users/modify/mobile")
    Observable<Response<DcResponseData<String>>> postModifyMobile(@Body JSONObject object);

    // 获取修改手机验证码
    @POST("api/users/modify/mobile/code")
    Observable<Response<DcResponseData<String>>> postModifyMobileCode(@Body JSONObject object);

    /**
     * 向服务器报告用户在线状态
     */
    @POST("api/users/online")
    Observable<Response<DcResponseData<String>>> postUserActive();

    /**
     * 通过扫描登录
     */
    @POST("api/users/tv/login")
    Observable<Response<DcResponseData<String>>> scanQrLogin(@Body JSONObject object);

    /**
     * 向服务器报告升级包激活接口
     */
    @POST("api/update/{updateId}/activate")
    Observable<Response<DcResponseData<String>>> reportUpdateActivate(@Path("updateId") String updateId);

    /**
     * 向服务器报告升级包开始下载接口
     */
    @POST("api/update/{updateId}/download")
    Observable<Response<DcResponseData<String>>> reportUpdateDownload(@Path("updateId") String updateId);

    /**
     * 向服务器报告升级包安装接口
     */
    @POST("api/update/{updateId}/install")
    Observable<Response<DcResponseData<String>>> reportUpdateInstall(@Path("updateId") String updateId);

    /********************** 更新接口 *******************/
    //向服务器请求app升级包信息
    @GET("api/common/update/app")
    Observable<Response<DcResponseData<DcUpdateInfo>>> getUpdateApp(@Query("verCode") Integer verCode, @Query("mac") String mac);

    //向服务器请求固件升级包信息
    @GET("api/common/update/firmware")
    Observable<Response<DcResponseData<DcUpdateInfo>>> getUpdateFirmware(@Query("deviceType") Integer deviceType, @Query("deviceMode") String mode, @Query("verCode") Integer verCode, @Query("mac") String mac);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String apk);
}
