/*
 * Drives three address screens under Robolectric against TestBackend: the three-step area picker
 * in a pager, the pinyin-sorted city list with its letter bar and search box, and the place search
 * with its history. Each test subscribes to RxBus before it opens a screen, then taps rows and
 * tabs and checks both what the views show and the event the screen posts before it finishes.
 * setUp restarts the backend and runs the splash once so that the area, city and car-type data
 * exist. The helpers read state back from the views or adapters. An idle() follows most taps
 * because the screens update through posted main-looper work.
 */
package com.dorneto.driver.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.view.SideBar;
import com.dorneto.driver.ui.address.city.AddressListActivity;
import com.dorneto.driver.ui.address.city.SelectStationActivity;
import com.dorneto.driver.ui.user.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The province-city-district picker, the city list and the place search. */
@RunWith(RobolectricTestRunner.class)
public class PlacesJobsTest {
    private Application app;
    /**
     * Shared repository from Injection; setUp uses it to tell when the splash has loaded its data,
     * and the search test reads the saved search history from it.
     */
    private CommonRepo repo;

    @Before
    public void setUp() throws Exception {
        // Called before any screen is built, so the repository and the splash below work against
        // the restarted backend.
        TestBackend.restart();
        app = RuntimeEnvironment.getApplication();
        repo = Injection.provideRepo();
        // the splash fills areas, cities and car brands from the assets on the first start
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Blocks on the repository's car types as the sign that the splash's loading has run, then
        // one idle() runs whatever that loading posted afterwards.
        TestBackend.idleUntil(() -> !repo.getCarTypes().toBlocking().first().isEmpty());
        idle();
        // Empties the application's queue of started-activity intents, so later
        // getNextStartedActivity calls in a test see only what that test started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the splash's next screen
        }
    }

    @Test
    public void areaPickerProvinceCityDistrictPostsTheDistrictAndCloses() {
        // Subscribing before the picker is built catches every DataUpdateEvent posted during the
        // test; the list is cleared just before the final tap.
        List<DataUpdateEvent> posted = new ArrayList<>();
        RxBus.getDefault().toObserverable(DataUpdateEvent.class).subscribe(posted::add);
        // The key checked at the end carries the same digit as this type extra
        // ("address_select1").
        SelectStationActivity picker = Robolectric.buildActivity(SelectStationActivity.class,
                new Intent(app, SelectStationActivity.class).putExtra("type", 1)).setup().get();
        ViewPager pager = picker.findViewById(R.id.view_pager);
        TextView[] tab = tabs(picker);
        // Provinces load asynchronously, so the test waits for items before it reads names, and
        // reading names needs each row laid out.
        RecyclerView provinces = page(pager, 0);
        TestBackend.idleUntil(() -> provinces.getAdapter().getItemCount() > 0);
        idle();
        assertEquals(Arrays.asList("北京市", "上海市", "广东省", "浙江省", "四川省"), names(provinces));
        assertEquals(Arrays.asList("请选择", "选择市", "选择区"), texts(tab));
        // the city and district tabs wait for the pick before them
        tab[2].performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Arrays.asList("请选择", "选择市", "选择区"), texts(tab));

        // Picking a province moves the pager on by itself; the city page fills asynchronously,
        // hence the wait on its names rather than a fixed idle.
        row(provinces, 0).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        TestBackend.idleUntil(() -> names(page(pager, 1)).equals(Arrays.asList("北京市")));
        assertEquals(Arrays.asList("北京市", "选择市", "选择区"), texts(tab));
        // Going back to the province tab keeps the earlier pick visible and draws the active tab
        // in red.
        tab[0].performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(red(), tab[0].getCurrentTextColor());
        // Picking another province replaces the first pick: marked() shows only row 2 (广东省) in
        // red, and the city list and first tab follow it.
        row(provinces, 2).performClick();
        idle();
        assertEquals(Arrays.asList(false, false, true, false, false), marked(provinces));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(red(), tab[1].getCurrentTextColor());
        RecyclerView cities = page(pager, 1);
        TestBackend.idleUntil(() -> names(cities).equals(Arrays.asList("广州市", "深圳市")));
        assertEquals(Arrays.asList("广东省", "选择市", "选择区"), texts(tab));

        // Picking the second city advances to the district page and marks that city alone.
        row(cities, 1).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList(false, true), marked(cities));
        RecyclerView districts = page(pager, 2);
        TestBackend.idleUntil(() -> names(districts).equals(Arrays.asList("罗湖区", "福田区", "南山区")));
        assertEquals(Arrays.asList("广东省", "深圳市", "选择区"), texts(tab));
        // back to the city tab: the province's cities again
        tab[1].performClick();
        idle();
        TestBackend.idleUntil(() -> names(cities).equals(Arrays.asList("广州市", "深圳市")));
        // Returning to the city tab resets the city and district tab texts even though 深圳市 had
        // been picked, so the city must be picked again before the districts come back.
        assertEquals(Arrays.asList("广东省", "选择市", "选择区"), texts(tab));
        row(cities, 1).performClick();
        idle();
        TestBackend.idleUntil(() -> names(districts).equals(Arrays.asList("罗湖区", "福田区", "南山区")));
        // Earlier picks may have posted events; clearing here makes the count below cover only the
        // district tap.
        posted.clear();
        row(districts, 1).performClick();
        // Checked without idling, so the event reaches the subscriber inside the click itself; its
        // value is the chosen AreaTypeInfo, with the district's id and name.
        assertEquals(1, posted.size());
        assertEquals("address_select1", posted.get(0).getKey());
        AreaTypeInfo area = (AreaTypeInfo) posted.get(0).getValue();
        assertEquals("440304", area.getId());
        assertEquals("福田区", area.getName());
        // The picker finishes right after posting, so the caller receives one result for this use.
        assertTrue(picker.isFinishing());

        // turned: the rebuilt picker lists the provinces on the page it shows
        ActivityController<SelectStationActivity> turned = Robolectric.buildActivity(SelectStationActivity.class,
                new Intent(app, SelectStationActivity.class).putExtra("type", 4)).setup();
        // recreate() destroys and rebuilds the activity as on a configuration change; the new
        // instance must load page 0 again, which is checked by waiting for five province names.
        turned.recreate();
        SelectStationActivity again = turned.get();
        ViewPager rebuilt = again.findViewById(R.id.view_pager);
        TestBackend.idleUntil(() -> names(page(rebuilt, 0)).size() == 5);
        // view_null is also the anchor tabs() uses; tapping it closes the picker.
        again.findViewById(R.id.view_null).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void cityListSortedJumpsByLetterFiltersAndPostsTheCity() {
        List<CityInfo> posted = new ArrayList<>();
        // Subscribes to CityInfo directly, so the posted item is the city object itself.
        RxBus.getDefault().toObserverable(CityInfo.class).subscribe(posted::add);
        AddressListActivity screen = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.country_lvcountry);
        // The list fills asynchronously; 32 is the full city count, the same count the empty
        // search restores later.
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 32);
        idle();
        // Comparing each pair of neighbours with a strict less-than proves the list is sorted by
        // pinyin with no two equal keys.
        for (int i = 1; i < 32; i++) {
            assertTrue(pinyin(list, i - 1) + " before " + pinyin(list, i), pinyin(list, i - 1).compareTo(pinyin(list, i)) < 0);
        }
        assertEquals("北京市", city(list, 0).getName());
        // A fresh row built for position 1 shows the letter header C.
        TextView header = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_letter);
        assertEquals("C", header.getText().toString());

        SideBar side = screen.findViewById(R.id.sidrbar);
        TextView letter = screen.findViewById(R.id.dialog);
        // A zero height would put every touch at y 0, so the bar must have been measured by
        // setup().
        assertTrue(side.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        // If the height splits into 27 equal letter slots, this y is the middle of slot 13; the
        // bubble reads N and the list jumps to 南昌市, the first city shown for that letter.
        side.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, side.getHeight() * 13.5f / 27, 0));
        assertEquals("N", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        idle();
        assertEquals("南昌市", city(list, list.getFirstVisiblePosition()).getName());
        // no city under E: the list stays
        side.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, side.getHeight() * 4.5f / 27, 0));
        idle();
        // The middle of slot 4 gives E; the bubble updates even though no city moves into view.
        assertEquals("E", letter.getText().toString());
        assertEquals("南昌市", city(list, list.getFirstVisiblePosition()).getName());
        // Lifting the finger hides the letter bubble again.
        side.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, side.getHeight() * 4.5f / 27, 0));
        assertEquals(View.INVISIBLE, letter.getVisibility());

        EditText search = screen.findViewById(R.id.et_city);
        // The search runs on the editor's search action, not on each text change; 州 matches on the
        // Chinese name, and the results keep the list's pinyin order.
        search.setText("州");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("福州市", "广州市", "杭州市", "兰州市", "苏州市", "郑州市"), cityNames(list));
        // Upper-case HANG still finds 长春市 and 南昌市, whose pinyin holds hang in the middle, so
        // matching ignores case and looks anywhere in the pinyin.
        search.setText("HANG");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("长春市", "长沙市", "杭州市", "南昌市", "上海市"), cityNames(list));
        // An empty query restores all 32 cities.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(32, list.getAdapter().getCount());
        search.setText("hang");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Position 2 of the lower-case hang results is 杭州市, the same order as the upper-case
        // search gave.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(1, posted.size());
        assertEquals("杭州市", posted.get(0).getName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void placeSearchHistoryCityOrCountryTapSavesOncePostsAndCloses() {
        List<DataUpdateEvent> posted = new ArrayList<>();
        RxBus.getDefault().toObserverable(DataUpdateEvent.class).subscribe(posted::add);
        // The Beijing search screen starts with an empty list, and an empty query is refused with
        // a toast before any search runs.
        ActivityController<AddressSearchActivity> first = searchScreen("北京市");
        ListView list = places(first);
        assertEquals(0, list.getAdapter().getCount());
        EditText box = first.get().findViewById(R.id.et_addr_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        box.setText("餐馆");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(Arrays.asList("和平街餐馆", "东直门家常餐馆"), titles(list));
        // Tapping a result posts it under insurance_address_search, closes the screen and saves
        // the place to the history read by the next screen.
        tap(list, 1);
        assertEquals("insurance_address_search", posted.get(0).getKey());
        assertEquals("东直门家常餐馆", ((PoiItem) posted.get(0).getValue()).getTitle());
        assertTrue(first.get().isFinishing());

        // the whole country; the history first, and a second tap on the same place keeps it once
        ActivityController<AddressSearchActivity> second = searchScreen(null);
        list = places(second);
        // With no city extra, the city row reads 全国 and, before any search, the list holds only
        // the saved history.
        assertEquals("全国", ((TextView) second.get().findViewById(R.id.tv_city)).getText().toString());
        assertEquals(Arrays.asList("东直门家常餐馆"), titles(list));
        assertEquals("东直门家常餐馆", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        ((EditText) second.get().findViewById(R.id.et_addr_search)).setText("餐馆");
        ((EditText) second.get().findViewById(R.id.et_addr_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The nationwide search returns seven places, with the place saved earlier at index 1.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("东直门家常餐馆", titles(list).get(1));
        tap(list, 1);
        // After a second tap on the same place, the history still holds one entry, so a place
        // already saved is not added again.
        assertEquals(1, repo.getHawkDataSource().getSearchCities().size());

        // the city row opens the city list; the city picked there is searched
        ActivityController<AddressSearchActivity> third = searchScreen(null);
        list = places(third);
        TextView cityRow = third.get().findViewById(R.id.tv_city);
        cityRow.performClick();
        // The city row starts AddressListActivity; the test builds that screen itself from the
        // captured intent.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), open.getComponent().getClassName());
        // Pausing and stopping the search screen mirrors it going to the background while the city
        // list is on top, so the restart below runs its resume path.
        third.pause().stop();
        AddressListActivity cities = Robolectric.buildActivity(AddressListActivity.class, open).setup().get();
        ListView cityList = cities.findViewById(R.id.country_lvcountry);
        TestBackend.idleUntil(() -> cityList.getAdapter().getCount() == 32);
        // The position is looked up by name, because the list order follows pinyin.
        int shanghai = cityNames(cityList).indexOf("上海市");
        cityList.performItemClick(cityList.getAdapter().getView(shanghai, null, cityList), shanghai, shanghai);
        assertTrue(cities.isFinishing());
        // After the city list posts 上海市 and finishes, resuming the search screen shows that city
        // and one result found within it.
        third.restart().resume();
        idle();
        assertEquals("上海市", cityRow.getText().toString());
        assertEquals(Arrays.asList("外滩小笼餐馆"), titles(list));
        third.get().findViewById(R.id.tv_cancel).performClick();
        assertTrue(third.get().isFinishing());
    }

    /**
     * A null city leaves the extra out, which the screen shows as 全国.
     */
    private ActivityController<AddressSearchActivity> searchScreen(String city) {
        Intent intent = new Intent(app, AddressSearchActivity.class);
        if (city != null) {
            intent.putExtra("city", city);
        }
        ActivityController<AddressSearchActivity> controller = Robolectric.buildActivity(AddressSearchActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static ListView places(ActivityController<AddressSearchActivity> screen) {
        // The results list is found as the first ListView in the window that holds tv_city.
        return (ListView) find(screen.get().findViewById(R.id.tv_city).getRootView(), ListView.class);
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null; a null view also gives null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(ListView list, int position) {
        // Builds a fresh row view for the position and clicks it with the position as id, so the
        // row need not be on screen.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item must be a PoiItem, or the cast throws.
            titles.add(((PoiItem) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    private static CityInfo city(ListView list, int position) {
        return (CityInfo) list.getAdapter().getItem(position);
    }

    private static String pinyin(ListView list, int position) {
        // The sort key for the ordering check in the city test.
        return city(list, position).getPinyin();
    }

    private static List<String> cityNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(city(list, i).getName());
        }
        return names;
    }

    /** The three tabs above the pager. */
    private static TextView[] tabs(SelectStationActivity picker) {
        // The tab row is taken as the second child of view_null's parent and the tabs as its first
        // three children, so a layout change there breaks this lookup.
        ViewGroup root = (ViewGroup) picker.findViewById(R.id.view_null).getParent();
        ViewGroup row = (ViewGroup) root.getChildAt(1);
        return new TextView[]{(TextView) row.getChildAt(0), (TextView) row.getChildAt(1), (TextView) row.getChildAt(2)};
    }

    private static List<String> texts(TextView[] views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static RecyclerView page(ViewPager pager, int position) {
        // Takes the pager adapter's fragment for the position and finds the RecyclerView in its
        // view; a fragment with no view yields null through find().
        return (RecyclerView) find(((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView(), RecyclerView.class);
    }

    private static TextView row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws unless the row is bound; names() and marked() rely on every row being laid out.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(row(list, i).getText().toString());
        }
        return names;
    }

    private List<Boolean> marked(RecyclerView list) {
        List<Boolean> marked = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // True for each row drawn in bg_red, the colour the picker gives the chosen row.
            marked.add(row(list, i).getCurrentTextColor() == red());
        }
        return marked;
    }

    private int red() {
        return ContextCompat.getColor(app, R.color.bg_red);
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs whatever falls due, so the
        // screens' delayed posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
