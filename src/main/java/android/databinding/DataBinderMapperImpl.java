/*
 * Maps the app's data-binding layouts to their binding classes, in both directions. getDataBinder
 * takes a layout resource id and a root view. It checks that the view's tag is exactly the string
 * "layout/<layout name>_0" for that layout and then builds the matching binding object. It throws
 * when the tag is null or different, and returns null for an id it does not list. getLayoutId goes
 * the other way: it turns such a tag string back into its layout id, returning 0 for null or
 * unknown tags, and the two switches list the same layouts with the same tag strings.
 * convertBrIdToString turns a small integer id into a name through a fixed, alphabetically ordered
 * array.
 */
package android.databinding;

import android.view.View;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.ActivityAddressListBinding;
import com.dorneto.driver.databinding.ActivitySelectStationBinding;
import com.dorneto.driver.databinding.ActivityTaxiTripBinding;
import com.dorneto.driver.databinding.ActivityTripDialogBinding;
import com.dorneto.driver.databinding.FragmentAboutUsBinding;
import com.dorneto.driver.databinding.FragmentAddressSearchBinding;
import com.dorneto.driver.databinding.FragmentCarAuthBinding;
import com.dorneto.driver.databinding.FragmentCarAuthMsgBinding;
import com.dorneto.driver.databinding.FragmentCarMsgBinding;
import com.dorneto.driver.databinding.FragmentCarRegisterBinding;
import com.dorneto.driver.databinding.FragmentCarTypeListBinding;
import com.dorneto.driver.databinding.FragmentDibaBinding;
import com.dorneto.driver.databinding.FragmentDibaOrderListBinding;
import com.dorneto.driver.databinding.FragmentDibaTripAddBinding;
import com.dorneto.driver.databinding.FragmentDibaTripDetailsBinding;
import com.dorneto.driver.databinding.FragmentFindPwdBinding;
import com.dorneto.driver.databinding.FragmentInfoMessageBinding;
import com.dorneto.driver.databinding.FragmentListBinding;
import com.dorneto.driver.databinding.FragmentLoginBinding;
import com.dorneto.driver.databinding.FragmentLoginByPhoneBinding;
import com.dorneto.driver.databinding.FragmentMainBinding;
import com.dorneto.driver.databinding.FragmentMessageDetailsBinding;
import com.dorneto.driver.databinding.FragmentOrderListBinding;
import com.dorneto.driver.databinding.FragmentSettingBinding;
import com.dorneto.driver.databinding.FragmentStationListBinding;
import com.dorneto.driver.databinding.FragmentSuggestionBinding;
import com.dorneto.driver.databinding.FragmentSuggestionListBinding;
import com.dorneto.driver.databinding.FragmentTruckBinding;
import com.dorneto.driver.databinding.FragmentTruckLineChannelBinding;
import com.dorneto.driver.databinding.FragmentTruckLineDetailsBinding;
import com.dorneto.driver.databinding.FragmentTruckLineListBinding;
import com.dorneto.driver.databinding.FragmentTruckLineSetBinding;
import com.dorneto.driver.databinding.FragmentTruckTripAddBinding;
import com.dorneto.driver.databinding.FragmentUserEditBinding;
import com.dorneto.driver.databinding.FragmentUserPageBinding;
import com.dorneto.driver.databinding.FragmentWalletBinding;
import com.dorneto.driver.databinding.FragmentWalletListBinding;
import com.dorneto.driver.databinding.FragmentWebViewBinding;
import com.dorneto.driver.databinding.FragmentWithdrawBinding;
import com.dorneto.driver.databinding.ItemAddressSearchBinding;
import com.dorneto.driver.databinding.ItemCarChildBinding;
import com.dorneto.driver.databinding.ItemCarColorBinding;
import com.dorneto.driver.databinding.ItemCityBinding;
import com.dorneto.driver.databinding.ItemDibaOrderBinding;
import com.dorneto.driver.databinding.ItemDibaPassengerBinding;
import com.dorneto.driver.databinding.ItemDibaTripBinding;
import com.dorneto.driver.databinding.ItemHomeTaxiBinding;
import com.dorneto.driver.databinding.ItemInfoMessageBinding;
import com.dorneto.driver.databinding.ItemStoreBinding;
import com.dorneto.driver.databinding.ItemSuggestionBinding;
import com.dorneto.driver.databinding.ItemTextBinding;
import com.dorneto.driver.databinding.ItemTripBinding;
import com.dorneto.driver.databinding.ItemTruckChannelBinding;
import com.dorneto.driver.databinding.ItemTruckLineBinding;
import com.dorneto.driver.databinding.ItemWalletBinding;
import com.dorneto.driver.databinding.NavHeaderBinding;
import com.dorneto.driver.databinding.PopupwindowCarColorBinding;

