/*
 * Tests UpdateBirthday, which receives a QuickAccessBean.Oinfo under "KEY" and edits the birthday,
 * birthplace and sex it holds. oinfo reads the current record from the server's checkIsChat call
 * for M2001, and start opens the screen with a record. find, inDialog and confirm work the picker
 * dialogs by searching their view trees. One test changes every field and reads them back from the
 * server. The other feeds records that each miss one field and checks the toast naming it.
 */
package com.alrilia.ylx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.alrilia.ylx.AppTest;
import com.alrilia.ylx.R;
import com.alrilia.ylx.bean.QuickAccessBean;
import com.alrilia.ylx.network.ApiClient;
import com.alrilia.ylx.utils.UserHelp;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateBirthdayTest extends AppTest {
    /**
     * A synchronous call that sends the stored uid and token, so loginUser must have run first.
     */
    private static QuickAccessBean.Oinfo oinfo() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserHelp.getUid());
        map.put("token", UserHelp.getToken());
        map.put("muid", "M2001");
        return ApiClient.getApiService().checkIsChat(map).execute().body().getOinfo();
    }

    private static UpdateBirthday start(Serializable oinfo) {
        return Robolectric.buildActivity(UpdateBirthday.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdateBirthday.class).putExtra("KEY", oinfo)).setup().get();
    }

    /**
     * Depth-first: the root itself is checked, every child tree is searched, and out is returned
     * so calls can be chained.
     */
    private static <V extends View> List<V> find(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    /**
     * Searches only the latest dialog Robolectric recorded, so it must follow the click that
     * opened the wanted dialog.
     */
    private static <V extends View> List<V> inDialog(Class<V> type) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, new ArrayList<V>());
    }

    private static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void picksBirthdayBirthplaceAndSexAndTheBackendHoldsThem() throws Exception {
        loginUser();
        UpdateBirthday activity = start(oinfo());
        assertEquals("1990-05-01 08:30\n广东 广州\n", texts(activity.publishInteractionbaSr) + texts(activity.publishInteractionbaCsd));
        assertEquals("男", activity.publishInteractionbaSex.getText().toString());

        click(activity.publishInteractionbaSr);
        // DatePicker months are zero-based, so 2 is March; the server later reports 1995-03-14.
        inDialog(DatePicker.class).get(0).updateDate(1995, 2, 14);
        TimePicker time = inDialog(TimePicker.class).get(0);
        time.setHour(6);
        time.setMinute(5);
        confirm();
        click(activity.publishInteractionbaCsd);
        List<NumberPicker> wheels = inDialog(NumberPicker.class);
        // setValue does not fire the change listener, so the test invokes it by hand before
        // choosing item 1 on the second wheel; the saved place is expected to be 浙江 宁波.
        wheels.get(0).setValue(10);
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, 10);
        wheels.get(1).setValue(1);
        confirm();
        click(activity.publishInteractionbaSex);
        // Each tap toggles sex: 男 becomes 女, which the server later reports as "2".
        assertEquals("女", activity.publishInteractionbaSex.getText().toString());
        click(activity.findViewById(R.id.publish_interactionba_enter));
        waitForToast("修改成功！");
        assertTrue(activity.isFinishing());

        QuickAccessBean.Oinfo now = oinfo();
        // The birthday is saved zero-padded as yyyy-MM-dd HH:mm (6:05 becomes 06:05), and the
        // province and city are joined by a space.
        assertEquals("2 1995-03-14 06:05 浙江 宁波", now.getSex() + " " + now.getBirthday() + " " + now.getBirth_Address());
    }

    @Test
    public void missingFieldsToastAndATapOnTheOpenSwitchGivesSexOne() throws Exception {
        loginUser();
        String[] fields = {"\"DOID\":\"D2\"", "\"Sex\":\"2\"", "\"Birth_Address\":\"浙江 杭州\"", "\"Birthday\":\"1992-11-20 14:00\""};
        String[] toasts = {"doid为空", "性别为空", "出生地为空", "出生日期为空"};
        // Each pass drops one field; for example, skip 0 drops DOID and expects the toast ending
        // in doid为空, so toasts must stay in the same order as fields.
        for (int skip = 0; skip < 4; skip++) {
            List<String> some = new ArrayList<>(java.util.Arrays.asList(fields));
            some.remove(skip);
            start(new Gson().fromJson("{" + String.join(",", some) + "}", QuickAccessBean.Oinfo.class));
            assertEquals("返回数据异常，" + toasts[skip], ShadowToast.getTextOfLatestToast());
        }

        // With all four fields, Sex "2" shows 女, and one tap switches it to 男, which must be saved
        // as "1" in the server's order entry 1.
        UpdateBirthday activity = start(new Gson().fromJson("{" + String.join(",", fields) + "}", QuickAccessBean.Oinfo.class));
        assertEquals("女", activity.publishInteractionbaSex.getText().toString());
        click(activity.publishInteractionbaSex);
        assertEquals("男", activity.publishInteractionbaSex.getText().toString());
        click(activity.findViewById(R.id.publish_interactionba_enter));
        waitForToast("修改成功！");
        assertEquals("1", server.state().getAsJsonArray("orders").get(1).getAsJsonObject().get("Sex").getAsString());
    }
}
