/*
 * Tests the form for applying for more cars. Choices made on the customer-type and city chooser
 * screens fill the form, and submitting posts it to the shared test server. The test then reads
 * the server's application list to see what was stored. The list is captured once for each test
 * instance and compared by size before and after each submit, so applications already in the
 * shared store do not matter. Some refusals come from the screen itself (no type, no city) and one
 * comes from the server (no name).
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApplyMoreCarActivityTest {
    /**
     * This is the server store's own list, and submits add to it from the server side, which is
     * why the checks below wait instead of asserting at once.
     */
    private final List<JsonObject> mApplications = AppTestSupport.SERVER.store().applications();

    @After
    public void closeScreens() {
        // Finishes every screen opened through ScreenSteps, so none of them carries over into the
        // next test.
        ScreenSteps.closeAll();
    }

    @Test
    public void choicesFillTheFormAndTheApplicationIsStored() {
        ApplyMoreCarActivity screen = ScreenSteps.open(ApplyMoreCarActivity.class, new Intent()).get();
        TextView type = screen.findViewById(R.id.text_business_type);
        TextView city = screen.findViewById(R.id.text_city);
        EditText name = screen.findViewById(R.id.editText_name);

        ScreenSteps.tap(screen, R.id.text_business_type);
        ChooseCustomerTypeActivity types = ScreenSteps.follow(ChooseCustomerTypeActivity.class);
        ScreenSteps.choose(types, "企业");
        assertTrue(types.isFinishing());
        assertEquals("企业", type.getText().toString());

        ScreenSteps.chooseCity(screen, R.id.text_city, "广东省", "深圳市");
        assertEquals("广东省 深圳市", city.getText().toString());

        name.setText("王五");
        ((EditText) screen.findViewById(R.id.editText_phone)).setText("13900001111");
        ((EditText) screen.findViewById(R.id.editText_car)).setText("宝马 3系");
        // The new application is expected at index before, which is the first slot after what was
        // already stored.
        int before = mApplications.size();
        ScreenSteps.tap(screen, R.id.button_submit);
        waitFor("the application stored", () -> mApplications.size() == before + 1);
        JsonObject stored = mApplications.get(before);
        // The chosen type and region reach the server as codes, not as the texts shown on screen.
        assertEquals("2", stored.get("ObligorType").getAsString());
        assertEquals("44", stored.get("ProvinceID").getAsString());
        assertEquals("4403", stored.get("CityID").getAsString());
        assertEquals("王五", stored.get("ObligorName").getAsString());
        assertEquals("13900001111", stored.get("ObligorPhone").getAsString());
        assertEquals("宝马 3系", stored.get("Car_Brand_Serie").getAsString());

        // The form is cleared only after the server answers, so the name field is polled instead
        // of being checked at once.
        waitFor("the form cleared", () -> name.getText().length() == 0);
        assertEquals("", type.getText().toString());
        assertEquals("", city.getText().toString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingTypeOrCityIsRefusedAndAServerRefusalKeepsTheForm() {
        ApplyMoreCarActivity screen = ScreenSteps.open(ApplyMoreCarActivity.class, new Intent()).get();
        int before = mApplications.size();
        ScreenSteps.tap(screen, R.id.button_submit);
        assertEquals("请选择客户类型", ShadowToast.getTextOfLatestToast());

        ScreenSteps.tap(screen, R.id.text_business_type);
        ScreenSteps.choose(ScreenSteps.follow(ChooseCustomerTypeActivity.class), "个人");
        ScreenSteps.tap(screen, R.id.button_submit);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // Without a name the stand-in refuses; the screen shows its message and keeps the choices.
        ScreenSteps.chooseCity(screen, R.id.text_city, "北京市", "朝阳区");
        ScreenSteps.tap(screen, R.id.button_submit);
        // The server's refusal arrives asynchronously, so the toast is polled. The unchanged list
        // size then shows that nothing was stored.
        waitFor("the refusal", () -> "请填写姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, mApplications.size());
        assertEquals("北京市 朝阳区", ((TextView) screen.findViewById(R.id.text_city)).getText().toString());
    }
}
