/*
 * Gates TaxiFragment's two actions, show and showLocation, behind Android runtime permissions.
 * Each *WithPermissionCheck method runs its action at once when every permission in its group is
 * already held. Otherwise it asks the fragment to request that group under the group's own request
 * code. The fragment must pass the result to onRequestPermissionsResult. That method maps the code
 * back to the group and calls the action, the never-ask-again callback or the denied callback.
 */
package com.dorneto.driver.ui.car.taxi;

import permissions.dispatcher.PermissionUtils;

final class TaxiFragmentPermissionsDispatcher {

    private static final String[] PERMISSION_SHOW = new String[]{"android.permission.ACCESS_NETWORK_STATE", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Request codes 1 and 2 must stay distinct, because onRequestPermissionsResult knows which
     * group a result belongs to only by this number.
     */
    private static final int REQUEST_SHOW = 1;

    private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_SHOWLOCATION = 2;

    private TaxiFragmentPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(TaxiFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            // The request is made on the fragment rather than its activity, so the answer arrives
            // in the fragment's onRequestPermissionsResult, which must then call this class.
            target.requestPermissions(PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }
    }

    static void showWithPermissionCheck(TaxiFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOW)) {
            target.show();
        } else {
            target.requestPermissions(PERMISSION_SHOW, REQUEST_SHOW);
        }
    }

    static void onRequestPermissionsResult(TaxiFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOW:
                // verifyPermissions needs every entry granted: if the user grants storage but
                // refuses phone state, the action is not run and the code falls through to the
                // denial branches.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.show();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOW)) {
                    target.onNeverAskAgain();
                } else {
                    target.onDenied();
                }
                break;
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationDenied();
                }
                break;
            // Codes from other requests made by the fragment fall through here and are ignored.
            default:
                break;
        }
    }
}
