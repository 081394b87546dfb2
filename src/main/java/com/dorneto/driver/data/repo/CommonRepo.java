/*
 * Acts as the single entry point for app data: it holds one remote source, one local source and a
 * Hawk key-value store, and forwards each call to one of them. Many remote calls first read the
 * current user id from the Hawk store, so a login must have saved it before they can act for that
 * user. Login, password and profile calls add doOnNext or flatMap steps that write the server's
 * reply into local storage as it passes through. Methods return RxJava 1 Observables, so those
 * storage writes happen only when the source emits to a subscriber.
 */
package com.dorneto.driver.data.repo;

import android.support.annotation.NonNull;

import com.dorneto.driver.data.bean.AdInfo;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.AuthorizeAttachmentInfo;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.data.bean.CarType;
import com.dorneto.driver.data.bean.CarUserInfo;
import com.dorneto.driver.data.bean.CityInfo;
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
import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.data.source.local.LocalDataSource;
import com.dorneto.driver.data.source.remote.RemoteDataSource;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ListPage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CommonRepo {

    /**
     * The two sources are static and are assigned by the constructor; getInstance only calls the
     * constructor while INSTANCE is null.
     */
    private static LocalDataSource mLocalDataSource;
    private static RemoteDataSource mRemoteDataSource;
    private static CommonRepo INSTANCE;
    private HawkDataSource hawkDataSource;

    private CommonRepo(@NonNull RemoteDataSource remoteDataSource,
                       @NonNull LocalDataSource localDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
        hawkDataSource = HawkDataSource.getInstance();
    }

    /**
     * The arguments matter only on the first call; once INSTANCE exists, later calls return it and
     * ignore whatever sources they pass.
     */
    public static CommonRepo getInstance(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new CommonRepo(remoteDataSource, localDataSource);
        }
        return INSTANCE;
    }

    public void logout() {
        mLocalDataSource.logout();
    }

    /**
     * Returns the stored field, or the result of HawkDataSource.getInstance() if the field is
     * null; the constructor sets the field, so the fallback is used only when that call returned
     * null there.
     */
    public HawkDataSource getHawkDataSource() {
        if (hawkDataSource == null) {
            return HawkDataSource.getInstance();
        }
        return hawkDataSource;
    }


    public Observable<String> getSmsCode(String phone, String type) {
        return mRemoteDataSource.getSmsCode(phone, type);
    }


    /**
     * On each emitted LoginInfo, before subscribers see it, saves the typed password and the
     * returned token to Hawk, then stores the user locally. The second saveUserInfo argument is
     * true only when userClassify is neither "1" nor "0": "2" gives true, "0" gives false. A null
     * userClassify or DTO throws inside doOnNext, which RxJava turns into onError after the
     * password and token are already saved.
     */
    public Observable<LoginInfo> loginByPwd(String phone, String pwd, String clientId) {
        return mRemoteDataSource.loginByPwd(phone, pwd, clientId).doOnNext(loginInfo -> {
            hawkDataSource.savePassword(pwd);
            hawkDataSource.saveUserToken(loginInfo.getToken());
            String userClassify = loginInfo.getRegisterUserDTO().getUserClassify();
            mLocalDataSource.saveUserInfo(loginInfo, !userClassify.equals("1") && !userClassify.equals("0"));
            MobclickAgent.onProfileSignIn(loginInfo.getRegisterUserDTO().getRegisterUserId());
        });
    }

    /**
     * Same as loginByPwd, except that no password is stored.
     */
    public Observable<LoginInfo> loginByCode(String phone, String code, String clientId) {
        return mRemoteDataSource.loginByCode(phone, code, clientId).doOnNext(loginInfo -> {
            hawkDataSource.saveUserToken(loginInfo.getToken());
            String userClassify = loginInfo.getRegisterUserDTO().getUserClassify();
            mLocalDataSource.saveUserInfo(loginInfo, !userClassify.equals("1") && !userClassify.equals("0"));
            MobclickAgent.onProfileSignIn(loginInfo.getRegisterUserDTO().getRegisterUserId());
        });
    }

    /**
     * The new password is saved locally only after the server emits a reply; an error leaves the
     * previously stored password in place.
     */
    public Observable<Abs> setPwd(String phone, String code, String pwd) {
        return mRemoteDataSource.setPwd(phone, code, pwd).doOnNext(abs -> hawkDataSource.savePassword(pwd));
    }

    /**
     * Read from Hawk on each call; the methods below call it while building the request, so they
     * use whichever user is saved at that moment.
     */
    public String getUserId() {
        return hawkDataSource.getUserId();
    }

    public UserInfo getUserInfo() {
        return mLocalDataSource.getUserInfo();
    }

    public CarUserInfo getCarInfo() {
        return mLocalDataSource.getCarInfo();

    }

    public Observable<WalletInfo> getWalletInfo() {
        return mRemoteDataSource.getWalletInfo(getUserId());
    }

    public Observable<List<WalletInfo>> getWalletRecordList(String start, String end, int page) {
        return mRemoteDataSource.getWalletRecordList(getUserId(), start, end, page);
    }

    /**
     * Writes the current user id into the caller's WalletInfo before sending, so the object that
     * was passed in is changed.
     */
    public Observable<WalletInfo> withdraw(WalletInfo info) {
        info.setRegisterUserId(getUserId());
        return mRemoteDataSource.withdraw(info);
    }


    public Observable<List<DictInfo>> getDictList(String type) {
        return mRemoteDataSource.getDictList(type);
    }

    public Observable<Abs> addComplaint(String content) {
        return mRemoteDataSource.addComplaint(getUserId(), content);
    }

    public Observable<List<ComplaintInfo>> getComplaintList(int page) {
        return mRemoteDataSource.getComplaintList(getUserId(), page);
    }

    public Observable<List<MessageInfo>> getMessageList(int page) {
        return mRemoteDataSource.getMessageList(getUserId(), page);
    }

    public Observable<Abs> setMessageRead(String messageId) {
        return mRemoteDataSource.setMessageRead(getUserId(), messageId);
    }

    public Observable<Abs<PushInfo>> pollingGetMessage() {
        return mRemoteDataSource.pollingGetMessage(getUserId());
    }

    /**
     * Area types, cities and car types live in local storage: each save method writes a list, and
     * the matching getter reads it back; getAreaTypeList passes pId through to the local lookup.
     */
    public void saveAreaTypeList(List<AreaTypeInfo> areaTypeInfos) {
        mLocalDataSource.saveAreaTypeList(areaTypeInfos);
    }

    public Observable<List<AreaTypeInfo>> getAreaTypeList(String pId) {
        return mLocalDataSource.getAreaTypeList(pId);
    }

    /**
     * From here to cancelDibaLine, calls that act on one trip or line pass only its id or info,
     * while the list and home calls add getUserId().
     */
    public Observable<DibaTripAndPeopleInfo> confirmPayDiba(String lineTripId, String tripId) {
        return mRemoteDataSource.confirmPayDiba(lineTripId, tripId);
    }

    public Observable<DibaTripAndPeopleInfo> getDibaLineTrip(String lineTripId) {
        return mRemoteDataSource.getDibaLineTrip(lineTripId);
    }

    public Observable<DibaTripAndPeopleInfo> startTripDiba(String lineTripId) {
        return mRemoteDataSource.startTripDiba(lineTripId);
    }

    public Observable<DebaLineTripInfo> addDibaTrip(DebaLineTripInfo info) {
        return mRemoteDataSource.addDibaTrip(info);
    }

    public Observable<Abs> deleteLineDiba(String lineId) {
        return mRemoteDataSource.deleteLineDiba(lineId);
    }

    public Observable<Abs<ListPage<DebaLineTripInfo>>> getDibaLineList(int page) {
        return mRemoteDataSource.getDibaLineList(getUserId(), page);
    }

    public Observable<Abs<ListPage<DebaLineTripInfo>>> getDibaLineListByDate(int page) {
        return mRemoteDataSource.getDibaLineListByDate(getUserId(), page);
    }

    public Observable<DebaLineTripInfo> modifyDibaLine(DebaLineTripInfo info) {
        return mRemoteDataSource.modifyDibaLine(info);
    }

    public Observable<Abs<ListPage<DibaTripAndPeopleInfo>>> getDibaTripList(int page) {
        return mRemoteDataSource.getDibaTripList(getUserId(), page);
    }

    public Observable<Abs<DibaHomeInfo>> getTruckHomeInfo() {
        return mRemoteDataSource.getTruckHomeInfo(getUserId());
    }

    public Observable<ListPage<TripAndPassengerInfo>> getTaxiTripList(int page) {
        return mRemoteDataSource.getTaxiTripList(getUserId(), page);
    }

    public Observable<DibaHomeInfo> getHomeInfo() {
        return mRemoteDataSource.getHomeInfo(getUserId());
    }

    public Observable<DibaTripAndPeopleInfo> setDibaArrive(String lineTripId) {
        return mRemoteDataSource.setDibaArrive(lineTripId);
    }

    public Observable<DibaTripAndPeopleInfo> cancelDibaLine(String dibaLineTripId) {
        return mRemoteDataSource.cancelDibaLine(dibaLineTripId);
    }

    /**
     * Fetches the profile from the server and passes each reply to the local source's
     * modifyUserInfo, so the local copy follows the server's answer.
     */
    public Observable<UserInfo> getUserInfoByRomote() {
        return mRemoteDataSource.getUserInfo(getUserId()).doOnNext(userInfo -> mLocalDataSource.modifyUserInfo(userInfo));
    }

    /**
     * Runs in two steps: the file at filePath is uploaded first, and the string that upload emits
     * becomes the second argument of the profile update. If the upload fails, the update is never
     * sent; a successful reply is then written locally, as in getUserInfoByRomote.
     */
    public Observable<UserInfo> modifyUserInfo(String filePath, String nickName, int sex, String age,
                                               String company, String post, String trade, String sign) {
        return mRemoteDataSource.uploadFile(filePath).flatMap(s -> mRemoteDataSource.modifyUserInfo(getUserId(), s, nickName, sex
                , age, company, post, trade, sign)).doOnNext(userInfo -> mLocalDataSource.modifyUserInfo(userInfo));
    }

    /**
     * Uploads six files in a fixed order and relies on the emitted list keeping that order: index
     * 0 is the licenseBlueFile result, 2 is cardNegativeFile and 5 is userAndCardFile. Any add
     * that is added, removed or moved here must be matched in the get calls below. The attachment
     * info is set on the caller's target, which is then submitted.
     */
    public Observable<CarAndUserInfo> applyCar(CarAndUserInfo target, String licenseBlueFile,
                                               String licenseBlackFile, String cardNegativeFile
            , String cardPositiveFile, String saliFile, String userAndCardFile) {
        List<String> fileList = new ArrayList<>();
        fileList.add(licenseBlueFile);
        fileList.add(licenseBlackFile);
        fileList.add(cardNegativeFile);
        fileList.add(cardPositiveFile);
        fileList.add(saliFile);
        fileList.add(userAndCardFile);
        // flatMap chains the application after the uploads, so a failed upload means applyCar is
        // never called.
        return mRemoteDataSource.uploadFile(fileList).flatMap(s -> {
            AuthorizeAttachmentInfo info = new AuthorizeAttachmentInfo();
            info.setLicenseBlueUrl(s.get(0));
            info.setLicenseBlackUrl(s.get(1));
            info.setCardNegativeUrl(s.get(2));
            info.setCardPositiveUrl(s.get(3));
            info.setSaliUrl(s.get(4));
            info.setUserAndCardUrl(s.get(5));
            target.setAuthorizeAttachmentDTO(info);
            return mRemoteDataSource.applyCar(target);
        });

    }

    public Observable<CarAndUserInfo> getCarInfoByRomote(String registerCarId) {
        return mRemoteDataSource.getCarInfo(registerCarId);
    }

    public Observable<TripAndPassengerInfo> setTaxiArrive(String tripId) {
        return mRemoteDataSource.setTaxiArrive(tripId);
    }

    public Observable<TripAndPassengerInfo> cancelTaxiTrip(String tripId) {
        return mRemoteDataSource.cancelTaxiTrip(tripId);
    }

    public Observable<TripAndPassengerInfo> confirmPayTaxi(String tripId, String type, String couponId) {
        return mRemoteDataSource.confirmPayTaxi(tripId, type, couponId);
    }

    public Observable<Abs> endBiz() {
        return mRemoteDataSource.endBiz(getUserId());
    }

    public Observable<TaxiHomeInfo> getTaxiHomeInfo() {
        return mRemoteDataSource.getTaxiHomeInfo(getUserId());
    }

    public Observable<PassengerLocInfo> getPassengerLocation(String tripId) {
        return mRemoteDataSource.getPassengerLocation(tripId);
    }

    public Observable<TaxiTripPollingInfo> getPassengerTripByPolling() {
        return mRemoteDataSource.getPassengerTripByPolling(getUserId());
    }

    public Observable<TripAndPassengerInfo> getPassengerTripInfo(String tripId) {
        return mRemoteDataSource.getPassengerTripInfo(tripId);
    }

    public Observable<Abs> startBiz() {
        return mRemoteDataSource.startBiz(getUserId());
    }

    /**
     * Sends both the current user id and the trip id, so the trip is taken on behalf of whichever
     * user is saved in Hawk.
     */
    public Observable<TripAndPassengerInfo> takeTrip(String tripId) {
        return mRemoteDataSource.takeTrip(getUserId(), tripId);
    }

    /**
     * Inserts the current user id as the third argument of the remote call, between the
     * coordinates and the business-status flag.
     */
    public Observable<Abs> uploadLocation(double latitude, double longitude,
                                          int isBusinessStatus, String cityCode) {
        return mRemoteDataSource.uploadLocation(latitude, longitude, getUserId(), isBusinessStatus, cityCode);
    }

    public Observable<TruckLineInfo> addLine(TruckLineInfo info) {
        return mRemoteDataSource.addLine(info);
    }

    public Observable<TruckLineInfo> addTruckLineTrip(TruckLineInfo info) {
        return mRemoteDataSource.addTruckLineTrip(info);
    }

    /**
     * Like takeTrip, both delete calls send the current user id with the line or trip id, while
     * addLine and addTruckLineTrip send only the given info.
     */
    public Observable<Abs> deleteLine(String truckLineId) {
        return mRemoteDataSource.deleteLine(getUserId(), truckLineId);
    }

    public Observable<Abs> deleteTruckLineTrip(String id) {
        return mRemoteDataSource.deleteTruckLineTrip(getUserId(), id);

    }

    public Observable<ListPage<TruckLineInfo>> findTruckLineTripsByPage(int page) {
        return mRemoteDataSource.findTruckLineTripsByPage(getUserId(), page);
    }

    public Observable<ListPage<TruckLineInfo>> findTruckLinesByPage(int page) {
        return mRemoteDataSource.findTruckLinesByPage(getUserId(), page);
    }

    public void saveCities(List<CityInfo> cityInfoList) {
        mLocalDataSource.saveCities(cityInfoList);

    }

    public Observable<List<CityInfo>> getCites() {
        return mLocalDataSource.getCites();
    }

    public void saveCarTypes(List<CarType> carTypes) {
        mLocalDataSource.saveCarTypes(carTypes);
    }

    public Observable<List<CarType>> getCarTypes() {
        return mLocalDataSource.getCarTypes();
    }

    /**
     * Sends no arguments to the remote source.
     */
    public Observable<List<AdInfo>> getAdInfo() {
        return mRemoteDataSource.getAdInfo();
    }
}
