/*
 * Keeps the driver app's session and preference values in Hawk key-value storage: login state,
 * phone, user id, token, password, first-launch and new-message flags, current city and POI search
 * history. Every getter except getPassword supplies a default when the key is absent. The
 * online-time key has the current user id appended, so it reads and writes a different entry once
 * saveUserId changes. removeUserData deletes only the user id, city, password and share-location
 * keys, leaving phone, token, login state and online time in place.
 */
package com.dorneto.driver.data.source.local;

import com.amap.api.services.core.PoiItem;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.support.util.TimeUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HawkDataSource {

    /**
     * Created lazily on the first getInstance call and then shared by every caller in the process.
     */
    public static HawkDataSource INSTANCE;

    public static HawkDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HawkDataSource();
        }
        return INSTANCE;
    }


    public boolean isShareLocation() {
        // Reads true until something stores this key; removeUserData deletes it, so it reads true
        // again after that.
        return Hawk.get("share_location", true);
    }

    public boolean getLoginState() {
        return Hawk.get("login_state", false);
    }

    public void setLoginState(boolean state) {
        Hawk.put("login_state", state);
    }

    public void savePhone(String phone) {
        Hawk.put("user_phone", phone);
    }

    public String getPhone() {
        return Hawk.get("user_phone", "");
    }

    public void saveUserId(String registerUserId) {
        Hawk.put("user_id", registerUserId);
    }

    public String getUserId() {
        return Hawk.get("user_id", "");
    }

    public boolean isFirstLanuncher() {
        // Defaults to true until setFirstLanuncher stores a value, so a fresh install reads as a
        // first launch.
        return Hawk.get("is_frist_lanuncher", true);
    }

    public void setFirstLanuncher(boolean is_frist_lanuncher) {
        Hawk.put("is_frist_lanuncher", is_frist_lanuncher);
    }

    public String getPassword() {
        // No default is given, so this returns null when no password has been saved or after
        // removeUserData.
        return Hawk.get("user_password");
    }

    public void savePassword(String transPassword) {
        Hawk.put("user_password", transPassword);
    }

    public void setNewMsgStatus(boolean is_new_message) {
        Hawk.put("is_new_message", is_new_message);
    }

    /**
     * Stores the current time only when this user has no stamp yet or the stored stamp falls on
     * another calendar day, so repeated calls in one day keep the day's first stamp: stored 08:00,
     * a call at 15:00 the same day returns early, and a call the next morning overwrites it.
     */
    public void setOnlineTime() {
        if (getOnlineTime() == 0) {
            Hawk.put("online_time" + "," + getUserId(), System.currentTimeMillis());
        } else {
            String date = TimeUtil.parseDate(System.currentTimeMillis(), "yyyy-MM-dd");
            String lastDate = TimeUtil.parseDate(getOnlineTime(), "yyyy-MM-dd");
            if (date.equals(lastDate)) {
                return;
            }
            Hawk.put("online_time" + "," + getUserId(), System.currentTimeMillis());
        }
    }

    public long getOnlineTime() {
        // The key joins the prefix and the user id with a comma, so user id 42 reads
        // "online_time,42"; 0 means no stamp for that user.
        return Hawk.get("online_time" + "," + getUserId(), 0L);
    }

    public String getOnlineTimeText() {
        if (getOnlineTime() == 0L) {
            return "0";
        } else {
            // Elapsed milliseconds become whole hours by integer division, truncating: 5,400,000
            // ms is 5,400 s, 90 min, 1 hour, giving "1".
            long costTime = System.currentTimeMillis() - getOnlineTime();
            return costTime / 1000 / 60 / 60 + "";
        }
    }

    public boolean isNewMsg() {
        return Hawk.get("is_new_message", false);
    }

    public void saveCurrentCity(CityInfo cityInfo) {
        Hawk.put("current_city", cityInfo);
        // Reads the city back from storage just after writing it and logs that stored value.
        Logger.object(getCurrentCity());
    }

    public void removeCurrentCity() {
        Hawk.delete("current_city");
    }

    public CityInfo getCurrentCity() {
        return Hawk.get("current_city", null);
    }

    public void removeUserData() {
        Hawk.delete("user_id");
        Hawk.delete("current_city");
        Hawk.delete("user_password");
        Hawk.delete("share_location");
    }

    public void saveUserToken(String token) {
        Hawk.put("user_token", token);
    }

    public String getUserToken() {
        return Hawk.get("user_token", "");
    }

    public void saveSearchCity(PoiItem city) {
        // The stored list, or a fresh empty one, is extended and then written back whole.
        List<PoiItem> cities = getSearchCities();
        // Duplicates are detected with PoiItem.equals; a city already present leaves storage
        // untouched.
        if (cities.contains(city)) {
            return;
        }

        cities.add(city);
        Hawk.put("search_history", cities);
    }

    public List<PoiItem> getSearchCities() {
        return Hawk.get("search_history", new ArrayList<PoiItem>());
    }
}