/**
 * Concrete mapper with no fields: all lookups are fixed switch tables over layout ids, tag strings
 * and an index array, so results depend only on the arguments. To add a layout, add a case to
 * getDataBinder and a matching tag case to getLayoutId. If only one is added, a view that passes
 * one lookup fails the other.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Has nothing to set up because the class has no fields; every method works only from its
   * arguments and constants.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns the binding for a single root view. It throws RuntimeException when the view has no
   * tag and IllegalArgumentException when the tag is not the expected string; the second is itself
   * a RuntimeException, so a caller catching RuntimeException sees both. It returns null when
   * layoutId matches no case. bindingComponent is passed unchanged to the binding constructor and
   * is not inspected here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels are R.layout fields, so this switch compiles only while those fields are
    // compile-time constants, and two layouts with equal ids would be rejected as duplicate
    // labels.
    switch(layoutId) {
        // Worked example: layoutId R.layout.activity_address_list with a view tagged
        // "layout/activity_address_list_0" returns a new ActivityAddressListBinding. The same view
        // tagged "layout/activity_address_list_1" throws IllegalArgumentException instead.
        case  R.layout.activity_address_list: {
          // Reading the tag once into a local means both checks and the error message see the same
          // object.
          final Object tag = view.getTag();
          // A null tag is reported separately, with a plain RuntimeException, before the equals
          // test. The literal-first equals below would also return false for null, but would then
          // raise the IllegalArgumentException with its different message.
          if(tag == null) {
            // The message is the same for every layout and does not name one, so the layoutId
            // passed in is the only clue to which case failed.
            throw new RuntimeException("view must have a tag");
          }
          // The literal is the receiver, so equals always has a non-null receiver and returns
          // false for any tag that is not a String with exactly these characters. A tag such as
          // the Integer 5 lands in the exception, whose message prints the tag through its
          // toString.
          if (!"layout/activity_address_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
          }
          // Reached only after both checks pass; the view and bindingComponent go straight to the
          // binding constructor.
          return new ActivityAddressListBinding(bindingComponent, view);
        }
        // Same three steps as the case above: null tag, wrong tag, then construction. For example,
        // layoutId R.layout.activity_select_station with tag "layout/activity_select_station_0"
        // returns an ActivitySelectStationBinding wrapping that view.
        case  R.layout.activity_select_station: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_select_station_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_select_station is invalid. Received: " + tag);
          }
          return new ActivitySelectStationBinding(bindingComponent, view);
        }
        // Tag checks are per layout, so layoutId and tag must name the same layout. A view tagged
        // "layout/nav_header_0" but passed with layoutId R.layout.fragment_main fails that case's
        // equals and throws, even though the tag would pass here.
        case  R.layout.nav_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/nav_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
          }
          return new NavHeaderBinding(bindingComponent, view);
        }
        // A view tagged "layout/item_car_color_0" is rejected here, although the names are alike;
        // item_car_color has its own case below that returns ItemCarColorBinding.
        case  R.layout.popupwindow_car_color: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/popupwindow_car_color_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for popupwindow_car_color is invalid. Received: " + tag);
          }
          return new PopupwindowCarColorBinding(bindingComponent, view);
        }
        case  R.layout.activity_taxi_trip: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_taxi_trip_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_taxi_trip is invalid. Received: " + tag);
          }
          return new ActivityTaxiTripBinding(bindingComponent, view);
        }
        case  R.layout.activity_trip_dialog: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_trip_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_trip_dialog is invalid. Received: " + tag);
          }
          return new ActivityTripDialogBinding(bindingComponent, view);
        }
        case  R.layout.fragment_about_us: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_about_us_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
          }
          return new FragmentAboutUsBinding(bindingComponent, view);
        }
        case  R.layout.fragment_address_search: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_address_search_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_address_search is invalid. Received: " + tag);
          }
          return new FragmentAddressSearchBinding(bindingComponent, view);
        }
        // Exact match matters because fragment_car_auth_msg shares this prefix.
        // "layout/fragment_car_auth_msg_0" does not equal "layout/fragment_car_auth_0", so that
        // tag throws in this case and is accepted only under R.layout.fragment_car_auth_msg.
        case  R.layout.fragment_car_auth: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_car_auth_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_car_auth is invalid. Received: " + tag);
          }
          return new FragmentCarAuthBinding(bindingComponent, view);
        }
        case  R.layout.fragment_car_auth_msg: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_car_auth_msg_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_car_auth_msg is invalid. Received: " + tag);
          }
          return new FragmentCarAuthMsgBinding(bindingComponent, view);
        }
        case  R.layout.fragment_car_msg: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_car_msg_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_car_msg is invalid. Received: " + tag);
          }
          return new FragmentCarMsgBinding(bindingComponent, view);
        }
        case  R.layout.fragment_car_register: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_car_register_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_car_register is invalid. Received: " + tag);
          }
          return new FragmentCarRegisterBinding(bindingComponent, view);
        }
        case  R.layout.fragment_car_type_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_car_type_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_car_type_list is invalid. Received: " + tag);
          }
          return new FragmentCarTypeListBinding(bindingComponent, view);
        }
        // This name is a prefix of three other layout names in the switch
        // (fragment_diba_order_list, fragment_diba_trip_add and fragment_diba_trip_details). Only
        // the exact tag "layout/fragment_diba_0" gives FragmentDibaBinding here.
        case  R.layout.fragment_diba: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_diba_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_diba is invalid. Received: " + tag);
          }
          return new FragmentDibaBinding(bindingComponent, view);
        }
        case  R.layout.fragment_diba_order_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_diba_order_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_diba_order_list is invalid. Received: " + tag);
          }
          return new FragmentDibaOrderListBinding(bindingComponent, view);
        }
        case  R.layout.fragment_diba_trip_add: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_diba_trip_add_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_diba_trip_add is invalid. Received: " + tag);
          }
          return new FragmentDibaTripAddBinding(bindingComponent, view);
        }
        case  R.layout.fragment_diba_trip_details: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_diba_trip_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_diba_trip_details is invalid. Received: " + tag);
          }
          return new FragmentDibaTripDetailsBinding(bindingComponent, view);
        }
        case  R.layout.fragment_find_pwd: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_find_pwd_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_find_pwd is invalid. Received: " + tag);
          }
          return new FragmentFindPwdBinding(bindingComponent, view);
        }
        case  R.layout.fragment_info_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_info_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_info_message is invalid. Received: " + tag);
          }
          return new FragmentInfoMessageBinding(bindingComponent, view);
        }
        // The exception message names this case's layout, not the one the tag refers to. For
        // example, tag "layout/fragment_wallet_list_0" here yields "The tag for fragment_list is
        // invalid. Received: layout/fragment_wallet_list_0".
        case  R.layout.fragment_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
          }
          return new FragmentListBinding(bindingComponent, view);
        }
        // "layout/fragment_login_by_phone_0" starts with this name but is longer, so it fails the
        // equals here; it is accepted only when layoutId is R.layout.fragment_login_by_phone.
        case  R.layout.fragment_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          return new FragmentLoginBinding(bindingComponent, view);
        }
        case  R.layout.fragment_login_by_phone: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_login_by_phone_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_login_by_phone is invalid. Received: " + tag);
          }
          return new FragmentLoginByPhoneBinding(bindingComponent, view);
        }
        case  R.layout.fragment_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
          }
          return new FragmentMainBinding(bindingComponent, view);
        }
        case  R.layout.fragment_message_details: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_message_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_message_details is invalid. Received: " + tag);
          }
          return new FragmentMessageDetailsBinding(bindingComponent, view);
        }
        case  R.layout.fragment_order_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_order_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
          }
          return new FragmentOrderListBinding(bindingComponent, view);
        }
        case  R.layout.fragment_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
          }
          return new FragmentSettingBinding(bindingComponent, view);
        }
        case  R.layout.fragment_station_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_station_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_station_list is invalid. Received: " + tag);
          }
          return new FragmentStationListBinding(bindingComponent, view);
        }
        // Kept apart from fragment_suggestion_list by full-string equality. A suggestion-list view
        // sent with this layoutId throws rather than being bound as a FragmentSuggestionBinding.
        case  R.layout.fragment_suggestion: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_suggestion_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_suggestion is invalid. Received: " + tag);
          }
          return new FragmentSuggestionBinding(bindingComponent, view);
        }
        case  R.layout.fragment_suggestion_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_suggestion_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_suggestion_list is invalid. Received: " + tag);
          }
          return new FragmentSuggestionListBinding(bindingComponent, view);
        }
        // Several layouts begin with fragment_truck (the four fragment_truck_line_* ones and
        // fragment_truck_trip_add). Only "layout/fragment_truck_0" passes here, and each of the
        // others needs its own layoutId.
        case  R.layout.fragment_truck: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_truck_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_truck is invalid. Received: " + tag);
          }
          return new FragmentTruckBinding(bindingComponent, view);
        }
        case  R.layout.fragment_truck_line_channel: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_truck_line_channel_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_truck_line_channel is invalid. Received: " + tag);
          }
          return new FragmentTruckLineChannelBinding(bindingComponent, view);
        }
        case  R.layout.fragment_truck_line_details: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_truck_line_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_truck_line_details is invalid. Received: " + tag);
          }
          return new FragmentTruckLineDetailsBinding(bindingComponent, view);
        }
        case  R.layout.fragment_truck_line_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_truck_line_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_truck_line_list is invalid. Received: " + tag);
          }
          return new FragmentTruckLineListBinding(bindingComponent, view);
        }
        case  R.layout.fragment_truck_line_set: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_truck_line_set_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_truck_line_set is invalid. Received: " + tag);
          }
          return new FragmentTruckLineSetBinding(bindingComponent, view);
        }
        case  R.layout.fragment_truck_trip_add: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_truck_trip_add_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_truck_trip_add is invalid. Received: " + tag);
          }
          return new FragmentTruckTripAddBinding(bindingComponent, view);
        }
        // fragment_user_edit and fragment_user_page share the start "fragment_user_", but neither
        // name contains the other, so each tag can only ever match its own case.
        case  R.layout.fragment_user_edit: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_user_edit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
          }
          return new FragmentUserEditBinding(bindingComponent, view);
        }
        case  R.layout.fragment_user_page: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_user_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_user_page is invalid. Received: " + tag);
          }
          return new FragmentUserPageBinding(bindingComponent, view);
        }
        // "layout/fragment_wallet_list_0" extends this tag and still fails here;
        // FragmentWalletBinding is built only for the exact "layout/fragment_wallet_0".
        case  R.layout.fragment_wallet: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_wallet_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
          }
          return new FragmentWalletBinding(bindingComponent, view);
        }
        case  R.layout.fragment_wallet_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_wallet_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_wallet_list is invalid. Received: " + tag);
          }
          return new FragmentWalletListBinding(bindingComponent, view);
        }
        case  R.layout.fragment_web_view: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_web_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
          }
          return new FragmentWebViewBinding(bindingComponent, view);
        }
        case  R.layout.fragment_withdraw: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_withdraw_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
          }
          return new FragmentWithdrawBinding(bindingComponent, view);
        }
        // Item layouts go through the same checks as the screen layouts above; the mapper treats
        // no layout name prefix differently.
        case  R.layout.item_address_search: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_address_search_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_address_search is invalid. Received: " + tag);
          }
          return new ItemAddressSearchBinding(bindingComponent, view);
        }
        case  R.layout.item_car_child: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_car_child_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_car_child is invalid. Received: " + tag);
          }
          return new ItemCarChildBinding(bindingComponent, view);
        }
        case  R.layout.item_car_color: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_car_color_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_car_color is invalid. Received: " + tag);
          }
          return new ItemCarColorBinding(bindingComponent, view);
        }
        // equals is case-sensitive and compares every character. A tag written
        // "LAYOUT/ITEM_CITY_0", or one with a trailing space, throws here instead of binding.
        case  R.layout.item_city: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_city_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
          }
          return new ItemCityBinding(bindingComponent, view);
        }
        // item_diba_order and fragment_diba_order_list are different strings, so a view from one
        // layout cannot be bound as the other.
        case  R.layout.item_diba_order: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_diba_order_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_diba_order is invalid. Received: " + tag);
          }
          return new ItemDibaOrderBinding(bindingComponent, view);
        }
        case  R.layout.item_diba_passenger: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_diba_passenger_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_diba_passenger is invalid. Received: " + tag);
          }
          return new ItemDibaPassengerBinding(bindingComponent, view);
        }
        case  R.layout.item_diba_trip: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_diba_trip_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_diba_trip is invalid. Received: " + tag);
          }
          return new ItemDibaTripBinding(bindingComponent, view);
        }
        case  R.layout.item_home_taxi: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_home_taxi_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_home_taxi is invalid. Received: " + tag);
          }
          return new ItemHomeTaxiBinding(bindingComponent, view);
        }
        case  R.layout.item_info_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_info_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_info_message is invalid. Received: " + tag);
          }
          return new ItemInfoMessageBinding(bindingComponent, view);
        }
        case  R.layout.item_store: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_store_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
          }
          return new ItemStoreBinding(bindingComponent, view);
        }
        case  R.layout.item_suggestion: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_suggestion_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_suggestion is invalid. Received: " + tag);
          }
          return new ItemSuggestionBinding(bindingComponent, view);
        }
        // Every case builds a new binding object, and nothing is cached, so two calls with the
        // same view and id return two separate bindings.
        case  R.layout.item_text: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
          }
          return new ItemTextBinding(bindingComponent, view);
        }
        case  R.layout.item_trip: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_trip_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_trip is invalid. Received: " + tag);
          }
          return new ItemTripBinding(bindingComponent, view);
        }
        // Not to be confused with fragment_truck_line_channel; the tags differ from their first
        // segment, so the two never match each other's case.
        case  R.layout.item_truck_channel: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_truck_channel_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_truck_channel is invalid. Received: " + tag);
          }
          return new ItemTruckChannelBinding(bindingComponent, view);
        }
        case  R.layout.item_truck_line: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_truck_line_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_truck_line is invalid. Received: " + tag);
          }
          return new ItemTruckLineBinding(bindingComponent, view);
        }
        // Last listed layout; an id matched by no case leaves the switch and reaches the null
        // return below.
        case  R.layout.item_wallet: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_wallet_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
          }
          return new ItemWalletBinding(bindingComponent, view);
        }
    }
    // An unknown layoutId returns null rather than throwing, and the tag is never read on this
    // path. So a view with no tag, passed with an unlisted id, gets null rather than the "view
    // must have a tag" error.
    return null;
  }

  /**
   * Multi-view overload: returns null for every argument, including a null array, and never reads
   * views or layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Inverse of the single-view getDataBinder: maps a tag such as "layout/item_trip_0" to
   * R.layout.item_trip. It returns 0 for null or any string not listed; 0 is the value Android
   * uses as its null resource id, so callers can treat it as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check must come first, because a switch on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Matching is by full String equality, so case order has no effect and may differ from
    // getDataBinder's order. A near miss, such as "item_trip_0" without the "layout/" prefix or
    // the right tag in another letter case, falls through to 0.
    switch(tag) {
      // Each tag here is the literal that getDataBinder checks for the same layout. So
      // getDataBinder(c, v, getLayoutId(t)) accepts a view whose tag is t; edit both places
      // together.
      case "layout/fragment_truck_trip_add_0": {
        return R.layout.fragment_truck_trip_add;
      }
      case "layout/fragment_web_view_0": {
        return R.layout.fragment_web_view;
      }
      case "layout/activity_trip_dialog_0": {
        return R.layout.activity_trip_dialog;
      }
      case "layout/item_info_message_0": {
        return R.layout.item_info_message;
      }
      case "layout/item_city_0": {
        return R.layout.item_city;
      }
      case "layout/activity_taxi_trip_0": {
        return R.layout.activity_taxi_trip;
      }
      case "layout/fragment_about_us_0": {
        return R.layout.fragment_about_us;
      }
      case "layout/fragment_car_msg_0": {
        return R.layout.fragment_car_msg;
      }
      case "layout/item_truck_line_0": {
        return R.layout.item_truck_line;
      }
      case "layout/item_store_0": {
        return R.layout.item_store;
      }
      case "layout/fragment_login_by_phone_0": {
        return R.layout.fragment_login_by_phone;
      }
      case "layout/fragment_diba_trip_details_0": {
        return R.layout.fragment_diba_trip_details;
      }
      case "layout/fragment_diba_trip_add_0": {
        return R.layout.fragment_diba_trip_add;
      }
      case "layout/item_text_0": {
        return R.layout.item_text;
      }
      case "layout/item_trip_0": {
        return R.layout.item_trip;
      }
      // Exact match again: "layout/fragment_diba_0" returns R.layout.fragment_diba, while
      // "layout/fragment_diba_trip_add_0" has its own case above and never reaches this one.
      case "layout/fragment_diba_0": {
        return R.layout.fragment_diba;
      }
      case "layout/fragment_list_0": {
        return R.layout.fragment_list;
      }
      case "layout/fragment_login_0": {
        return R.layout.fragment_login;
      }
      case "layout/fragment_main_0": {
        return R.layout.fragment_main;
      }
      case "layout/item_address_search_0": {
        return R.layout.item_address_search;
      }
      case "layout/fragment_station_list_0": {
        return R.layout.fragment_station_list;
      }
      case "layout/fragment_message_details_0": {
        return R.layout.fragment_message_details;
      }
      case "layout/popupwindow_car_color_0": {
        return R.layout.popupwindow_car_color;
      }
      case "layout/fragment_car_type_list_0": {
        return R.layout.fragment_car_type_list;
      }
      case "layout/fragment_withdraw_0": {
        return R.layout.fragment_withdraw;
      }
      case "layout/activity_select_station_0": {
        return R.layout.activity_select_station;
      }
      case "layout/fragment_diba_order_list_0": {
        return R.layout.fragment_diba_order_list;
      }
      case "layout/fragment_user_edit_0": {
        return R.layout.fragment_user_edit;
      }
      case "layout/fragment_suggestion_0": {
        return R.layout.fragment_suggestion;
      }
      case "layout/item_wallet_0": {
        return R.layout.item_wallet;
      }
      case "layout/item_suggestion_0": {
        return R.layout.item_suggestion;
      }
      case "layout/fragment_user_page_0": {
        return R.layout.fragment_user_page;
      }
      case "layout/fragment_setting_0": {
        return R.layout.fragment_setting;
      }
      case "layout/fragment_truck_line_channel_0": {
        return R.layout.fragment_truck_line_channel;
      }
      case "layout/item_diba_order_0": {
        return R.layout.item_diba_order;
      }
      case "layout/fragment_wallet_list_0": {
        return R.layout.fragment_wallet_list;
      }
      case "layout/item_truck_channel_0": {
        return R.layout.item_truck_channel;
      }
      case "layout/fragment_suggestion_list_0": {
        return R.layout.fragment_suggestion_list;
      }
      case "layout/fragment_address_search_0": {
        return R.layout.fragment_address_search;
      }
      case "layout/item_diba_passenger_0": {
        return R.layout.item_diba_passenger;
      }
      case "layout/fragment_order_list_0": {
        return R.layout.fragment_order_list;
      }
      case "layout/item_car_child_0": {
        return R.layout.item_car_child;
      }
      case "layout/item_diba_trip_0": {
        return R.layout.item_diba_trip;
      }
      case "layout/item_car_color_0": {
        return R.layout.item_car_color;
      }
      case "layout/item_home_taxi_0": {
        return R.layout.item_home_taxi;
      }
      case "layout/fragment_truck_line_details_0": {
        return R.layout.fragment_truck_line_details;
      }
      case "layout/fragment_truck_line_list_0": {
        return R.layout.fragment_truck_line_list;
      }
      case "layout/fragment_car_auth_msg_0": {
        return R.layout.fragment_car_auth_msg;
      }
      case "layout/fragment_car_register_0": {
        return R.layout.fragment_car_register;
      }
      case "layout/fragment_find_pwd_0": {
        return R.layout.fragment_find_pwd;
      }
      case "layout/fragment_truck_line_set_0": {
        return R.layout.fragment_truck_line_set;
      }
      case "layout/fragment_truck_0": {
        return R.layout.fragment_truck;
      }
      case "layout/fragment_info_message_0": {
        return R.layout.fragment_info_message;
      }
      case "layout/nav_header_0": {
        return R.layout.nav_header;
      }
      case "layout/fragment_car_auth_0": {
        return R.layout.fragment_car_auth;
      }
      case "layout/fragment_wallet_0": {
        return R.layout.fragment_wallet;
      }
      // Last entry; any other non-null string leaves the switch and reaches the return below.
      case "layout/activity_address_list_0": {
        return R.layout.activity_address_list;
      }
    }
    // Same result as the null case above, so a 0 does not say whether the tag was missing or
    // merely unrecognised.
    return 0;
  }

  /**
   * Returns the name at index localId of InnerBrLookup.sKeys, or null when localId is negative or
   * not below the array length. With the array as shown, 0 gives "_all", 19 gives "viewModel" and
   * 21 gives "vm", while 22 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked, so the array access below cannot throw
    // ArrayIndexOutOfBoundsException. The length is read on each call, so the check follows the
    // array if entries are added.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Holder class that the JVM initializes, building sKeys, on first access to that field. Because
   * the && short-circuits, that first access happens the first time convertBrIdToString is called
   * with a non-negative id; layout lookups never touch it.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position is its id. The names are in ASCII order, with "_all" at index 0 because
     * '_' sorts before lowercase letters. Inserting or removing a name shifts the id of every name
     * after it, so a stored id for a later name would then return a different string.
     */
    static String[] sKeys = {
      "_all",
      "addressInfo",
      "authInfo",
      "car",
      "carColor",
      "cityInfo",
      "dibaTripInfo",
      "dictInfo",
      "homeInfo",
      "info",
      "lineInfo",
      "message",
      "moneyInfo",
      "passengerInfo",
      "str",
      "suggestionInfo",
      "tripInfo",
      "truckLineInfo",
      "userInfo",
      "viewModel",
      "viewModelLine",
      "vm"
    };
  }
}
