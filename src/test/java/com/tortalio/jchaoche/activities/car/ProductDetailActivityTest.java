/*
 * Tests the car detail screen against the shared test server with three cases: an unknown
 * commodity, a car whose term list is emptied for the test, and a seeded car with two terms. open
 * builds the activity and calls CarFragmentTest.settle before returning it. Every controller is
 * destroyed through CarFragmentTest.destroy, both within the test and in @After. The texts helper
 * joins several view texts with "|", so one assertion can check a whole line of the page. The
 * final submit checks the extras handed to the order screen for the picked term.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortalio.data.model.ContractBean;
import com.tortalio.data.model.Term;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.fragments.car.CarFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    /**
     * Holds the latest controller, so tearDown can destroy whichever screen is still open.
     */
    private ActivityController<ProductDetailActivity> mController;

    @After
    public void tearDown() {
        CarFragmentTest.destroy(mController);
    }

    @Test
    public void detailShowsTheCarAndItsTermsAndSubmitsThePickedTermOnly() {
        // No car, no term: submitting is refused.
        ProductDetailActivity detail = open("9999");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        // With no car loaded, the submit button starts no activity.
        detail.findViewById(R.id.button_submit_order).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        CarFragmentTest.destroy(mController);

        // A car with no terms shows none, and submitting is refused.
        JsonObject car = AppTestSupport.SERVER.store().car("1002");
        // The car's terms are taken out of the store object and replaced with an empty array. The
        // finally block puts them back so the later steps see the seeded car.
        JsonElement carTerms = car.remove("List");
        car.add("List", new JsonArray());
        try {
            mController = Robolectric.buildActivity(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ProductDetailActivity.class).putExtra("commodityId", "1002")).setup();
            detail = mController.get();
            TextView name = detail.findViewById(R.id.text_view_car_name);
            // The car name appearing marks that the detail has loaded.
            AppTestSupport.waitFor("the detail", () -> name.getText().length() > 0);
            assertEquals(0, ((ViewGroup) detail.findViewById(R.id.radio_group_term)).getChildCount());
            detail.findViewById(R.id.button_submit_order).performClick();
            assertNull(shadowOf(detail).getNextStartedActivity());
        } finally {
            car.add("List", carTerms);
        }
        // Left before its detail image arrives: the late image is dropped.
        CarFragmentTest.destroy(mController);
        // Waits 1.5 seconds after the destroy, so an image answer arriving late reaches the
        // destroyed screen while the test is still running.
        long end = System.currentTimeMillis() + 1500;
        AppTestSupport.waitFor("any late image", () -> System.currentTimeMillis() > end);

        detail = open("1001");
        View page = detail.findViewById(android.R.id.content);
        assertEquals("大众|朗逸 2023款 1.5L 自动舒适版|已售：10辆|厂商指导价：12.09万", texts(page, R.id.text_view_car_name,
                R.id.text_view_car_model, R.id.text_view_sell_num, R.id.text_view_car_price));
        ViewGroup specs = detail.findViewById(R.id.layout_car_model_info);
        // The car has five spec rows, and the first one is the manufacturer name and value.
        assertEquals(5, specs.getChildCount());
        assertEquals("厂商|上汽大众", texts(specs.getChildAt(0), R.id.tv_name, R.id.tv_value));

        // The first term is picked at once: 1 year, then a balloon payment or 36 more instalments.
        ViewGroup terms = detail.findViewById(R.id.radio_group_term);
        // The term buttons' ids are their indexes, so 0 and 1 are the first and second terms.
        assertEquals("1+3年|36期", texts(terms, 0, 1));
        // The first term has a balloon option, so the extra payment line is shown with both
        // choices.
        assertEquals("￥9800|￥2380|首年月供|一年后:支付尾款84630元或分期2630元*36期", texts(page, R.id.text_first_pay,
                R.id.text_month_pay, R.id.text_first_year, R.id.text_more_pay_way));
        terms.getChildAt(1).performClick();
        // The second term has no such option, so the first-year label changes and the extra line
        // is hidden.
        assertEquals("￥24180|￥3090|月供", texts(page, R.id.text_first_pay, R.id.text_month_pay, R.id.text_first_year));
        assertEquals(View.GONE, page.findViewById(R.id.text_more_pay_way).getVisibility());

        detail.findViewById(R.id.button_submit_order).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("commodityId"));
        // Only the picked second term, ID 10012, is sent to the order screen.
        assertEquals(10012, ((Term) order.getSerializableExtra("term")).getCommodity_TermID());
        // The picture URL is the server's base URL followed by the image path stored for the car.
        assertEquals("白色,黑色,银色|京,沪,粤|朗逸 2023款 1.5L 自动舒适版|" + AppTestSupport.SERVER.baseUrl() + "img/car_vw.png",
                order.getStringExtra("carColor") + "|" + order.getStringExtra("licensePlate") + "|"
                        + order.getStringExtra("carBrand") + "|" + order.getStringExtra("picUrl"));
        assertEquals("融资租赁合同", ((List<ContractBean>) order.getSerializableExtra("contract")).get(0).getAgreementTiTle());
    }

    private ProductDetailActivity open(String commodityId) {
        AppTestSupport.SERVER.port();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("commodityId", commodityId);
        mController = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        CarFragmentTest.settle();
        return mController.get();
    }

    /** The texts of the views with these ids (the term buttons' ids are their indexes), joined by "|". */
    private static String texts(View parent, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // The separator is added before every text except the first.
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) parent.findViewById(id)).getText());
        }
        return texts.toString();
    }
}
