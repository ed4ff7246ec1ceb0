/*
 * Checks that the catch ranking screen fills its list from the server: three rows, with the second
 * row showing the position, name and count from the server's data.
 */
package com.jalvelix.app.activity.main;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvelix.app.Backend;
import com.jalvelix.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatchRankActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheServersRanking() throws Exception {
        CatchRankActivity activity = Robolectric.buildActivity(CatchRankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list loads asynchronously, so the test waits on the child count; child index 1 is
        // the second row, which is why its position reads "2".
        Backend.await(() -> list.getChildCount() == 3);
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_position)).getText().toString());
        assertEquals("阿花", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("27", ((TextView) list.getChildAt(1).findViewById(R.id.tv_count)).getText().toString());
    }
}
