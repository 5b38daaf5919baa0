/*
 * Follows a withdrawal by a member with no bank card through binding a card and back to the card
 * screen reached from personal data. The withdrawal is entered on the main screen's ask tab and
 * opens the card screen. There a bank is picked from a popup and a name and number are entered,
 * and saving must finish the screen with a toast. The second half opens the card screen again
 * through the member centre, expects the saved fields, and saves again with a changed name. Both
 * halves share the server's state, so their order matters.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RevenueAddCardActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    /** The shown TextView under root with this text. */
    static TextView text(View root, String text) {
        // The whole text must be equal, not merely contained. The root is checked before its
        // children, so the first match in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Repeating the instanceof test in the condition makes a leaf view run no iterations, so
        // the method falls through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Casts without checking, so the id must name a TextView or EditText on that activity. An id
     * that is absent gives null and then throws.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWithdrawalWithoutACardLeadsToBindingOneWhichTheCardScreenThenLists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Member 10001 has no card in the seed: the server answers the withdrawal with code 7.
        Screens.login(app, "13800138000", "123456");
        Activity main = Screens.main();
        main.findViewById(R.id.rb_ask).performClick();
        // The balance label starts with this prefix only after the tab's data has loaded, so the
        // withdrawal is not tried early.
        Screens.await(() -> shown(main, R.id.tv_buy_wince_all_money).startsWith("购酒币:"));
        // Clears the startup intents so that only the card screen's intent is left for
        // Screens.next.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened while starting
        }
        ((EditText) main.findViewById(R.id.ed_buy_wince)).setText("10");
        main.findViewById(R.id.tv_main_content_withdraw).performClick();
        // peek leaves the intent queued, so Screens.next can still take it.
        Screens.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        RevenueAddCardActivity add = Screens.next(main, RevenueAddCardActivity.class);

        add.findViewById(R.id.tv_add_card_bank).performClick();
        View banks = shadowOf(app).getLatestPopupWindow().getContentView();
        Screens.await(() -> text(banks, "招商银行") != null);
        ((View) text(banks, "招商银行").getParent()).performClick();
        assertEquals("招商银行", shown(add, R.id.tv_add_card_bank));
        ((EditText) add.findViewById(R.id.et_add_card_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_add_card_num)).setText("6222020200112233446");
        add.findViewById(R.id.tv_add_card_sub).performClick();
        // The card screen finishes only after the server accepts the card, so this wait covers the
        // request.
        Screens.await(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.rb_me).performClick();
        Screens.await(() -> main.findViewById(R.id.rel_include_login).isShown());
        main.findViewById(R.id.rel_include_login).performClick();
        PersonalDataActivity personal = Screens.next(main, PersonalDataActivity.class);
        personal.findViewById(R.id.tv_bank_card_btn).performClick();
        RevenueAddCardActivity listed = Screens.next(personal, RevenueAddCardActivity.class);
        // The listed card loads asynchronously, so the number field is polled until it holds the
        // saved number.
        Screens.await(() -> shown(listed, R.id.et_add_card_num).equals("6222020200112233446"));
        assertEquals("招商银行", shown(listed, R.id.tv_add_card_bank));
        assertEquals("张三", shown(listed, R.id.et_add_card_name));

        // Saved again as shown, the screen sends the card's id as BankId.
        ((EditText) listed.findViewById(R.id.et_add_card_name)).setText("张三丰");
        // The same success toast is expected on this second save as on the first binding.
        listed.findViewById(R.id.tv_add_card_sub).performClick();
        Screens.await(listed::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }
}
