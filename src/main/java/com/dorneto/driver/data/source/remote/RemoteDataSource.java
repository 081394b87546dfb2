/*
 * Turns each backend call into an Observable. The arguments become form fields or a JSON body, the
 * request goes through the Retrofit API held by HcxService, and the schedule helper runs it on the
 * IO pool with results delivered on the main thread. Calls mapped through AbsFunc hand back the
 * payload type, while those typed Abs or Abs<ListPage> leave the envelope for the caller to check.
 * Paged calls send the caller's page number with a fixed page size. File uploads pass non-files
 * through and run several uploads strictly one after another.
 */
package com.dorneto.driver.data.source.remote;

import android.text.TextUtils;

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
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.MapSort;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.func.AbsFunc;
import com.dorneto.driver.data.source.remote.service.HcxAPI;
import com.dorneto.driver.data.source.remote.service.HcxService;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Backend calls through {@link HcxAPI}. Form calls send their fields plus the token (MapSort),
 * body calls send JSON. Every result is delivered on the main thread.
 */
public class RemoteDataSource {

    /**
     * Every paged call sends this as pageSize next to the caller's pageNum; callers cannot ask for
     * another size.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The content type that json() puts on every request body it builds.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static RemoteDataSource INSTANCE;
    private final Gson gson = new Gson();

    /**
     * Created on the first call and reused afterwards. The instance holds only the Gson, so
     * sharing it shares nothing else.
     */
    public static RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource();
        }
        return INSTANCE;
    }

    private RemoteDataSource() {
    }

    /**
     * Looked up on each call rather than cached, so each request uses whatever API
     * HcxService.INSTANCE holds at that moment.
     */
    private HcxAPI api() {
        return HcxService.INSTANCE.getApi();
    }

    /**
     * Builds the form fields from key/value pairs; a null value is sent as "". MapSort adds the
     * token.
     */
    private static Map<String, Object> form(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Pairs are read two at a time. For example, form("pageNum", 2, "endDate", null) gives
        // pageNum=2, kept as an Integer, and endDate sent as empty text. Keys must be Strings at
        // even positions. An odd count of arguments throws ArrayIndexOutOfBoundsException, and a
        // repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            map.put((String) keyValues[i], value == null ? "" : value);
        }
        return MapSort.getMD5Result(map);
    }

    private RequestBody json(Object body) {
        // Gson leaves null fields out by default, so an unset field is absent from the body rather
        // than sent as null.
        return RequestBody.create(JSON, gson.toJson(body));
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        // subscribeOn moves the request to the IO pool. observeOn sends onNext, onError and
        // onCompleted to the main thread, so subscribers may update views directly.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getSmsCode(String phone, String type) {
        return schedule(api().getSmsCode(form("phone", phone, "type", type)).map(new AbsFunc<>()));
    }

    public Observable<LoginInfo> loginByPwd(String phone, String pwd, String clientId) {
        // clientId travels with the credentials; like any null argument, it is sent as empty text.
        return schedule(api().loginByPwd(form("phone", phone, "password", pwd, "clientId", clientId))
                .map(new AbsFunc<>()));
    }

    public Observable<LoginInfo> loginByCode(String phone, String code, String clientId) {
        return schedule(api().loginByCode(form("phone", phone, "code", code, "clientId", clientId))
                .map(new AbsFunc<>()));
    }

    public Observable<Abs> setPwd(String phone, String code, String pwd) {
        // Returns the Abs envelope itself, so the caller checks the result. The other methods
        // typed Observable<Abs> work the same way.
        return schedule(api().setPwd(form("phone", phone, "code", code, "password", pwd)));
    }

    public Observable<WalletInfo> getWalletInfo(String userId) {
        return schedule(api().getWalletInfo(form("registerUserId", userId)).map(new AbsFunc<>()));
    }

    public Observable<List<WalletInfo>> getWalletRecordList(String userId, String start, String end, int page) {
        // Both dates pass through unchanged, and a null date becomes empty text. ListPage::getList
        // keeps only the rows, so the caller loses the rest of the ListPage.
        return schedule(api().getWalletRecordList(form("registerUserId", userId, "startDate", start,
                "endDate", end, "pageNum", page, "pageSize", PAGE_SIZE))
                .map(new AbsFunc<>()).map(ListPage::getList));
    }

    public Observable<WalletInfo> withdraw(WalletInfo info) {
        // Only the withdrawal fields set on the WalletInfo appear in the JSON, because null fields
        // are dropped.
        return schedule(api().withdraw(json(info)).map(new AbsFunc<>()));
    }

    public Observable<List<DictInfo>> getDictList(String type) {
        return schedule(api().getDictList(form("type", type)).map(new AbsFunc<>()));
    }

    public Observable<Abs> addComplaint(String userId, String content) {
        return schedule(api().addComplaint(form("registerUserId", userId, "content", content)));
    }

    public Observable<List<ComplaintInfo>> getComplaintList(String userId, int page) {
        return schedule(api().getComplaintList(form("registerUserId", userId, "pageNum", page,
                "pageSize", PAGE_SIZE)).map(new AbsFunc<>()).map(ListPage::getList));
    }

    public Observable<List<MessageInfo>> getMessageList(String userId, int page) {
        return schedule(api().getMessageList(form("registerUserId", userId, "pageNum", page,
                "pageSize", PAGE_SIZE)).map(new AbsFunc<>()).map(ListPage::getList));
    }

    public Observable<Abs> setMessageRead(String userId, String messageId) {
        return schedule(api().setMessageRead(form("registerUserId", userId, "messageId", messageId)));
    }

    public Observable<Abs<PushInfo>> pollingGetMessage(String userId) {
        // Left as the full Abs so that PollingService can check isSuccess and null data itself. A
        // network failure still reaches the subscriber as onError.
        return schedule(api().pollingGetMessage(form("registerUserId", userId)));
    }

    public Observable<DibaTripAndPeopleInfo> confirmPayDiba(String lineTripId, String tripId) {
        // confirmPayDiba, startTripDiba, setDibaArrive and cancelDibaLine each answer a
        // DibaTripAndPeopleInfo, the line trip with its passengers, in the same shape as
        // getDibaLineTrip.
        return schedule(api().confirmPayDiba(form("lineTripId", lineTripId, "tripId", tripId))
                .map(new AbsFunc<>()));
    }

    public Observable<DibaTripAndPeopleInfo> getDibaLineTrip(String lineTripId) {
        return schedule(api().getDibaLineTrip(form("lineTripId", lineTripId)).map(new AbsFunc<>()));
    }

    public Observable<DibaTripAndPeopleInfo> startTripDiba(String lineTripId) {
        return schedule(api().startTripDiba(form("lineTripId", lineTripId)).map(new AbsFunc<>()));
    }

    public Observable<DebaLineTripInfo> addDibaTrip(DebaLineTripInfo info) {
        // Sends the whole DebaLineTripInfo as JSON and answers a DebaLineTripInfo unwrapped from
        // the envelope.
        return schedule(api().addDibaTrip(json(info)).map(new AbsFunc<>()));
    }

    public Observable<Abs> deleteLineDiba(String lineId) {
        return schedule(api().deleteLineDiba(form("lineId", lineId)));
    }

    public Observable<Abs<ListPage<DebaLineTripInfo>>> getDibaLineList(String userId, int page) {
        // Unlike the wallet, complaint and message lists, this call and the next two keep both the
        // envelope and the whole ListPage, so callers see the success flag as well as the page.
        return schedule(api().getDibaLineList(form("registerUserId", userId, "pageNum", page,
                "pageSize", PAGE_SIZE)));
    }

    public Observable<Abs<ListPage<DebaLineTripInfo>>> getDibaLineListByDate(String userId, int page) {
        return schedule(api().getDibaLineListByDate(form("registerUserId", userId, "pageNum", page,
                "pageSize", PAGE_SIZE)));
    }

    public Observable<DebaLineTripInfo> modifyDibaLine(DebaLineTripInfo info) {
        return schedule(api().modifyDibaLine(json(info)).map(new AbsFunc<>()));
    }

    public Observable<Abs<ListPage<DibaTripAndPeopleInfo>>> getDibaTripList(String userId, int page) {
        return schedule(api().getDibaTripList(form("registerUserId", userId, "pageNum", page,
                "pageSize", PAGE_SIZE)));
    }

    public Observable<Abs<DibaHomeInfo>> getTruckHomeInfo(String userId) {
        // Keeps the envelope. The payload has the same DibaHomeInfo shape as getHomeInfo, which
        // unwraps it.
        return schedule(api().getTruckHomeInfo(form("registerUserId", userId)));
    }

    public Observable<ListPage<TripAndPassengerInfo>> getTaxiTripList(String userId, int page) {
        // Unwraps the envelope but keeps the ListPage, unlike the wallet and message lists.
        return schedule(api().getTaxiTripList(form("registerUserId", userId, "pageNum", page,
                "pageSize", PAGE_SIZE)).map(new AbsFunc<>()));
    }

    public Observable<DibaHomeInfo> getHomeInfo(String userId) {
        return schedule(api().getHomeInfo(form("registerUserId", userId)).map(new AbsFunc<>()));
    }

    public Observable<DibaTripAndPeopleInfo> setDibaArrive(String lineTripId) {
        return schedule(api().setDibaArrive(form("lineTripId", lineTripId)).map(new AbsFunc<>()));
    }

    public Observable<DibaTripAndPeopleInfo> cancelDibaLine(String lineTripId) {
        return schedule(api().cancelDibaLine(form("lineTripId", lineTripId)).map(new AbsFunc<>()));
    }

    public Observable<UserInfo> getUserInfo(String userId) {
        return schedule(api().getUserInfo(form("registerUserId", userId)).map(new AbsFunc<>()));
    }

    /**
     * Uploads a local file and answers its URL. Anything that is not an existing local file (an
     * unchanged URL, an empty path) comes back unchanged.
     */
    public Observable<String> uploadFile(String filePath) {
        // Only an existing regular file is uploaded. Null, empty text, a folder, a missing path or
        // an http URL is emitted unchanged, still through schedule, so it too arrives on the main
        // thread.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            return schedule(Observable.just(filePath));
        }
        File file = new File(filePath);
        // One multipart part named file, carrying the file's own name and a generic binary type.
        // OkHttp reads the file from disk when the request body is written.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return schedule(api().upload(part).map(new AbsFunc<>()));
    }

    /**
     * One upload per path, one after the other; the URLs come back in the order of the paths, on the
     * main thread (each upload is scheduled by itself).
     */
    public Observable<List<String>> uploadFile(List<String> filePaths) {
        // concatMap starts each upload only after the previous one completes. toList emits once at
        // the end, an empty list gives an empty result, and the first failed upload ends
        // everything with onError.
        return Observable.from(filePaths).concatMap(this::uploadFile).toList();
    }

    public Observable<UserInfo> modifyUserInfo(String userId, String headUrl, String nickName, int sex,
                                               String age, String company, String post, String trade,
                                               String sign) {
        // Arguments are renamed to the server's keys, for example post to occupation, sign to
        // personalSignature and headUrl to headPortrait. sex goes as a number. Gson drops null map
        // values by default, so null arguments are left out.
        Map<String, Object> body = new HashMap<>();
        body.put("registerUserId", userId);
        body.put("headPortrait", headUrl);
        body.put("nickname", nickName);
        body.put("sex", sex);
        body.put("age", age);
        body.put("company", company);
        body.put("occupation", post);
        body.put("trade", trade);
        body.put("personalSignature", sign);
        return schedule(api().modifyUserInfo(json(body)).map(new AbsFunc<>()));
    }

    public Observable<CarAndUserInfo> applyCar(CarAndUserInfo info) {
        // Sends the whole CarAndUserInfo as JSON and answers the unwrapped CarAndUserInfo.
        return schedule(api().applyCar(json(info)).map(new AbsFunc<>()));
    }

    public Observable<CarAndUserInfo> getCarInfo(String registerCarId) {
        return schedule(api().getCarInfo(form("registerCarId", registerCarId)).map(new AbsFunc<>()));
    }

    public Observable<TripAndPassengerInfo> setTaxiArrive(String tripId) {
        return schedule(api().setTaxiArrive(form("tripId", tripId)).map(new AbsFunc<>()));
    }

    public Observable<TripAndPassengerInfo> cancelTaxiTrip(String tripId) {
        return schedule(api().cancelTaxiTrip(form("tripId", tripId)).map(new AbsFunc<>()));
    }

    public Observable<TripAndPassengerInfo> confirmPayTaxi(String tripId, String type, String couponId) {
        // A null couponId is sent as empty text, so a payment without a coupon still carries the
        // key.
        return schedule(api().confirmPayTaxi(form("tripId", tripId, "type", type, "couponId", couponId))
                .map(new AbsFunc<>()));
    }

    public Observable<Abs> endBiz(String userId) {
        // startBiz and endBiz send only the user id and return the raw envelope.
        return schedule(api().endBiz(form("registerUserId", userId)));
    }

    public Observable<TaxiHomeInfo> getTaxiHomeInfo(String userId) {
        return schedule(api().getTaxiHomeInfo(form("registerUserId", userId)).map(new AbsFunc<>()));
    }

    public Observable<PassengerLocInfo> getPassengerLocation(String tripId) {
        return schedule(api().getPassengerLocation(form("tripId", tripId)).map(new AbsFunc<>()));
    }

    public Observable<TaxiTripPollingInfo> getPassengerTripByPolling(String userId) {
        // Unwraps the envelope to a TaxiTripPollingInfo. No repetition is set up here, so any
        // polling is done by the caller.
        return schedule(api().getPassengerTripByPolling(form("registerUserId", userId))
                .map(new AbsFunc<>()));
    }

    public Observable<TripAndPassengerInfo> getPassengerTripInfo(String tripId) {
        return schedule(api().getPassengerTripInfo(form("tripId", tripId)).map(new AbsFunc<>()));
    }

    public Observable<Abs> startBiz(String userId) {
        return schedule(api().startBiz(form("registerUserId", userId)));
    }

    public Observable<TripAndPassengerInfo> takeTrip(String userId, String tripId) {
        return schedule(api().takeTrip(form("registerUserId", userId, "tripId", tripId))
                .map(new AbsFunc<>()));
    }

    public Observable<Abs> uploadLocation(double latitude, double longitude, String userId,
                                          int isBusinessStatus, String cityCode) {
        Map<String, Object> body = new HashMap<>();
        // Built as a map and sent as JSON, so latitude, longitude and isBusinessStatus travel as
        // JSON numbers rather than text; a null cityCode is left out.
        body.put("latitude", latitude);
        body.put("longitude", longitude);
        body.put("registerUserId", userId);
        body.put("isBusinessStatus", isBusinessStatus);
        body.put("cityCode", cityCode);
        return schedule(api().uploadLocation(json(body)));
    }

    public Observable<TruckLineInfo> addLine(TruckLineInfo info) {
        return schedule(api().addLine(json(info)).map(new AbsFunc<>()));
    }

    public Observable<TruckLineInfo> addTruckLineTrip(TruckLineInfo info) {
        return schedule(api().addTruckLineTrip(json(info)).map(new AbsFunc<>()));
    }

    public Observable<Abs> deleteLine(String userId, String lineId) {
        // Truck line calls name the user userId, while most other calls send registerUserId; each
        // key has to match what its endpoint reads.
        return schedule(api().deleteLine(form("userId", userId, "lineId", lineId)));
    }

    public Observable<Abs> deleteTruckLineTrip(String userId, String lineTripId) {
        return schedule(api().deleteTruckLineTrip(form("userId", userId, "lineTripId", lineTripId)));
    }

    public Observable<ListPage<TruckLineInfo>> findTruckLineTripsByPage(String userId, int page) {
        return schedule(api().findTruckLineTripsByPage(form("userId", userId, "pageNum", page,
                "pageSize", PAGE_SIZE)).map(new AbsFunc<>()));
    }

    public Observable<ListPage<TruckLineInfo>> findTruckLinesByPage(String userId, int page) {
        return schedule(api().findTruckLinesByPage(form("userId", userId, "pageNum", page,
                "pageSize", PAGE_SIZE)).map(new AbsFunc<>()));
    }

    public Observable<List<AdInfo>> getAdInfo() {
        // The only call with a fixed field: classify is always sent as driver.
        return schedule(api().getAdInfo(form("classify", "driver")).map(new AbsFunc<>()));
    }
}
