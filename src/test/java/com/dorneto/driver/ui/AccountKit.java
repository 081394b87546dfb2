package com.dorneto.driver.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Small helpers of the account-screen job tests: the top fragment, views found as a user sees them
 * (by text or hint), toolbar menus, toasts, started activities and the backend stand-in's tables.
 */
public final class AccountKit {
    private AccountKit() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment on top of the activity's stack. */
    public static Fragment top(FragmentActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static View screen(FragmentActivity activity) {
        return top(activity).getView();
    }

    /** The first shown view under root (depth first) that passes the test, or null. */
    public static View first(View root, Predicate<View> test) {
        // Toolbar titles are not part of the screen's content (a title may repeat a button's text).
        if (root == null || !root.isShown() || root.getId() == R.id.toolbar_title) return null;
        if (test.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown TextView (or EditText) whose text or hint is exactly text. */
    public static TextView find(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || text.equals(String.valueOf(((TextView) v).getHint()))));
    }

    public static TextView need(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    public static void tap(View root, String text) {
        need(root, text).performClick();
        idle();
    }

    /** Types into the EditText with this hint. */
    public static void type(View root, String hint, String value) {
        need(root, hint).setText(value);
    }

    /** Runs the action and answers the toast it shows (null for none). */
    public static String toast(Runnable action) {
        ShadowToast.reset();
        action.run();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the first item of the screen's toolbar menu. */
    public static void menu(View root) {
        Menu menu = ((Toolbar) root.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        idle();
    }

    public static RecyclerView list(View root) {
        return (RecyclerView) first(root, v -> v instanceof RecyclerView);
    }

    public static int rows(View root) {
        RecyclerView list = list(root);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row view at this position, with the list laid out as it shows. */
    public static View item(View root, int position) {
        RecyclerView list = list(root);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tapRow(View root, int position) {
        item(root, position).performClick();
        idle();
    }

    public static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A private field's value (the stand-in's state, a screen's loaded data). */
    public static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The live rows of one table of the backend stand-in (seed.json's names). */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> table(String name) {
        try {
            Field server = TestBackend.class.getDeclaredField("server");
            server.setAccessible(true);
            Object db = field(field(server.get(null), "backend"), "db");
            return ((Map<String, List<JsonObject>>) db).get(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first row of the table whose key has this value. */
    public static JsonObject row(String table, String key, String value) {
        for (JsonObject o : table(table)) {
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    /** A new row from "key", "value" pairs, added to the table. */
    public static JsonObject add(String table, String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        table(table).add(o);
        return o;
    }
}
