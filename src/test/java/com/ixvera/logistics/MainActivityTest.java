/*
 * Checks MainActivity's three tabs against the stub server's test data: the home list reaches five
 * orders, the message list reaches ten messages, and the mine page shows the expected name. The
 * final asserts show that switching tabs hides the other pages instead of replacing them, since
 * exactly three fragments exist after all three tabs have been visited.
 */
package com.ixvera.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.logistics.ui.home.HomeFragment;
import com.ixvera.logistics.ui.message.MessageFragment;
import com.ixvera.logistics.ui.mine.MineFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void eachTabShowsItsPageWithTheServersData() throws Exception {
        MainActivity activity = startApp();
        HomeFragment home = (HomeFragment) tab(activity, 0);
        RecyclerView orders = home.getView().findViewById(R.id.rlv_order);
        waitFor(() -> orders.getAdapter().getItemCount() == 5);

        MessageFragment messages = (MessageFragment) tab(activity, 1);
        RecyclerView list = messages.getView().findViewById(R.id.rlv_message);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        MineFragment mine = (MineFragment) tab(activity, 2);
        TextView name = mine.getView().findViewById(R.id.tv_name);
        waitFor(() -> name.getText().toString().equals("李师傅"));
        assertTrue(home.isHidden() && messages.isHidden());
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }
}
