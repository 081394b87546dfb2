/*
 * Gates two TaxiTripActivity actions behind runtime permissions: location under request code 3 and
 * CALL_PHONE under code 4. Each check method runs the action when the whole group is held, and
 * otherwise requests it through ActivityCompat on the activity. The activity's
 * onRequestPermissionsResult forwards here, and this class calls the action on full grant. It
 * calls the never-ask-again callback when no rationale would be shown, and otherwise the denied
 * callback.
 */
package com.dorneto.driver.ui.car.taxi;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TaxiTripActivityPermissionsDispatcher {

    /**
     * Codes 3 and 4 must differ so a result can be matched to its group.
     */
    private static final int REQUEST_SHOWLOCATION = 3;

    private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_SHOWPERMISSION = 4;

    private static final String[] PERMISSION_SHOWPERMISSION = new String[]{"android.permission.CALL_PHONE"};

    private TaxiTripActivityPermissionsDispatcher() {
    }

    /**
     * hasSelfPermissions takes the activity itself as the Context, unlike the fragment dispatcher,
     * which uses getActivity().
     */
    static void showPermissionWithPermissionCheck(TaxiTripActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPERMISSION)) {
            target.showPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
        }
    }

    static void showLocationWithPermissionCheck(TaxiTripActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }
    }

    /**
     * verifyPermissions needs every result granted. Granting only coarse location still counts as
     * a denial, and the case is then split by whether a rationale would be shown.
     */
    static void onRequestPermissionsResult(TaxiTripActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();

                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                    // A refusal after which no rationale would be shown means the user chose not
                    // to be asked again.
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationDenied();
                }
                break;
            case REQUEST_SHOWPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showPermission();

                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSION)) {
                    target.onCallPhoneNeverAskAgain();
                } else {
                    target.onCallPhoneDenied();
                }
                break;
            // Unrelated request codes are ignored.
            default:
                break;
        }
    }
}
