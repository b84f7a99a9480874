/*
 * Robolectric tests of two generated view bindings and of MBaseFragment hosted in MainActivity.
 * JUnit makes a new instance for each test, so each test gets its own resumed host. The fragment
 * test uses one list that both the lifecycle observer and the presenter append to. That list
 * checks the order in which the presenter is attached and detached around the fragment's lifecycle
 * events.
 */
package com.seldenix.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.seldenix.basemvplib.impl.IPresenter;
import com.seldenix.basemvplib.impl.IView;
import com.seldenix.bookshelf.base.MBaseFragment;
import com.seldenix.bookshelf.databinding.ActivityBookSourceBinding;
import com.seldenix.bookshelf.databinding.ActivityChapterlistBinding;
import com.seldenix.bookshelf.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The bindings of the book source and chapter list screens, and MBaseFragment in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * Built to resumed before each test; it is the inflation context and the fragment host.
     */
    private final MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Both bindings inflate their layouts and bind each field to the view of its id. */
    @Test
    public void bookSourceAndChapterListBindingsBind() {
        // The activity's inflater inflates with the activity's theme.
        LayoutInflater inflater = host.getLayoutInflater();
        ActivityBookSourceBinding source = ActivityBookSourceBinding.inflate(inflater);
        // The root and llContent are one object, so the layout's top view carries that id.
        assertSame(source.getRoot(), source.llContent);
        assertSame(source.actionBar, source.getRoot().findViewById(R.id.action_bar));
        assertSame(source.toolbar, source.getRoot().findViewById(R.id.toolbar));
        assertSame(source.searchView, source.getRoot().findViewById(R.id.searchView));
        assertSame(source.recyclerView, source.getRoot().findViewById(R.id.recycler_view));
        ActivityChapterlistBinding chapters = ActivityChapterlistBinding.inflate(inflater);
        assertSame(chapters.actionBar, chapters.getRoot().findViewById(R.id.action_bar));
        assertSame(chapters.toolbar, chapters.getRoot().findViewById(R.id.toolbar));
        assertSame(chapters.tabTlIndicator, chapters.getRoot().findViewById(R.id.tab_tl_indicator));
        assertSame(chapters.tabVp, chapters.getRoot().findViewById(R.id.tab_vp));
    }

    /** A fragment's presenter for the whole of its life, and its toasts by text and by string id. */
    public static class ShelfFragment extends MBaseFragment<IPresenter> {
        /**
         * Shared by the observer and the presenter, so their relative order is recorded.
         */
        final List<String> events = new ArrayList<>();

        public ShelfFragment() {
            // Registered in the constructor, before the fragment is added, so ON_CREATE is caught.
            // event.name() yields strings such as "ON_CREATE".
            getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> events.add(event.name()));
        }

        @Override
        protected IPresenter initInjector() {
            // Records "attach other" if any view other than this fragment is passed, which the
            // expected list would then reject.
            return new IPresenter() {
                @Override
                public void attachView(IView view) {
                    events.add(view == ShelfFragment.this ? "attach" : "attach other");
                }

                @Override
                public void detachView() {
                    events.add("detach");
                }
            };
        }
    }

    /** The presenter is attached before ON_CREATE and detached after ON_DESTROY; toasts show text and string ids. */
    @Test
    public void fragmentPresenterAndToasts() {
        ShelfFragment fragment = new ShelfFragment();
        // commitNow runs the transaction at once, so the fragment is resumed before the toasts.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "shelf").commitNow();
        fragment.toast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        fragment.toast(R.string.app_name);
        assertEquals(host.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        // Removing synchronously drives the fragment through ON_DESTROY and the presenter's detach
        // before the assertion.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals(Arrays.asList("attach", "ON_CREATE", "ON_START", "ON_RESUME", "ON_PAUSE", "ON_STOP",
                "ON_DESTROY", "detach"), fragment.events);
    }
}
