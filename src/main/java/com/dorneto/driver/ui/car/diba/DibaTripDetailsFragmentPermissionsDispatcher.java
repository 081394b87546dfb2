/*
 * Checks and requests CALL_PHONE for DibaTripDetailsFragment and routes the outcome to its
 * annotated methods. showPermission runs when the permission is granted, and
 * onCallPhoneNeverAskAgain runs when it is refused and no rationale is due. Otherwise
 * onCallPhoneDenied runs.
 */
package com.dorneto.driver.ui.car.diba;

import permissions.dispatcher.PermissionUtils;

final class DibaTripDetailsFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWPERMISSION = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_SHOWPERMISSION = 0;

  private DibaTripDetailsFragmentPermissionsDispatcher() {
  }

  static void showPermissionWithPermissionCheck(DibaTripDetailsFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPERMISSION)) {
      target.showPermission();
    } else {
      // Request code 0 is the only code onRequestPermissionsResult acts on; any other code reaches
      // the empty default.
      target.requestPermissions(PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
    }
  }

  static void onRequestPermissionsResult(DibaTripDetailsFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showPermission();
      } else {
        // After a refusal, the absence of an expected rationale is treated as the user having
        // chosen never to be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSION)) {
          target.onCallPhoneNeverAskAgain();
        } else {
          target.onCallPhoneDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
