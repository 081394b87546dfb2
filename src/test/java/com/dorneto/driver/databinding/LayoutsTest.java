/*
 * For each R.layout field, asks the generated DataBinderMapperImpl, through reflection, for the id
 * of "layout/<name>_0". A layout whose own id comes back counts as bound. Each bound layout is
 * inflated with DataBindingUtil and its pending bindings are run. Its binding class must match the
 * name built from the layout name. Every View or nested binding field it holds must be non-null.
 */
package com.dorneto.driver.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorneto.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Every layout the binder mapper knows inflates through DataBindingUtil into its own binding class, with every
 * view the binding holds found and of the type it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The mapper is loaded by name and its constructor is made accessible before it is
        // created.
        Constructor<?> constructor = Class.forName("android.databinding.DataBinderMapperImpl").getDeclaredConstructor();
        constructor.setAccessible(true);
        Object mapper = constructor.newInstance();
        Method getLayoutId = mapper.getClass().getMethod("getLayoutId", String.class);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int id = field.getInt(null);
            // Layouts for which the mapper does not return their own id are skipped and not
            // counted.
            if ((int) getLayoutId.invoke(mapper, "layout/" + name + "_0") != id) {
                continue;
            }
            count++;
            ViewDataBinding binding;
            try {
                // attachToParent is false: the FrameLayout only supplies layout params, and
                // nothing is added to it.
                binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull(name, binding);
                binding.executePendingBindings();
            } catch (RuntimeException | Error e) {
                throw new AssertionError(name + ": " + e, e);
            }
            assertEquals(name, Class.forName(getClass().getPackage().getName() + "." + bindingName(name)),
                    binding.getClass());
            // Only instance fields whose type is a View or a ViewDataBinding are checked; static
            // fields are skipped.
            for (Field view : binding.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(view.getModifiers()) && (View.class.isAssignableFrom(view.getType())
                        || ViewDataBinding.class.isAssignableFrom(view.getType()))) {
                    view.setAccessible(true);
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
        }
        // This fixed number of bound layouts must change whenever a bound layout is added or
        // removed.
        assertEquals(57, count);
    }

    /**
     * Capitalizes each underscore-separated part and appends "Binding", e.g. "activity_main"
     * becomes "ActivityMainBinding".
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
