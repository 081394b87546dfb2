/*
 * Retrofit interface declaring the driver app's backend calls, each a POST returning an RxJava
 * Observable of an Abs envelope whose type argument gives the payload. Most calls are
 * form-encoded, with the Map's entries sent as fields. A few send a prebuilt RequestBody
 * unchanged, and upload sends one multipart part. HcxService builds the single implementation, and
 * AbsFunc can turn each envelope into its payload or an ApiException.
 */
package com.dorneto.driver.data.source.remote.service;

import com.dorneto.driver.data.bean.AdInfo;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.data.bean.ComplaintInfo;
import com.dorneto.driver.data.bean.DebaLineTripInfo;
import com.dorneto.driver.data.bean.DibaHomeInfo;
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;
import com.dorneto.driver.data.bean.DictInfo;
import com.dorneto.driver.data.bean.LoginInfo;
import com.dorneto.driver.data.bean.MessageInfo;
import com.dorneto.driver.data.bean.PassengerLocInfo;
import com.dorneto.driver.data.bean.PushInfo;
import com.dorneto.driver.data.bean.TaxiHomeInfo;
import com.dorneto.driver.data.bean.TaxiTripPollingInfo;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.data.bean.TruckLineInfo;
import com.dorneto.driver.data.bean.UserInfo;
import com.dorneto.driver.data.bean.WalletInfo;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ListPage;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface HcxAPI {
    /**
     * Default root that the relative paths below resolve against; HcxService uses it only when the
     * hcx.base.url system property is unset.
     */
    String BASE_URL = "https://api.ridehail.example:7070";


    @POST("common/dict/getDictByType")
    @FormUrlEncoded
    Observable<Abs<List<DictInfo>>> getDictList(@FieldMap Map<String, Object> map);


    @POST("common/verifyCode/sendVerifyCode")
    @FormUrlEncoded
    Observable<Abs<String>> getSmsCode(@FieldMap Map<String, Object> params);

    @POST("driver/register/user/validateCodeLogin")
    @FormUrlEncoded
    Observable<Abs<LoginInfo>> loginByCode(@FieldMap Map<String, Object> params);



    /**
     * Raw Abs has no type argument, so its data comes back untyped; these endpoints are mainly
     * useful for the success flag, result code and message.
     */
    @POST("driver/register/user/setPassword")
    @FormUrlEncoded
    Observable<Abs> setPwd(@FieldMap Map<String, Object> params);

    @POST("driver/register/user/passwordLogin")
    @FormUrlEncoded
    Observable<Abs<LoginInfo>> loginByPwd(@FieldMap Map<String, Object> params);

    @POST("driver/register/user/findRegisterUser")
    @FormUrlEncoded
    Observable<Abs<UserInfo>> getUserInfo(@FieldMap Map<String, Object> params);

    @POST("common/purse/getMyPurse")
    @FormUrlEncoded
    Observable<Abs<WalletInfo>> getWalletInfo(@FieldMap Map<String, Object> params);

    /**
     * Paged variant: the payload is a ListPage of WalletInfo, whereas getWalletInfo returns a
     * single WalletInfo.
     */
    @POST("common/purse/getPurseDetail")
    @FormUrlEncoded
    Observable<Abs<ListPage<WalletInfo>>> getWalletRecordList(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("common/file/upload")
    Observable<Abs<String>> upload(@Part MultipartBody.Part file);

    @POST("driver/car/apply")
    Observable<Abs<CarAndUserInfo>> applyCar(@Body RequestBody map);

    @POST("common/purse/extract")
    Observable<Abs<WalletInfo>> withdraw(@Body RequestBody map);

    @POST("driver/taxi/uploadLocation")
    Observable<Abs>uploadLocation(@Body RequestBody map);
    @POST("driver/car/findRegisterCarAllInfoByRegisterCarId")
    @FormUrlEncoded
    Observable<Abs<CarAndUserInfo>>getCarInfo(@FieldMap Map<String, Object> params);

    @POST("common/ad/findByClassify")
    @FormUrlEncoded
    Observable<Abs<List<AdInfo>>> getAdInfo(@FieldMap Map<String, Object> params);


    /**
     * Trip history is split by service: the taxi list pages TripAndPassengerInfo, while the next
     * list pages DibaTripAndPeopleInfo.
     */
    @POST("driver/myInfo/getTaxiTrips")
    @FormUrlEncoded
    Observable<Abs<ListPage<TripAndPassengerInfo>>> getTaxiTripList(@FieldMap Map<String, Object> params);

    @POST("driver/myInfo/getDebaLineTrips")
    @FormUrlEncoded
    Observable<Abs<ListPage<DibaTripAndPeopleInfo>>> getDibaTripList(@FieldMap Map<String, Object> params);


    /**
     * Single-trip fetch returning one DibaTripAndPeopleInfo, the same payload type that
     * getDibaTripList pages.
     */
    @POST("driver/deba/getLineTrip")
    @FormUrlEncoded
    Observable<Abs<DibaTripAndPeopleInfo>> getDibaLineTrip(@FieldMap Map<String, Object> params);

    // 接单
    @POST("driver/taxi/takeTrip")
    @FormUrlEncoded
    Observable<Abs<TripAndPassengerInfo>> takeTrip(@FieldMap Map<String, Object> params);

    // 取消行程
    @POST("driver/taxi/cancelTrip")
    @FormUrlEncoded
    Observable<Abs<TripAndPassengerInfo>> cancelTaxiTrip(@FieldMap Map<String, Object> params);

    // 开始接单
    @POST("driver/taxi/startBiz")
    @FormUrlEncoded
    Observable<Abs> startBiz(@FieldMap Map<String, Object> params);

    // 到达乘客位置
    @POST("driver/taxi/arrive")
    @FormUrlEncoded
    Observable<Abs <TripAndPassengerInfo>> setTaxiArrive(@FieldMap Map<String, Object> params);
    /**
     * Same action as setTaxiArrive, but on the driver/deba path and with its payload typed as
     * DibaTripAndPeopleInfo.
     */
    @POST("driver/deba/arrive")
    @FormUrlEncoded
    Observable<Abs <DibaTripAndPeopleInfo>> setDibaArrive(@FieldMap Map<String, Object> params);

    // 结束业务
    @POST("driver/taxi/endBiz")
    @FormUrlEncoded
    Observable<Abs> endBiz(@FieldMap Map<String, Object> params);

    // 确认支付
    @POST("driver/taxi/charge")
    @FormUrlEncoded
    Observable<Abs<TripAndPassengerInfo>> confirmPayTaxi(@FieldMap Map<String, Object> params);

    // 开始行程
    @POST("driver/deba/starTrip")
    @FormUrlEncoded
    Observable<Abs<DibaTripAndPeopleInfo>> startTripDiba(@FieldMap Map<String, Object> params);

    // 确认支付
    @POST("driver/deba/charge")
    @FormUrlEncoded
    Observable<Abs<DibaTripAndPeopleInfo>> confirmPayDiba(@FieldMap Map<String, Object> params);

    /**
     * Retrofit sends one request per subscription, so any repeated polling comes from the caller
     * resubscribing.
     */
    @POST("driver/taxi/getPassengerTripByPolling")
    @FormUrlEncoded
    Observable<Abs< TaxiTripPollingInfo>> getPassengerTripByPolling(@FieldMap Map<String, Object> params);

    //查询代办列表
    @POST("driver/debaLine/getMyLine")
    @FormUrlEncoded
    Observable<Abs<ListPage<DebaLineTripInfo>>> getDibaLineList(@FieldMap Map<String, Object> params);
    /**
     * Same path prefix and ListPage<DebaLineTripInfo> payload as getDibaLineList; which fields it
     * expects is set by the server, not here.
     */
    @POST("driver/debaLine/getMyLineForSelect")
    @FormUrlEncoded
    Observable<Abs<ListPage<DebaLineTripInfo>>> getDibaLineListByDate(@FieldMap Map<String, Object> params);

    //取消代办
    @POST("driver/deba/cancelLineTrip")
    @FormUrlEncoded
    Observable<Abs <DibaTripAndPeopleInfo>> cancelDibaLine(@FieldMap Map<String, Object> params);

    /**
     * Both truck queries page TruckLineInfo, so lines and line trips share one model type.
     */
    @POST("driver/truck/findTruckLinesByPage")
    @FormUrlEncoded
    Observable<Abs <ListPage<TruckLineInfo>>> findTruckLinesByPage(@FieldMap Map<String, Object> params);

    @POST("driver/truck/findTruckLineTripsByPage")
    @FormUrlEncoded
    Observable<Abs <ListPage <TruckLineInfo>>> findTruckLineTripsByPage(@FieldMap Map<String, Object> params);

    /**
     * The three delete calls return raw Abs and differ only in path; the caller's form fields name
     * the item to delete.
     */
    @POST("driver/truck/deleteLine")
    @FormUrlEncoded
    Observable<Abs > deleteLine(@FieldMap Map<String, Object> params);
    @POST("driver/debaLine/deleteLine")
    @FormUrlEncoded
    Observable<Abs > deleteLineDiba(@FieldMap Map<String, Object> params);
    @POST("driver/truck/deleteTruckLineTrip")
    @FormUrlEncoded
    Observable<Abs > deleteTruckLineTrip(@FieldMap Map<String, Object> params);

    /**
     * These calls send a prebuilt body and get back a typed TruckLineInfo or DebaLineTripInfo,
     * unlike the raw-Abs delete calls.
     */
    @POST("driver/truck/addLine")
    Observable<Abs <TruckLineInfo>> addLine(@Body RequestBody map);

    @POST("driver/deba/publish")
    Observable<Abs <DebaLineTripInfo>> addDibaTrip(@Body RequestBody map);

    @POST("driver/truck/addTruckLineTrip")
    Observable<Abs <TruckLineInfo>> addTruckLineTrip(@Body RequestBody map);


    @POST("driver/taxi/getPassengerTripInfo")
    @FormUrlEncoded
    Observable<Abs<TripAndPassengerInfo>> getPassengerTripInfo(@FieldMap Map<String, Object> params);

    @POST("driver/taxi/getPassengerLocation")
    @FormUrlEncoded
    Observable<Abs<PassengerLocInfo>> getPassengerLocation(@FieldMap Map<String, Object> params);

    /**
     * getHomeInfo and getTruckHomeInfo share DibaHomeInfo as payload, while the taxi variant uses
     * TaxiHomeInfo.
     */
    @POST("driver/deba/getHomeInfo")
    @FormUrlEncoded
    Observable<Abs< DibaHomeInfo>> getHomeInfo(@FieldMap Map<String, Object> params);
    @POST("driver/myInfo/getTruckHomeInfo")
    @FormUrlEncoded
    Observable<Abs< DibaHomeInfo>> getTruckHomeInfo(@FieldMap Map<String, Object> params);

    @POST("driver/taxi/getHomeInfo")
    @FormUrlEncoded
    Observable<Abs< TaxiHomeInfo>> getTaxiHomeInfo(@FieldMap Map<String, Object> params);


    // 修改代办行程
    @POST("driver/debaLine/modifyLine")
    Observable<Abs <DebaLineTripInfo>> modifyDibaLine(@Body RequestBody map);

    /**
     * Messages and complaints are paged through ListPage, while setMessageRead and addComplaint
     * return only raw Abs.
     */
    @POST("common/myMessage/getMyMessage")
    @FormUrlEncoded
    Observable<Abs< ListPage< MessageInfo>>> getMessageList(@FieldMap Map<String, Object> params);
    @POST("common/myMessage/setMessageRead")
    @FormUrlEncoded
    Observable<Abs > setMessageRead(@FieldMap Map<String, Object> params);
    @POST("common/complaint/getComplaintPage")
    @FormUrlEncoded
    Observable<Abs< ListPage< ComplaintInfo>>> getComplaintList(@FieldMap Map<String, Object> params);
    @POST("common/complaint/addComplaint")
    @FormUrlEncoded
    Observable<Abs> addComplaint(@FieldMap Map<String, Object> params);

    /**
     * Sent as a raw body rather than form fields, yet it returns the same UserInfo type as
     * getUserInfo.
     */
    @POST("driver/register/user/modifyUserInfo")
    Observable<Abs <UserInfo>> modifyUserInfo(@Body RequestBody map);

    /**
     * As with getPassengerTripByPolling, each subscription sends one request and yields one
     * PushInfo envelope.
     */
    @POST("common/pollingGetMessage")
    @FormUrlEncoded
    Observable<Abs <PushInfo>> pollingGetMessage(@FieldMap Map<String, Object> params);

}
