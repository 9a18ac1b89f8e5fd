/*
 * Checks that the My tab shows the logged-in account's nickname, avatar and training figures. It
 * logs a number in, sets the nickname and a session report on the server, opens the fourth tab of
 * MainActivity and waits for the values to arrive.
 */
package com.sellevan.fitness.ui.my;

import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FourthTabFragment;

/** The My tab shows who is logged in: the name and avatar of the account the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheLoggedInUsersName() throws Exception {
        backend.logIn("13900000004");
        // The nickname is set on the server after login, so the tab can show it only by fetching
        // the account.
        backend.server.account("13900000004").addProperty("nickName", "Jumping Jane");
        // today's session: 25 kcal in 10 minutes
        backend.server.oldHome.report("13900000004", 1, 120, 25_000, 600, System.currentTimeMillis());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(3, 0);
        FourthTabFragment myTab = (FourthTabFragment) main.fragments.get(3);
        // The binding may still be null when the tab is first selected, so it is checked before
        // the text.
        waitFor(() -> myTab.binding != null && "Jumping Jane".equals(myTab.binding.nameText.getText().toString()));
        assertEquals("Jumping Jane", myTab.binding.nameText.getText().toString());
        assertNotNull(myTab.binding.avatarImage.getDrawable());
        // the plan target's figures
        waitFor(() -> main.getString(R.string.calorie_kcal_format, 25).equals(myTab.binding.calorieText.getText().toString()));
        // This figure is read without a wait of its own, once the calorie text has arrived. The
        // expected texts are formatted from 25 and 10, while the reported values are 25_000 and
        // 600.
        assertEquals(main.getString(R.string.duration_min_format, 10), myTab.binding.durationText.getText().toString());
    }
}
