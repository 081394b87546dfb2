/*
 * Hosts the taxi hall screen and owns the device services its view model uses: location through
 * the AMap client and speech through the Baidu synthesizer. After the view is created, the
 * generated permissions dispatcher runs show, which sets up the synthesizer. Location starts only
 * when showLocation or toLocation is called. Each successful fix is cached as the current city and
 * uploaded after conversion to WGS84, tagged with the view model's trip id. onDestroy clears the
 * cached city, stops location and the latest upload, unsubscribes the view model and releases the
 * synthesizer.
 */
package com.dorneto.driver.ui.car.taxi;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.databinding.FragmentMainBinding;
import com.dorneto.driver.support.baidutts.OfflineResource;
import com.dorneto.driver.support.util.AppUtil;
import com.dorneto.driver.support.util.LocationUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.ui.main.BaseDrawerFragment;
import com.dorneto.driver.ui.message.MessageActivity;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 打车大厅
 */
@RuntimePermissions public class TaxiFragment extends BaseDrawerFragment implements AMapLocationListener{
  
  private CommonRepo mRepo;
  private FragmentMainBinding mBinding;
  /**
   * Created in initBinding. onViewCreated, setUserVisibleHint and onDestroy dereference it, so
   * they assume initBinding has already run.
   */
  private TaxiVM viewModel;
  //定位
  //初始化AMapLocationClientOption对象
  private AMapLocationClientOption mLocationOption;
  /**
   * Built on the first toLocation call and reused afterwards. It stays null until then, which is
   * why onDestroy and stopLocation check it.
   */
  private AMapLocationClient mlocationClient;
  //百度语音合成
  // TtsMode.MIX; 离在线融合，在线优先； TtsMode.ONLINE 纯在线； 没有纯离线
  protected String appId = "YOUR_APP_ID";
  protected String appKey = "YOUR_API_KEY";
  protected String secretKey = "YOUR_SECRET_KEY";
  /**
   * Null until show runs, which happens only once the speech permissions are granted. speak, stop,
   * setSpeechSynthesizerListener and onDestroy all skip it while it is null.
   */
  private SpeechSynthesizer mSpeechSynthesizer;
  /**
   * Holds only the latest location upload; each fix overwrites it, so unsubscribing reaches just
   * the newest request.
   */
  private Subscription subscribe;
  
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mRepo = Injection.provideRepo();
    //清空上次的城市缓存，等待新的缓存
    mRepo.getHawkDataSource().removeCurrentCity();
  }
  
  @Override protected View initBinding(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
    viewModel = new TaxiVM(this, mBinding);
    mBinding.setViewModel(viewModel);
    return mBinding.getRoot();
  }
  
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initToolbar("首页");
    // The generated dispatcher calls show (the speech engine) once its permissions are granted;
    // location starts with 听单 (TaxiVM.startBiz).
    TaxiFragmentPermissionsDispatcher.showWithPermissionCheck(this);
    // Fills the online-time text from the cache each time the view is created.
    viewModel.onlineTime.set(mRepo.getHawkDataSource().getOnlineTimeText());
  }
  
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Also refreshed whenever the page becomes visible again.
    if (isVisibleToUser)
      viewModel.onlineTime.set(mRepo.getHawkDataSource().getOnlineTimeText());
  }
  
  @Override protected void setTitleClick() {
  }
  
  /**
   * 初始化title
   */
  @Override protected void initMenuToolbar(Toolbar toolbar) {
    super.initMenuToolbar(toolbar);
    toolbar.inflateMenu(R.menu.menu_message);
    // Opens the message screen for any menu item; returning false leaves the click unconsumed.
    toolbar.setOnMenuItemClickListener(item -> {
      AppUtil.jumpActivity(mActivity, MessageActivity.class);
      return false;
    });
  }
  
  @OnNeverAskAgain({
      Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
  }) void onLocationNeverAskAgain() {
    ToastUtil.INSTANCE.toast(R.string.permission_camera_never_ask_again);
  }
  
  @NeedsPermission({
      Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
  })
  //@NeedsPermission 注解为需要 权限处理 的方法
  // 在这个方法中开始相关操作
  void showLocation() {
    // Reached only after the generated check finds both location permissions granted.
    toLocation();
  }
  
  @OnPermissionDenied({
      Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
  })
  // @OnPermissionDenied 注解为权限被拒绝的处理
  void onLocationDenied() {
    ToastUtil.INSTANCE.toast(R.string.permission_location_denied);
  }
  
  @OnNeverAskAgain({
      Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
      Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
      Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  })
  void onNeverAskAgain() {
    ToastUtil.INSTANCE.toast("请在设置中打开语音播放权限");
  }
  
  @NeedsPermission({
      Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
      Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
      Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  })
  void show() {
    // Reached only after the generated check finds all seven speech-related permissions granted.
    initialTts();
  }
  
  @OnPermissionDenied({
      Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
      Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
      Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  })
  void onDenied() {
    ToastUtil.INSTANCE.toast("申请语音权限失败");
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // NOTE: delegate the permission handling to generated method
    TaxiFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }
  
  /**
   * 初始化语音合成器
   */
  protected void initialTts() {
    // Configuration runs in this order: context and credentials, an auth check whose result is
    // only logged, speaker and mix mode, optional offline model files, then initTts. A failed auth
    // or init is also only logged, so mSpeechSynthesizer stays non-null and speak still calls it.
    LoggerProxy.printable(false); // 日志不打印在logcat中
    // 设置初始化参数
    mSpeechSynthesizer = SpeechSynthesizer.getInstance();
    mSpeechSynthesizer.setContext(mActivity);
    mSpeechSynthesizer.setAppId(appId);
    mSpeechSynthesizer.setApiKey(appKey, secretKey);
    // 授权检测接口(可以不使用，只是一个验证功能，完成之后授权所得结果同样适用于合成)
    AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
    if (authInfo.isSuccess()) {
      Logger.e("验证通过，离线正式授权文件存在。");
    }
    else {
      String errorMsg = authInfo.getTtsError().getDetailMessage();
      Logger.e("鉴权失败 =" + errorMsg);
    }
    // 发音人（在线引擎），可用参数为0,1,2,3。。。（服务器端会动态增加，各值含义参考文档，以文档说明为准。0--普通女声，1--普通男声，2--特别男声，3--情感男声。。。）
    mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
    // 该参数设置为TtsMode.MIX生效
    mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
    // 离线资源文件， 从assets目录中复制到临时目录，需要在initTTs方法前完成
    OfflineResource offlineResource = createOfflineResource("M");
    // createOfflineResource returns null when building the resource throws IOException. Synthesis
    // then starts without offline model files.
    if (offlineResource != null) {
      mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE,
          offlineResource.getTextFilename());
      mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
          offlineResource.getModelFilename());
    }
    // 初始化tts
    int result = mSpeechSynthesizer.initTts(TtsMode.MIX);
    if (result != 0){
      Logger.e("【error】initTts 初始化失败 + errorCode：" + result);
    }
  }
  
  /**
   * Wraps OfflineResource construction so that an IOException is logged and turned into a null
   * result instead of propagating.
   */
  protected OfflineResource createOfflineResource(String voiceName) {
    OfflineResource offlineResource = null;
    try {
      offlineResource = new OfflineResource(mActivity, voiceName);
    } catch (IOException e) {
      e.printStackTrace();
      Logger.e(e.getMessage());
    }
    return offlineResource;
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Destroys the location client only if toLocation ever created it.
    if (mlocationClient!=null) {
      mlocationClient.onDestroy();
    }
    // Clears the cached city on destroy as well as on create, so the last fix from this screen
    // does not outlive it.
    mRepo.getHawkDataSource().removeCurrentCity();
    viewModel.unsubscribe();
    if (subscribe != null){
      subscribe.unsubscribe();
    }
    if (mSpeechSynthesizer != null) {
      mSpeechSynthesizer.release();
    }
  }

  /**
   * 打开定位
   */
  void toLocation(){
    Logger.e("定位--------");
    // The first call builds and configures the client. Later calls only restart it with the same
    // options, for example after stopLocation.
    if (mlocationClient==null){
      //初始化定位
      mlocationClient = new AMapLocationClient(mActivity);
      //初始化定位参数
      mLocationOption = new AMapLocationClientOption();
      //设置定位回调监听
      mlocationClient.setLocationListener(this);
      //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      //需要返回地址信息
      mLocationOption.setNeedAddress(true);
      //设置定位场景为出行模式
      mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
      // 10000 ms, so one fix about every 10 seconds while running.
      mLocationOption.setInterval(10000);//设置多长时间定位一次
      //启用定位缓存
      mLocationOption.setLocationCacheEnable(true);
      //给定位客户端对象设置定位参数
      mlocationClient.setLocationOption(mLocationOption);
      // 启动定位
      mlocationClient.startLocation();
    }else {
      // 启动定位
      mlocationClient.startLocation();
    }
    
  }
  
  /**
   * Called for each fix. Success caches the city and uploads the position; failure only logs and
   * toasts, leaving the previously cached city in place.
   */
  @Override public void onLocationChanged(AMapLocation amapLocation) {
    //定位返回地址不为空
    if (amapLocation != null) {
      if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
        //可在其中解析amapLocation获取相应内容。
          Logger.object(amapLocation);
        CityInfo info=new CityInfo();
        info.setShort_name(amapLocation.getAddress());
        info.setName(amapLocation.getCity());
        // Latitude and longitude are stored as strings by appending "".
        info.setLat(amapLocation.getLatitude()+"");
        info.setLng(amapLocation.getLongitude()+"");
        mRepo.getHawkDataSource().saveCurrentCity(info);
        uploadLocation(amapLocation);
      }else {
        //定位失败
        Logger.e("定位失败,"+amapLocation.getErrorCode()+": "+amapLocation.getErrorInfo());
        ToastUtil.INSTANCE.toast("定位失败");
      }
    }
  }
  
  private void uploadLocation(AMapLocation amapLocation){
    //定位到的位置是高德地图的，需要把它转化成wgs84位置上传到服务器
    LatLonPoint latLonPoint = LocationUtil.gaodeToGPS(amapLocation.getLatitude(), amapLocation.getLongitude());
    // The upload's result and errors are ignored. The trip id falls back to "" when there is no
    // view model.
    subscribe = mRepo.uploadLocation(latLonPoint.getLatitude(),
        latLonPoint.getLongitude(), 0, viewModel !=null ? viewModel.tripId : "")
        .subscribe(new Subscriber<Abs>() {
          @Override public void onCompleted() {
          }
      
          @Override public void onError(Throwable e) {
          }
      
          @Override public void onNext(Abs abs) {
          }
        });
  }
  
  /**
   * Pauses fixes but keeps the client, so a later toLocation restarts it without rebuilding it.
   * Also cancels the latest upload.
   */
  public void stopLocation(){
    if (mlocationClient != null){
      mlocationClient.stopLocation();
    }
    if (subscribe != null){
      subscribe.unsubscribe();
    }
  }
  
  /**
   * Does nothing until the synthesizer exists, for example while the speech permissions are still
   * pending.
   */
  public void speak(String content){
    if (mSpeechSynthesizer != null) {
      mSpeechSynthesizer.speak(content);
    }
  }
  
  /**
   * Replaces any earlier listener, and only the speech-finished callback acts. After speech ends,
   * a one-second interval taking 3 ticks emits 0, 1 and 2. On tick 2, about three seconds later,
   * the popup is dismissed when isOrder is true and the popup is non-null.
   */
  public void setSpeechSynthesizerListener(PopupWindow mPopupWindow, boolean isOrder){
    if (mSpeechSynthesizer != null) {
      mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
        @Override public void onSynthesizeStart(String s) {}
        @Override public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {}
        @Override public void onSynthesizeFinish(String s) {}
        @Override public void onSpeechStart(String s) {}
        @Override public void onSpeechProgressChanged(String s, int i) {}
        
        @Override public void onSpeechFinish(String s) {
          // Bound to the fragment lifecycle, so a pending dismissal is dropped if the fragment is
          // destroyed first.
          Observable.interval(1,TimeUnit.SECONDS)
              .take(3)
              .compose(TaxiFragment.this.bindToLifecycle())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(aLong -> {
                if (aLong==2&&mPopupWindow != null&&isOrder){
                  mPopupWindow.dismiss();
                }
              });
        }
        @Override public void onError(String s, SpeechError speechError) {}
      });
    }
  }
  
  public void stop(){
    // Stops current speech only when the synthesizer has been created.
    if (mSpeechSynthesizer != null) {
      mSpeechSynthesizer.stop();
    }
  }
}
