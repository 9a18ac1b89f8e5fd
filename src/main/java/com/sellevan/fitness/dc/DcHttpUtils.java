/*
 * Turns each app-level request into one call on a Retrofit service from DcRetrofitFactory and
 * hands the resulting RxJava Observable to the private send helper, which is the only place in the
 * class that subscribes. Most arguments are forwarded as given. Some are first packed into a
 * fastjson JSONObject body, with any password passed through CryptoUtils before it goes in.
 * releaseMoments and the avatar overload of modifyUserInfo send multipart data instead. Each chain
 * does the network work on an io thread and delivers its result on the Android main thread, and
 * the class holds no fields, so calls do not depend on one another and may be made in any order.
 */
package com.sellevan.fitness.dc;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.sellevan.fitness.TrampolineApplication;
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
import com.sellevan.fitness.utils.CryptoUtils;
import com.sellevan.fitness.utils.TimeFormatter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Query;

/**
 * Static entry points for every server call the app makes. Each method builds the request, starts
 * it at once and reports the outcome to the given DcResponseCallback through a new
 * DcResponseObserver. The call is started even when lifecycleOwner is null; with an owner, it is
 * disposed when that owner is destroyed. Nothing is returned, so a caller cannot cancel a request
 * through this class. Login, registration, password-reset and
 * update endpoints go through DcRetrofitFactory.getStaticApi(); all other endpoints go through
 * getApi(). Keep a new endpoint on the same factory as its neighbours.
 */
