/*
 * Runs a TransitionTarget reveal from a button on HomeActivity and records the order of its
 * callbacks. Building the holder starts the transition at once. Once the test clock is advanced,
 * the content view sits inside a BaseFramlayout added as the last child of the window's decor
 * view. close() then plays the transition back, removes that overlay and reports close and then
 * reset.
 */
package com.renvetix.ui.helper;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvetix.klic.R;
import com.renvetix.y.activity.HomeActivity;
import com.renvetix.y.view.BaseFramlayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransitionTargetTest {

    @Test
    public void revealOpensAnOverlayOverTheSourceAndCloseRunsBackToReset() {
        final List<String> calls = new ArrayList<>();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        TextView content = new TextView(home);
        // The about button from HomeActivity's layout is the source view that the overlay opens
        // over.
        TransitionTarget.TransitionHolder holder = new TransitionTarget.TransitionHolder(home, home.findViewById(R.id.bt_about))
                .setContentView(content);
        holder.callback = new TransitionTarget.TransitionCallback() {
            public void onOpen() {
                calls.add("open");
            }

            public void onDismiss() {
                calls.add("dismiss");
            }

            public void onClose() {
                calls.add("close");
            }

            public void onReset() {
                calls.add("reset");
            }
        };
        TransitionTarget transition = holder.build();
        assertTrue(transition.isStarted());
        // Two seconds of test clock is enough here for the reveal to finish, so both open and
        // dismiss have been called by the next assertions.
        idle(2000);
        // The overlay is found as the decor's last child, so nothing else may be added to the
        // decor between build and this point.
        View overlay = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(overlay instanceof BaseFramlayout);
        assertSame(overlay, content.getParent());
        assertEquals("[open, dismiss]", calls.toString());

        transition.close();
        idle(2000);
        assertEquals("[open, dismiss, close, reset]", calls.toString());
        // A null parent shows that the overlay was removed from the decor, not merely hidden.
        assertNull(overlay.getParent());
        assertFalse(transition.isStarted());
    }

    /**
     * Advances the main looper's clock by the given time, running posted and delayed animation
     * steps that fall due within it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
