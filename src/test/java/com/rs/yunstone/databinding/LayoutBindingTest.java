/*
 * Checks that every view-binding class in the main source's databinding directory can inflate its
 * layout inside a Robolectric activity. Each file name there, minus ".java", is loaded as a class.
 * findInflate picks its static inflate method, which is then called by reflection. An exception
 * thrown inside inflate is reduced to its root cause and collected, so all broken bindings are
 * reported together in one failure message.
 */
package com.rs.yunstone.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.rs.yunstone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every generated binding inflates its layout through its own inflate method, so a layout that
 * lacks a bound view, or gives it another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity context = controller.get();
        // Set before create, so the activity and the layouts inflated from it resolve theme
        // attributes through this theme.
        context.setTheme(R.style.AppTheme);
        controller.create();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative, so the test must run with the module directory as its working
        // directory. A missing class or inflate method is not collected; it ends the test at once.
        File dir = new File("src/main/java/com/rs/yunstone/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            String cls = "com.rs.yunstone.databinding." + name.replace(".java", "");
            Class<?> binding = Class.forName(cls);
            ViewGroup parent = new FrameLayout(context);
            try {
                Method inflate = findInflate(binding);
                // The one-argument form is preferred. Otherwise the two-argument form gets a fresh
                // FrameLayout as its parent for each binding.
                Object result = inflate.getParameterCount() == 1
                        ? inflate.invoke(null, inflater)
                        : inflate.invoke(null, inflater, parent);
                assertTrue(cls, result != null);
                count++;
            } catch (InvocationTargetException e) {
                // Reflection and inflation wrap the real error in one or more layers, so this
                // walks to the innermost cause.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(cls + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Requiring more than 270 successful inflations stops an empty or wrong directory from
        // passing with no failures.
        assertTrue(count > 270);
    }

    private static Method findInflate(Class<?> binding) throws NoSuchMethodException {
        try {
            return binding.getMethod("inflate", LayoutInflater.class);
        } catch (NoSuchMethodException e) {
            // merge-rooted layouts have only inflate(inflater, parent)
            return binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
        }
    }
}