public class DcHttpUtils {
    /**
     * Subscribes to the request, which sends it; with a lifecycleOwner it is disposed when that
     * owner is destroyed.
     */
    private static <T> void send(Observable<Response<DcResponseData<T>>> observable, DcResponseCallback<?> callBack, LifecycleOwner lifecycleOwner) {
        // The owner decides only whether the subscription is tied to a lifecycle. With null,
        // nothing in this class stops the observer from being called after the screen that asked
        // for the data has gone.
        if(lifecycleOwner != null){
            // as() wraps the chain so AutoDispose disposes the subscription at the owner's
            // ON_DESTROY event. Once disposed, RxJava delivers no further events, so the
            // DcResponseObserver, and through it callBack, hears nothing about a reply that
            // arrives later. callBack is typed with a wildcard, so send does not check it against
            // T; each public method keeps the two matched by declaring its callback with the same
            // type as its DcResponseData.
            observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY))).subscribe(new DcResponseObserver<>(callBack));
        } else {
            // A plain subscribe whose returned Disposable is dropped, so the request ends only by
            // completing or failing.
            observable.subscribe(new DcResponseObserver<>(callBack));
        }
    }

    /**
     * targetDate is a string passed through unchanged; no date parsing or formatting happens on
     * this side.
     */
    public static void getSummaryRecords(String targetDate, DcResponseCallback<SummaryInfo> callBack, LifecycleOwner lifecycleOwner){
        // subscribeOn(io) makes the HTTP call run on an RxJava io thread wherever it sits in the
        // chain. observeOn(mainThread) moves the result and any error onto the Android main
        // thread, so the callback may touch views directly. The methods below repeat this pair in
        // the same order.
        Observable<Response<DcResponseData<SummaryInfo>>> observable = DcRetrofitFactory.getApi().getSummaryRecords(targetDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // send is what sends the request. Building the chain above does not send anything, so
        // every method needs this line or nothing is sent.
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Paging values come first, then the lastDayDate and nextDayDate bounds, in the order the
     * service method takes them; none of the four is checked or defaulted here.
     */
    public static void getRecordDateLst(Integer page, Integer size, String lastDayDate, String nextDayDate, DcResponseCallback<BaseListInfo<RecordInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<RecordInfo>>>> observable = DcRetrofitFactory.getApi().getRecordDateLst(page, size, lastDayDate, nextDayDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Takes the same targetDate as getSummaryRecords, but the callback receives a page of
     * RecordInfo entries instead of a single SummaryInfo.
     */
    public static void getSummaryRecordLst(String targetDate, DcResponseCallback<BaseListInfo<RecordInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<RecordInfo>>>> observable = DcRetrofitFactory.getApi().getSummaryRecordLst(targetDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * All five filters are forwarded positionally as type, page, size, beginTime, endTime.
     * Swapping the two Integer paging values or the two time strings would still compile, so keep
     * this order in line with the service method.
     */
    public static void getRecordLst(Integer type, Integer page, Integer size, String beginTime, String endTime, DcResponseCallback<BaseListInfo<RecordInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<RecordInfo>>>> observable = DcRetrofitFactory.getApi().getRecordLst(type, page, size, beginTime, endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The whole ReportInfo object is handed to the service as the request argument; the callback's
     * result type is String, so no RecordInfo comes back from this call.
     */
    public static void reportSport(ReportInfo reportInfo, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().reportSport(reportInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * A record is looked up by id together with type and syncCode. All three are forwarded as
     * given and may be null, since nothing here filters them.
     */
    public static void getRecordInfo(Integer id, Integer type, String syncCode, DcResponseCallback<RecordInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<RecordInfo>>> observable = DcRetrofitFactory.getApi().getRecordInfo(id, type, syncCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * rank and petal follow type in the service call's order. The result is one RankingInfo,
     * whereas getSportRankLst below returns a paged list of them.
     */
    public static void getUserSportRankInfo(Integer type, Integer rank, Integer petal, DcResponseCallback<RankingInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<RankingInfo>>> observable = DcRetrofitFactory.getApi().getUserSportRankInfo(type, rank, petal)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * date and gender are Integer codes forwarded untouched after type, followed by page and size;
     * their meaning is left to the caller and the service.
     */
    public static void getSportRankLst(Integer type, Integer date, Integer gender, Integer page, Integer size, DcResponseCallback<BaseListInfo<RankingInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<RankingInfo>>>> observable = DcRetrofitFactory.getApi().getSportRankLst(type, date, gender, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The DeviceInfo object goes to the service as is; this method reads none of its fields and
     * checks nothing before the request starts.
     */
    public static void bindDevice(DeviceInfo deviceInfo, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().bindDevice(deviceInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Unbinding is keyed by the bindMac string alone rather than by a DeviceInfo, so a caller must
     * still hold the MAC it bound with.
     */
    public static void unbindDevice(String bindMac, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().unbindDevice(bindMac)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Takes no paging or filter arguments; the callback receives whatever single BaseListInfo the
     * service returns.
     */
    public static void getBindDeviceLst(DcResponseCallback<BaseListInfo<BindDeviceInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<BindDeviceInfo>>>> observable = DcRetrofitFactory.getApi().getBindDeviceLst()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        send(observable, callBack, lifecycleOwner);
    }

    /**
     * One page of GameInfo entries; page and size go to the service in that order.
     */
    public static void getGameLst(Integer page, Integer size, DcResponseCallback<BaseListInfo<GameInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<GameInfo>>>> observable = DcRetrofitFactory.getApi().getGameLst(page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Goes through the static API and answers with a LoginInfo. mobile is sent as typed, while the
     * password is sent only in encrypted form.
     */
    public static void postSetPassword(String mobile, String password, DcResponseCallback<LoginInfo> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        // Every password key in this class is filled with CryptoUtils.encrypt using the charset
        // name utf-8. A new endpoint that sends a password should build it the same way so that
        // all password bodies match.
        jo.put("password", CryptoUtils.encrypt(password, "utf-8"));
        Observable<Response<DcResponseData<LoginInfo>>> observable = DcRetrofitFactory.getStaticApi().postSetPassword(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Sends the mobile and the SMS code as plain body keys; unlike the password calls, code is not
     * encrypted.
     */
    public static void postValidCode(String mobile, String code, DcResponseCallback<LoginInfo> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        jo.put("code", code);
        Observable<Response<DcResponseData<LoginInfo>>> observable = DcRetrofitFactory.getStaticApi().postValidCode(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same body shape as postSetPassword, with mobile plain and password encrypted, but sent to
     * the login endpoint of the static API.
     */
    public static void postLoginByPwd(String mobile, String password, DcResponseCallback<LoginInfo> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        jo.put("password", CryptoUtils.encrypt(password, "utf-8"));
        Observable<Response<DcResponseData<LoginInfo>>> observable = DcRetrofitFactory.getStaticApi().postLoginByPwd(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The body holds a single mobile key, and the callback receives only a String.
     */
    public static void getMobileCode(String mobile, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getStaticApi().getMobileCode(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The reply is left as a raw fastjson JSONObject, so the caller reads the fields itself; no
     * entity class is mapped here.
     */
    public static void getTopicTypeList(DcResponseCallback<JSONObject> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<JSONObject>>> observable = DcRetrofitFactory.getApi().getTopicTypeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * type is a String here, where most other list calls take Integer codes; it is forwarded after
     * page and size.
     */
    public static void getTopicListByType(Integer page, Integer size, String type, DcResponseCallback<BaseListInfo<TopicInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<TopicInfo>>>> observable = DcRetrofitFactory.getApi().getTopicListByType(page, size, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Takes the same three arguments in the same order as getTopicListByType, but calls the
     * followed-topics endpoint.
     */
    public static void getFollowedTopicList(Integer page, Integer size, String type, DcResponseCallback<BaseListInfo<TopicInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<TopicInfo>>>> observable = DcRetrofitFactory.getApi().getFollowedTopicList(page, size, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Following is keyed by topicId alone. Calling it twice sends two requests, because this side
     * keeps no record of what is already followed.
     */
    public static void followTopic(Integer topicId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().followTopic(topicId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Counterpart of followTopic, with the same topicId key and the same String result.
     */
    public static void unfollowTopic(Integer topicId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().unfollowTopic(topicId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Returns a single TopicInfo for one topicId.
     */
    public static void getTopicDetail(Integer topicId, DcResponseCallback<TopicInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<TopicInfo>>> observable = DcRetrofitFactory.getApi().getTopicDetail(topicId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Only page and size are sent; no type filter applies to this list.
     */
    public static void getTopicHeatList(Integer page, Integer size, DcResponseCallback<BaseListInfo<TopicInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<TopicInfo>>>> observable = DcRetrofitFactory.getApi().getTopicHeatList(page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same arguments and result type as getTopicHeatList, aimed at the recommended-topics
     * endpoint.
     */
    public static void getTopicRecommendList(Integer page, Integer size, DcResponseCallback<BaseListInfo<TopicInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<TopicInfo>>>> observable = DcRetrofitFactory.getApi().getTopicRecommendList(page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * topicId comes first and type last, matching the service call's parameter order; the callback
     * receives one page of MomentsInfo.
     */
    public static void getMomentsList(Integer topicId, Integer page, Integer size, Integer type, DcResponseCallback<BaseListInfo<MomentsInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<MomentsInfo>>>> observable = DcRetrofitFactory.getApi().getMomentsList(topicId, page, size, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Builds a multipart form from the text, the topic, the device's last known location and any
     * number of files, then posts it through the regular API. files must not be null, because
     * files.size() is read unguarded; an empty list sends the post with no file parts.
     */
    public static void releaseMoments(String content, int topic, List<String> files, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        // The location is read at the moment this method is called, not when the request is sent.
        AMapLocation aMapLocation = TrampolineApplication.getLastLocation();
        String address = "";
        String xy = "";
        // With no location yet, both location fields stay empty strings, so the form still carries
        // every text part.
        if(aMapLocation!=null){
            address = aMapLocation.getAddress();
            // The longitude comes first, then a comma and a space, then the latitude; for example,
            // longitude 120.5 and latitude 30.25 give "120.5, 30.25".
            xy = aMapLocation.getLongitude()+", "+aMapLocation.getLatitude();
        }
        // setType(FORM) makes the body multipart/form-data. Concatenating topic onto an empty
        // string turns the int into text, so 7 becomes "7".
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("content", content)
                .addFormDataPart("location", address)
                .addFormDataPart("topicId", ""+topic)
                .addFormDataPart("xy", xy)
        ;
        // Each path in the list becomes its own part. All of them share the part name "files", so
        // the receiving side gets repeated fields under one name rather than numbered ones.
        for(int i=0; i<files.size(); i++){
            File file = new File(files.get(i));
            // The file's own name is used as the upload filename and its content is typed as
            // generic binary. OkHttp reads the file only when the body is written, so a path that
            // cannot be read fails while sending, not on this line.
            builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().releaseMoments(builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Pages through the comments of one moment, with momentsId first and then page and size.
     */
    public static void getCommentsList(Integer momentsId, Integer page, Integer size,DcResponseCallback<BaseListInfo<CommentInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<CommentInfo>>>> observable = DcRetrofitFactory.getApi().getCommentsList(momentsId, page ,size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Fetches one moment in full by its id.
     */
    public static void getMomentsById(Integer momentsId, DcResponseCallback<MomentsInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<MomentsInfo>>> observable = DcRetrofitFactory.getApi().getMomentsById(momentsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Liking is keyed by momentsId alone. The client keeps no liked state, so repeated calls each
     * send a request.
     */
    public static void likeMoments(Integer momentsId,DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().likeMoments(momentsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Counterpart of likeMoments, with the same key and the same String result.
     */
    public static void unlikeMoments(Integer momentsId,DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().unlikeMoments(momentsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same pattern as likeMoments, applied to a single comment's id.
     */
    public static void likeComments(Integer commentsId,DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().likeComments(commentsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Counterpart of likeComments.
     */
    public static void unlikeComments(Integer commentsId,DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().unlikeComments(commentsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The list of likers comes back as a raw JSONObject rather than a typed BaseListInfo.
     */
    public static void getLikeMomentsList(Integer momentsId, DcResponseCallback<JSONObject> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<JSONObject>>> observable = DcRetrofitFactory.getApi().getLikeMomentsList(momentsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The moment id travels as its own argument, while the comment text goes inside the JSON body.
     */
    public static void commentMoments(Integer momentsId, String message,DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        // The message is stored under the key content, not message.
        jo.put("content", message);
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().commentMoments(momentsId, jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Takes no arguments; which user is returned is decided by the regular API, not by anything
     * passed here.
     */
    public static void getUserInfo(DcResponseCallback<UserInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<UserInfo>>> observable = DcRetrofitFactory.getApi().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Like getTopicListByType, this takes a String type after page and size.
     */
    public static void getUserMoments(Integer page, Integer size, String type, DcResponseCallback<BaseListInfo<MomentsInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<MomentsInfo>>>> observable = DcRetrofitFactory.getApi().getUserMoments(page, size, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Sent through the regular API. Nothing on this side is cleared here, so any local session
     * state is left for the caller to reset.
     */
    public static void logout(DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Marks a course as favourite by courseId; the callback gets a String.
     */
    public static void favCourse(Integer courseId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().favCourse(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Counterpart of favCourse.
     */
    public static void unFavCourse(Integer courseId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().unFavCourse(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * One page of favourite courses.
     */
    public static void getFavCourseLst(Integer page, Integer size, DcResponseCallback<BaseListInfo<CourseInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<CourseInfo>>>> observable = DcRetrofitFactory.getApi().getFavCourseLst(page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same arguments and result as getFavCourseLst, for learned courses.
     */
    public static void getLearnCourseLst(Integer page, Integer size,  DcResponseCallback<BaseListInfo<CourseInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<CourseInfo>>>> observable = DcRetrofitFactory.getApi().getLearnCourseLst(page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * One page of the courses of a class type; the page size is the lists' usual one.
     */
    public static void getCourseLst(Integer page, Integer type, Integer bodyPart, DcResponseCallback<BaseListInfo<CourseInfo>> callBack, LifecycleOwner lifecycleOwner){
        // The page size is taken from Constants.PAGE_SIZE and is not a parameter, so callers
        // cannot change it per call. The service receives page, size and type in that order.
        Observable<Response<DcResponseData<BaseListInfo<CourseInfo>>>> observable = DcRetrofitFactory.getApi().getCourseLst(page, com.sellevan.fitness.config.Constants.PAGE_SIZE, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Returns the lessons of one course as a BaseListInfo; no paging arguments are sent.
     */
    public static void getCourseLessonById(Integer courseId, DcResponseCallback<BaseListInfo<LessonInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<LessonInfo>>>> observable = DcRetrofitFactory.getApi().getCourseLessonById(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * One call returns both counts in a single FavLearnedCountInfo.
     */
    public static void favAndLearnedCount(DcResponseCallback<FavLearnedCountInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<FavLearnedCountInfo>>> observable = DcRetrofitFactory.getApi().favAndLearnedCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Takes page and type but no size, so the page length is set by the service.
     */
    public static void getMedalLst(Integer page, Integer type, DcResponseCallback<BaseListInfo<MedalInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<MedalInfo>>>> observable = DcRetrofitFactory.getApi().getMedalLst(page, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The result is a bare Integer count.
     */
    public static void getMedalCount(DcResponseCallback<Integer> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<Integer>>> observable = DcRetrofitFactory.getApi().getMedalCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Takes no arguments; the callback receives the unread medals as one BaseListInfo.
     */
    public static void getUnreadMedalLst(DcResponseCallback<BaseListInfo<MedalInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<MedalInfo>>>> observable = DcRetrofitFactory.getApi().getUnreadMedalLst()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The callback receives a Boolean, which may also arrive as null if the service sends none.
     */
    public static void getReleaseEnabled(DcResponseCallback<Boolean> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<Boolean>>> observable = DcRetrofitFactory.getApi().getReleaseEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * This overload uploads a new avatar as a ready-made multipart part and does not send
     * getAvatarUrl. userInfo must not be null, since its getters are called before any request
     * exists.
     */
    public static void modifyUserInfo(UserInfo userInfo, MultipartBody.Part file, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        // Arguments are positional and must follow the service method's order. The birthday is
        // formatted with the pattern yyyy-MM-dd before it is sent.
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().modifyUserInfo(userInfo.getNickName(), userInfo.getGender(),
                TimeFormatter.format(userInfo.getBirthday(), "yyyy-MM-dd"), userInfo.getCountry(), userInfo.getProvince(), userInfo.getCity(),
                userInfo.getDistrict(), userInfo.getAddress(), userInfo.getProfile(), userInfo.getHeight(), userInfo.getWeight(), file
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * This overload sends the avatar as the existing getAvatarUrl value instead of a file part;
     * otherwise it sends the same fields in the same order.
     */
    public static void modifyUserInfo(UserInfo userInfo, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        // getAvatarUrl sits between getProfile and getHeight, where the file overload passes its
        // part last instead.
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().modifyUserInfo(userInfo.getNickName(), userInfo.getGender(),
                TimeFormatter.format(userInfo.getBirthday(), "yyyy-MM-dd"), userInfo.getCountry(), userInfo.getProvince(), userInfo.getCity(),
                userInfo.getDistrict(), userInfo.getAddress(), userInfo.getProfile(), userInfo.getAvatarUrl(), userInfo.getHeight(), userInfo.getWeight()
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The body holds only the encrypted new password; no old password or code is sent with it.
     */
    public static void postModifyUserPassword(String password, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("password", CryptoUtils.encrypt(password, "utf-8"));
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postModifyUserPassword(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Uses the same body shape as postModifyUserPassword but calls the check endpoint, and the
     * callback gets a String.
     */
    public static void postCheckUserPassword(String password, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("password", CryptoUtils.encrypt(password, "utf-8"));
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postCheckUserPassword(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Requests a code for a new mobile number through the regular API, with mobile as the only
     * body key.
     */
    public static void postModifyMobileCode(String mobile, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postModifyMobileCode(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Sends the new mobile, the encrypted password and the code in one JSON body.
     */
    public static void postModifyMobile(String mobile, String password, String code, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        jo.put("password", CryptoUtils.encrypt(password, "utf-8"));
        jo.put("code", code);
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postModifyMobile(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The JSONObject built here is never passed on; the service call takes no body at all.
     */
    public static void postUserSmsCode(DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postUserSmsCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * code is passed straight to the service call rather than wrapped in a JSON body.
     */
    public static void postUserCheckSmsCode(String code, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postUserCheckSmsCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Sends mobile and the encrypted password like postLoginByPwd, but through the regular API and
     * with a String result.
     */
    public static void postValidUserPassword(String mobile, String password, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        jo.put("password", CryptoUtils.encrypt(password, "utf-8"));
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postValidUserPassword(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The static-API counterpart of postModifyMobileCode, with the same single mobile body key.
     */
    public static void modifyPwdGetMobileCode(String mobile, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getStaticApi().modifyPwdGetMobileCode(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same body shape as postValidCode, sent to a different static endpoint, and the callback gets
     * a String instead of a LoginInfo.
     */
    public static void modifyPwdPostValidCode(String mobile, String code, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        jo.put("code", code);
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getStaticApi().modifyPwdPostValidCode(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same body shape as postSetPassword, but the callback gets a String rather than a LoginInfo.
     */
    public static void modifyPwdPostSetPassword(String mobile, String password, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        jo.put("password", CryptoUtils.encrypt(password, "utf-8"));
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getStaticApi().modifyPwdPostSetPassword(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * asc is a Boolean and may be null, in which case no sort direction is chosen; see getSortType
     * below.
     */
    public static void getGoodsLst(Integer categoryId, Integer orderBy, String orderColumn, Boolean asc, Integer page, String keyword, DcResponseCallback<BaseListInfo<GoodsInfo>> callBack, LifecycleOwner lifecycleOwner){
        // The sort direction is converted to text here, after orderColumn; for example, asc false
        // sends DESC and asc null sends null.
        Observable<Response<DcResponseData<BaseListInfo<GoodsInfo>>>> observable = DcRetrofitFactory.getApi().getGoodsLst(categoryId, orderBy, orderColumn, getSortType(asc), page, keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The code goes straight to the static API, and a LoginInfo comes back.
     */
    public static void postLoginByQQ(String code, DcResponseCallback<LoginInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<LoginInfo>>> observable = DcRetrofitFactory.getStaticApi().postLoginByQQ(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The reply is a raw JSONObject rather than a LoginInfo, so the caller reads its fields
     * directly.
     */
    public static void postLoginByWx(String code, DcResponseCallback<JSONObject> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<JSONObject>>> observable = DcRetrofitFactory.getStaticApi().postLoginByWx(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Unlike postLoginByQQ, this sends a JSON body that holds the encrypted password, the code,
     * the open id and the mobile.
     */
    public static void postLoginByQQBindMobile(String password, String code, String qqOpenId, String mobile, DcResponseCallback<LoginInfo> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("password", CryptoUtils.encrypt(password, "utf-8"));
        jo.put("code", code);
        // qqOpenId is stored under the shared key openId, the same key the Wx variant uses.
        jo.put("openId", qqOpenId);
        jo.put("mobile", mobile);
        Observable<Response<DcResponseData<LoginInfo>>> observable = DcRetrofitFactory.getStaticApi().postLoginByQQBindMobile(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Builds the same four keys as the QQ variant, with wxOpenId under openId, and then adds both
     * tokens.
     */
    public static void postLoginByWxBindMobile(String password, String code, String wxOpenId, String mobile, String accessToken, String refreshToken, DcResponseCallback<LoginInfo> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        jo.put("password", CryptoUtils.encrypt(password, "utf-8"));
        jo.put("code", code);
        jo.put("openId", wxOpenId);
        jo.put("mobile", mobile);
        // accessToken and refreshToken are put in as given; nothing here encrypts them.
        jo.put("accessToken", accessToken);
        jo.put("refreshToken", refreshToken);
        Observable<Response<DcResponseData<LoginInfo>>> observable = DcRetrofitFactory.getStaticApi().postLoginByWxBindMobile(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Binding a QQ account to the signed-in user uses the regular API, not the static one that the
     * QQ login uses.
     */
    public static void postBindQQ(String code, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postBindQQ(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The Wx counterpart of postBindQQ.
     */
    public static void postBindWx(String code, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postBindWx(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Takes no arguments; the account to unbind is not named in the request this method builds.
     */
    public static void postUnbindQQ(DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postUnbindQQ()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The Wx counterpart of postUnbindQQ.
     */
    public static void postUnbindWx(DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postUnbindWx()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The scanned QR text is the only body value.
     */
    public static void scanQrLogin(String jw,  DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        JSONObject jo = new JSONObject();
        // The parameter jw is sent under the key qr.
        jo.put("qr", jw);
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().scanQrLogin(jo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Takes no arguments and reports only a String.
     */
    public static void postUserActive(DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().postUserActive()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * currentJump is forwarded as the sole argument and a single RankingInfo comes back.
     */
    public static void getActivityRankInfo(Integer currentJump, DcResponseCallback<RankingInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<RankingInfo>>> observable = DcRetrofitFactory.getApi().getActivityRankInfo(currentJump)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * userId is a String here, as in the other follow-related calls below.
     */
    public static void getUserSocialInfo(String userId, DcResponseCallback<SocialInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<SocialInfo>>> observable = DcRetrofitFactory.getApi().getUserSocialInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The page length parameter is called count here, not size; it is passed second.
     */
    public static void fansList(Integer page, Integer count, String userId, DcResponseCallback<BaseListInfo<FansInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<FansInfo>>>> observable = DcRetrofitFactory.getApi().fansList(page, count, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same argument order as fansList, but calls the follows endpoint.
     */
    public static void followsList(Integer page, Integer count, String userId, DcResponseCallback<BaseListInfo<FansInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<FansInfo>>>> observable = DcRetrofitFactory.getApi().followsList(page, count, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Following is keyed by the target userId; no local state changes here.
     */
    public static void followUser(String userId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().followUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Counterpart of followUser.
     */
    public static void unfollowUser(String userId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().unfollowUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * One page of moments by page and size; no user id is passed.
     */
    public static void friendMoments(Integer page, Integer size, DcResponseCallback<BaseListInfo<MomentsInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<MomentsInfo>>>> observable = DcRetrofitFactory.getApi().friendMoments(page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Uses count as the page length, passed after page.
     */
    public static void getMomentsHeatList(Integer page, Integer count, DcResponseCallback<BaseListInfo<MomentsInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<MomentsInfo>>>> observable = DcRetrofitFactory.getApi().getMomentsHeatList(page, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Deletion is keyed by momentsId alone.
     */
    public static void deleteMyMoment(Integer momentsId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().deleteMyMoment(momentsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Deletion is keyed by commentId alone.
     */
    public static void deleteMyComment(Integer commentId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().deleteMyComment(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * keyword is the last query value and is forwarded unchanged, which includes null.
     */
    public static void getActivityLst(Integer currentJump, Integer type, Integer page, Integer count, String keyword, DcResponseCallback<BaseListInfo<ActivityInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<ActivityInfo>>>> observable = DcRetrofitFactory.getApi().getActivityLst(currentJump, type, page, count, keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Details are fetched by currentJump, the same argument name the other activity calls take
     * first.
     */
    public static void getActivityDetails(Integer currentJump, DcResponseCallback<ActivityInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<ActivityInfo>>> observable = DcRetrofitFactory.getApi().getActivityDetails(currentJump)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same first four arguments as getActivityLst, without keyword.
     */
    public static void getJoinActivityLst(Integer currentJump, Integer type, Integer page, Integer count, DcResponseCallback<BaseListInfo<ActivityInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<ActivityInfo>>>> observable = DcRetrofitFactory.getApi().getJoinActivityLst(currentJump, type, page, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same arguments as getJoinActivityLst, for the top list.
     */
    public static void getActivityTopLst(Integer currentJump, Integer type, Integer page, Integer count, DcResponseCallback<BaseListInfo<ActivityInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<ActivityInfo>>>> observable = DcRetrofitFactory.getApi().getActivityTopLst(currentJump, type, page, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    public static void getUpdateApp(@Query("verCode") Integer verCode, @Query("mac") String mac, DcResponseCallback<DcUpdateInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<DcUpdateInfo>>> observable = DcRetrofitFactory.getStaticApi().getUpdateApp(verCode, mac)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The first parameter, named verCode, carries the value annotated deviceType and is passed
     * first; deviceVerCode is the one passed third.
     */
    public static void getUpdateFirmware(@Query("deviceType") Integer verCode,
                                         @Query("deviceMode") String deviceMode,
                                         @Query("verCode") Integer deviceVerCode,
                                         @Query("mac") String mac, DcResponseCallback<DcUpdateInfo> callBack,
                                         LifecycleOwner lifecycleOwner){
        // Argument order is verCode, deviceMode, deviceVerCode, mac. The two Integers can be
        // swapped without a compile error, so keep them in this order.
        Observable<Response<DcResponseData<DcUpdateInfo>>> observable = DcRetrofitFactory.getStaticApi().getUpdateFirmware(verCode, deviceMode, deviceVerCode, mac)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * json is a ready-made string, not a JSONObject, and is passed through unchanged.
     */
    public static void reportUpdateActivate(String json, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getStaticApi().reportUpdateActivate(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }    public static void reportUpdateInstall(String json, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        // Same string-in, String-out shape as reportUpdateActivate, for the install report.
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getStaticApi().reportUpdateInstall(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Same shape again, for the download report.
     */
    public static void reportUpdateDownload(String json, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getStaticApi().reportUpdateDownload(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }



    /**
     * The opposite of joinActivty, keyed by activityId.
     */
    public static void cancelJoinActivty(Integer activityId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().cancelJoinActivty(activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Sends courseId and courseType together; the callback gets a String.
     */
    public static void learnCourse(Integer courseId, Integer courseType, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().learnCourse(courseId, courseType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Returns one CourseInfo, whereas getCourseLessonById returns that course's lessons.
     */
    public static void getCourseInfo(Integer courseId, DcResponseCallback<CourseInfo> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<CourseInfo>>> observable = DcRetrofitFactory.getApi().getCourseInfo(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Joining is keyed by activityId alone.
     */
    public static void joinActivty(Integer activityId, DcResponseCallback<String> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<String>>> observable = DcRetrofitFactory.getApi().joinActivty(activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * The answer arrives as a Boolean, and may be null if the service sends none.
     */
    public static void getIsJoinedActivity(Integer activityId, DcResponseCallback<Boolean> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<Boolean>>> observable = DcRetrofitFactory.getApi().getIsJoinedActivity(activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    /**
     * Pages through one activity's ranking, with activityId first and then page and size.
     */
    public static void getActivityRankLst(Integer activityId, Integer page, Integer size, DcResponseCallback<BaseListInfo<RankingInfo>> callBack, LifecycleOwner lifecycleOwner){
        Observable<Response<DcResponseData<BaseListInfo<RankingInfo>>>> observable = DcRetrofitFactory.getApi().getActivityRankLst(activityId, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        send(observable, callBack, lifecycleOwner);
    }

    // true sorts ascending, false descending, null leaves the order unset
    static String getSortType(Boolean sortType){
        // A null Boolean would throw when unboxed in the ternary below, so null is returned before
        // that point.
        if(sortType == null) return null;
        return sortType?"ASC":"DESC";
    }

}
