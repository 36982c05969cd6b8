/*
 * Walks every layout registered in the generated DataBinderMapperImpl and inflates each one
 * through DataBindingUtil inside a themed Robolectric activity. For each layout it compares the
 * binding class with what the mapper creates for a plain inflation, checks that the root maps back
 * to the binding, and uses reflection to confirm that every view and included-binding field points
 * into the inflated tree. Failures are collected rather than thrown at once, so one run reports
 * every bad layout. BROKEN_LIBRARY lets a known library breakage pass only while it still fails
 * for the named missing class.
 */
package jp.or.evnedor.news.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.or.evnedor.news.DataBinderMapperImpl;
import jp.or.evnedor.news.R;

/**
 * Every layout the app's mapper knows, inflated through DataBindingUtil as the screens do: each
 * must give the binding class the mapper names for it, with every view (and included binding)
 * the class holds found in the inflated tree.
 */
@RunWith(RobolectricTestRunner.class)
public class MappedLayoutsInflateTest {

    /**
     * Layouts that cannot inflate because a library is broken, with the class the library lacks.
     * Each must fail for exactly that reason. None now: the tab strip, built against the support
     * library's ViewPager, is jetified in the build.
     */
    private static final Map<String, String> BROKEN_LIBRARY = Collections.emptyMap();

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithItsViews() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, so it is in place for every inflation that
        // follows.
        controller.get().setTheme(R.style.Theme_Default);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Passing a parent with attachToParent false resolves layout params as in a real container
        // without adding the view to it.
        FrameLayout parent = new FrameLayout(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        // The mapper's own table: tag "layout/<name>_0" to layout id.
        Map<String, Integer> layouts = new TreeMap<>(DataBinderMapperImpl.LayoutTagLookup.sKeys);
        // Checks that the tag table and the internal id lookup hold the same number of layouts, so
        // the two tables cannot drift apart in size unnoticed.
        assertEquals(DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size(), layouts.size());

        List<String> failures = new ArrayList<>();
        List<String> broken = new ArrayList<>();
        int inflated = 0;
        for (Map.Entry<String, Integer> entry : layouts.entrySet()) {
            int layoutId = entry.getValue();
            // The tag is rebuilt from the resource name, so a layout named foo must have the key
            // layout/foo_0.
            String name = activity.getResources().getResourceEntryName(layoutId);
            assertEquals("layout/" + name + "_0", entry.getKey());
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                assertNotNull(name + ": DataBindingUtil gave no binding", binding);
                // The class the app's mapper creates for a plain inflation of the same layout.
                View plain = inflater.inflate(layoutId, parent, false);
                // The plain view has not been through DataBindingUtil, so this shows which class
                // the mapper itself picks for the layout id.
                ViewDataBinding expected = mapper.getDataBinder(null, plain, layoutId);
                assertNotNull(name + ": the mapper gave no binding", expected);
                assertSame(name, expected.getClass(), binding.getClass());
                assertNotNull(name + ": no root", binding.getRoot());
                // getBinding on the root must return this same instance, so code that later looks
                // the binding up from its view gets the one that was bound.
                assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
                checkViewFields(name, binding, binding.getRoot());
                inflated++;
                // A listed layout that now inflates counts as a failure, so the list cannot keep
                // stale entries.
                if (BROKEN_LIBRARY.containsKey(name)) {
                    failures.add(name + ": inflates now; take it off BROKEN_LIBRARY");
                }
            } catch (Throwable t) {
                // Follows getCause to the innermost exception, since an inflation error can arrive
                // wrapped in one or more outer exceptions.
                Throwable root = t;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                String missing = BROKEN_LIBRARY.get(name);
                // A failure counts as the known breakage only when the innermost cause is a
                // ClassNotFoundException whose message starts with the listed class; any other
                // error for a listed layout is still a failure.
                if (missing != null && root instanceof ClassNotFoundException
                        && root.getMessage().startsWith(missing)) {
                    broken.add(name);
                    System.out.println("Not inflatable (broken library): " + name + ": " + root);
                } else {
                    // Records the outer error and, when it differs, the root cause with its first
                    // stack frame, to point at the view that failed.
                    failures.add(name + ": " + t + (root != t ? " (cause: " + root + " at " + root.getStackTrace()[0] + ")" : ""));
                }
            }
        }
        // One assertion covers all collected failures and reports the count and each message on
        // its own line.
        assertTrue(failures.size() + " of " + layouts.size() + " layouts failed:\n" + String.join("\n", failures),
                failures.isEmpty());
        // Every listed layout must have failed for its listed reason.
        assertEquals(new ArrayList<>(BROKEN_LIBRARY.keySet()), broken);
        // Each layout either inflated or was a known breakage; with BROKEN_LIBRARY empty, this
        // means every layout inflated.
        assertEquals(layouts.size() - broken.size(), inflated);
    }

    /**
     * Each view field the binding class (or its binding base classes) declares is set, and is a
     * view of the inflated tree; each included binding is set and checked the same way.
     */
    private static void checkViewFields(String name, ViewDataBinding binding, View root) throws IllegalAccessException {
        // Climbs from the generated class through its binding superclasses and stops at
        // ViewDataBinding, so that class's own internal fields are not checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields belong to the class rather than to this inflation, so they are
                // skipped.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                boolean isView = View.class.isAssignableFrom(field.getType());
                boolean isInclude = ViewDataBinding.class.isAssignableFrom(field.getType());
                if (!isView && !isInclude) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(binding);
                String where = name + ": " + c.getSimpleName() + "." + field.getName();
                assertNotNull(where + " is not set", value);
                if (isView) {
                    assertTrue(where + " is not in the inflated tree", isInTree((View) value, root));
                } else {
                    ViewDataBinding included = (ViewDataBinding) value;
                    assertTrue(where + " is not in the inflated tree", isInTree(included.getRoot(), root));
                    // The recursion checks an include against its own root, so nested includes are
                    // checked within their own subtree, and where carries the full field path into
                    // messages.
                    checkViewFields(where, included, included.getRoot());
                }
            }
        }
    }

    private static boolean isInTree(View view, View root) {
        // Walks up the parent chain and stops at the first parent that is not a View; reaching
        // root along the way means the view sits inside it.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}
