/*
 * Tests custom views hosted in HomeActivity: WaveView's ripple count over time, FontTextView's
 * typeface, the password field's show and hide toggle, swipe-to-reveal rows in
 * ItemRemoveRecyclerView with DividerItemDecoration spacing, and BaseFramlayout's touch switch.
 * Time-based behaviour is driven by advancing the main looper clock. Drawing is inspected through
 * Robolectric's legacy Canvas shadow, which records drawCircle calls instead of rendering. Touch
 * input is built with MotionEvent.obtain and handed straight to the view.
 */
package com.renvetix.y.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.renvetix.core.utils.DividerItemDecoration;
import com.renvetix.core.utils.FontTextView;
import com.renvetix.core.utils.OnItemActionListener;
import com.renvetix.core.utils.WaveView;
import com.renvetix.klic.R;
import com.renvetix.y.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renvetix.core.utils.WaveView")  // its ripples follow the test clock
public class ViewsTest {
    private HomeActivity home;

    @Before
    public void open() {
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    @Test
    public void waveRipplesWhileRunningAndFadesAfterStop() {
        idle(1000);                     // a clock well past its start, as on a device
        WaveView wave = new WaveView(home);
        home.setContentView(wave);
        wave.start();
        // One ripple right after start and two after 600 ms, so a new ripple begins within that
        // time.
        assertEquals(1, circles(wave));
        idle(600);
        assertEquals(2, circles(wave));
        wave.stop();
        // After stop, 2100 ms lets every existing ripple fade out, and no new ones are started.
        idle(2100);
        assertEquals(0, circles(wave));
    }

    @Test
    public void fontTextViewUsesTheIconFont() {
        // Only checks that the typeface differs from the default one.
        assertNotSame(Typeface.DEFAULT, new FontTextView(home).getTypeface());
    }

    @Test
    public void passwordFieldTogglesByATapOnItsRightIcon() {
        EditText_PassWordDisplay edit = new EditText_PassWordDisplay(home);
        Drawable icon = home.getResources().getDrawable(R.mipmap.icon_password_not_visible);
        // The 24px icon sits at the right end of the 300px-wide field, so a tap at x 295 lands on
        // it and a tap at x 10 does not.
        icon.setBounds(0, 0, 24, 24);
        edit.setCompoundDrawables(null, null, icon, null);
        // Layout gives the field its width, which the tap position is compared against.
        edit.layout(0, 0, 300, 60);
        int typed = edit.getInputType();
        tap(edit, 10);
        // A tap away from the icon leaves the input type unchanged.
        assertEquals(typed, edit.getInputType());
        tap(edit, 295);
        // The first tap on the icon makes the text visible, and the second hides it again.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, edit.getInputType());
        tap(edit, 295);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, edit.getInputType());
    }

    @Test
    public void rowSlidesOpenPastHalfAndItsButtonsReportThePosition() throws Exception {
        final List<String> actions = new ArrayList<>();
        ItemRemoveRecyclerView list = new ItemRemoveRecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        DividerItemDecoration decoration = new DividerItemDecoration(home, LinearLayoutManager.VERTICAL);
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
            @Override
            public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remove, parent, false));
            }

            @Override
            public void onBindViewHolder(ItemHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Three rows give row 1 a neighbour above and below for the spacing and divider
                // checks.
                return 3;
            }
        });
        list.setOnItemClickListener(new OnItemActionListener() {
            public void onItemClick(View view, int itemPosition) {
                actions.add("item " + itemPosition);
            }

            public void onTrashClick(int itemPosition) {
                actions.add("trash " + itemPosition);
            }

            public void onDeleteClick(int itemPosition) {
                actions.add("delete " + itemPosition);
            }
        });
        home.setContentView(list);
        // idle(0) runs pending layout work without moving the clock.
        idle(0);

        TypedArray attrs = home.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // The divider height is that of the theme's listDivider drawable. The decoration adds it
        // below each row.
        int divider = attrs.getDrawable(0).getIntrinsicHeight();
        attrs.recycle();
        View row = list.getChildAt(1);
        // Row 1 starts right after row 0's bottom plus one divider height.
        assertEquals(list.getChildAt(0).getBottom() + divider, row.getTop());
        // Drawing by hand sets the divider drawable's bounds, which are then read through
        // reflection on its private divider field.
        decoration.onDraw(new Canvas(), list, null);
        Field painted = DividerItemDecoration.class.getDeclaredField("divider");
        painted.setAccessible(true);
        View last = list.getChildAt(2);
        // After onDraw the bounds are those of the last row drawn: full list width, from the last
        // row's bottom down one divider height.
        assertEquals(new Rect(0, last.getBottom(), list.getWidth(), last.getBottom() + divider),
                ((Drawable) painted.get(decoration)).getBounds());
        // The drag starts near the right edge of row 1, 10px below its top.
        int x = list.getWidth() - 20, y = row.getTop() + 10;
        swipe(list, x, y, 60);             // less than half of the two 80px buttons: closes again
        assertEquals(0, row.getScrollX());
        swipe(list, x, y, 100);            // more than half: opens to both buttons
        // Fully open means a scroll of 2 × 80 = 160. A drag of 60 is below half of that (80) and
        // springs back, while 100 is above it and stays open.
        assertEquals(160, row.getScrollX());
        row.findViewById(R.id.item_delete).performClick();
        row.findViewById(R.id.item_tong).performClick();
        // Either button reports position 1, and after the clicks the row is closed again.
        assertEquals(0, row.getScrollX());
        swipe(list, x, y, 0);              // a tap
        // Entries appear in the order delete, trash, then the tap's item click.
        assertEquals("[delete 1, trash 1, item 1]", actions.toString());
        home.setContentView(new View(home));   // the list is detached, attached again and detached
        home.setContentView(list);
        home.setContentView(new View(home));
    }

    @Test
    public void frameLayoutSwallowsTouchesWhenTold() {
        BaseFramlayout layout = new BaseFramlayout(home);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // By default the touch is not consumed; after setTouchIntecepted(true) the same event is.
        assertFalse(layout.onTouchEvent(down));
        layout.setTouchIntecepted(true);
        assertTrue(layout.onTouchEvent(down));
    }

    /**
     * Draws the view on a fresh shadow Canvas and counts circle draws, one per ripple.
     */
    private static int circles(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return ((ShadowLegacyCanvas) Shadow.extract(canvas)).getCirclePaintHistoryCount();
    }

    /**
     * Sends only an ACTION_UP at y 10, so the view's response to an up event alone is what gets
     * tested.
     */
    private static void tap(View view, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** A slow drag to the left by dx pixels, then the row settles. */
    private static void swipe(ItemRemoveRecyclerView list, int x, int y, int dx) {
        // Event times are offsets from the current uptime, one second apart.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x - dx, y, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x - dx, y, 0));
        // 300 ms of clock lets the settle animation reach its end before computeScroll applies it.
        idle(300);
        list.computeScroll();           // the frames that draw the settling row
        list.computeScroll();
    }

    /**
     * Advances the main looper's clock, running animation and layout steps that fall due within
     * the given time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
