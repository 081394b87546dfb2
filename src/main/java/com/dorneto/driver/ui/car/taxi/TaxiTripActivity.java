/*
 * Shows one taxi trip on an AMap 2D map and keeps trip data and network calls in TaxiTripVM, built
 * from the "id" intent extra. Public methods draw the start and end markers, the passenger marker
 * and the driver's own marker, and show or hide the cancel menu item. Location fixes from the AMap
 * client move the driver's marker and go to viewModel.uploadLocation. The map view's lifecycle is
 * forwarded from the activity's own. Permission results go to
 * TaxiTripActivityPermissionsDispatcher, which calls the annotated package-private methods here.
 */
package com.dorneto.driver.ui.car.taxi;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaTripInfo;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.databinding.ActivityTaxiTripBinding;
import com.dorneto.driver.support.base.BaseActivity;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.util.LocationUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.orhanobut.logger.Logger;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class TaxiTripActivity extends BaseActivity implements AMapLocationListener {
    private MapView mMapView;
    private AMap aMap;
    /**
     * Created in onCreate. Later lifecycle methods still check it for null before use.
     */
    private TaxiTripVM viewModel;
    /**
     * Null until the first toLocation call. That call creates the client, and later calls reuse
     * it.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Holds the single passenger marker.
     */
    private Marker marker;
    /**
     * Holds the driver's own marker, created on the first successful fix.
     */
    private Marker markerMine;
    /**
     * May be null if the menu has no action_cancel item; setMenu then does nothing.
     */
    private MenuItem menuItem;


    /**
     * The view model is not rebuilt here, so initData reloads with the id read in onCreate, not
     * with any id in the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (viewModel != null) {
            viewModel.initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTaxiTripBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_taxi_trip);
        String id = getIntent().getStringExtra("id");
        viewModel = new TaxiTripVM(this, binding, id);
        mMapView = binding.mapViewTaxi;
        // The MapView must get onCreate with the saved state before getMap is called below.
        mMapView.onCreate(savedInstanceState);
        binding.setViewModel(viewModel);
        initToolbar("行程详情");
        aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Looked up after initToolbar so that the inflated cancel item can be found. setMenu
        // tolerates a null result.
        menuItem = getToolbar().getMenu().findItem(R.id.action_cancel);

    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_cancel);
        // Every item click on this toolbar menu cancels the trip; the item id is not checked.
        toolbar.setOnMenuItemClickListener(item -> {
            viewModel.cancelTrip();
            return false;
        });
    }

    /**
     * All four coordinates are parsed from strings, so a non-numeric value throws
     * NumberFormatException and null throws NullPointerException. Each call adds two new markers
     * without removing earlier ones.
     */
    public void setMarker(TripAndPassengerInfo tripAndPassengerInfo) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        DibaTripInfo trip = tripAndPassengerInfo.getTrip();
        double startLatitude = Double.parseDouble(trip.getStartLatitude());
        double startLongitude = Double.parseDouble(trip.getStartLongitude());
        double endLatitude = Double.parseDouble(trip.getEndLatitude());
        double endLongitude = Double.parseDouble(trip.getEndLongitude());
        addMaker(startLatitude, startLongitude, builder, R.mipmap.ic_position);
        addMaker(endLatitude, endLongitude, builder, R.mipmap.ic_destination);
        // Fits both points on screen with 19 pixels of padding, using the converted positions
        // gathered in builder.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 19));
    }

    /**
     * Converts the coordinate with gpsToGaode before placing it. The converted point is also added
     * to builder, so the camera bounds match where the marker is drawn.
     */
    private void addMaker(double latitude, double longitude, LatLngBounds.Builder builder, int myRes) {
        MarkerOptions options = new MarkerOptions();
        LatLng position = LocationUtil.gpsToGaode(this, latitude, longitude);
        options.position(position);
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromResource(myRes));
        aMap.addMarker(options);
        builder.include(position);
    }

    /**
     * The first call builds the client and its options, then starts it. Later calls only restart
     * the existing client, so the options set here are applied once.
     */
    public void toLocation() {
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //是否返回地址信息
            mLocationOption.setNeedAddress(true);
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            // A fix is requested every 20000 ms, which is every 20 seconds, each one delivered to
            // onLocationChanged.
            mLocationOption.setInterval(20000);
            //设置是否开启缓存
            mLocationOption.setLocationCacheEnable(true);
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } else {
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                addMineMarker(amapLocation);
                viewModel.uploadLocation(amapLocation.getLatitude(), amapLocation.getLongitude());
            } else {
                Logger.e("定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                ToastUtil.INSTANCE.toast("定位失败");
            }
        }
    }

    public void addMineMarker(AMapLocation amapLocation) {
        // The position is used as the location client reports it, without gpsToGaode, unlike the
        // trip and passenger markers.
        LatLng position = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        if (markerMine == null) {
            MarkerOptions ooD = new MarkerOptions();
            ooD.position(position);
            ooD.draggable(false);
            ooD.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_taxi2));
            markerMine = aMap.addMarker(ooD);
        } else {
            markerMine.setPosition(position);
        }
    }

    /**
     * Only one passenger marker exists. resId is used only when it is first created, so later calls
     * move it but keep the first icon.
     */
    public void setPassengerMarker(String latitude, String longitude, int resId) {
        LatLng latLng = LocationUtil.gpsToGaode(this, Double.parseDouble(latitude), Double.parseDouble(longitude));
        if (marker == null) {
            MarkerOptions ooD = new MarkerOptions();
            ooD.position(latLng);
            ooD.draggable(false);
            ooD.icon(BitmapDescriptorFactory.fromResource(resId));
            marker = aMap.addMarker(ooD);
        }
        marker.setPosition(latLng);
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        ToastUtil.INSTANCE.toast("请在设置中开启打电话权限");
    }

    /**
     * Runs only once CALL_PHONE is held, either already or after the dispatcher sees a grant. It
     * reads the passenger's phone from the view model's loaded trip data.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void showPermission() {
        if (viewModel != null)
            toCall(viewModel.tripAndPassengerInfo.getPassengerUserInfo().getPhone());
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in. The user still places the call.
     */
    private void toCall(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        ToastUtil.INSTANCE.toast("申请电话权限失败");
    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showLocation() {
        toLocation();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationNeverAskAgain() {
        ToastUtil.INSTANCE.toast("请在设置中开启定位权限");
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationDenied() {
        ToastUtil.INSTANCE.toast(R.string.permission_location_denied);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TaxiTripActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        mMapView.onDestroy();
        RxBus.getDefault().post("refresh_home_data");
        if (viewModel != null)
            viewModel.destory();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null)
            viewModel.initData();
        mMapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * The cancel item is shown only for status "1" or "2". status must be non-null, since equals
     * is called on it.
     */
    public void setMenu(String status) {
        if (menuItem == null)
            return;
        if (status.equals("1") || status.equals("2")) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
    }
}
