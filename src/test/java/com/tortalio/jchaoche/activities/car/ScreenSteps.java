package com.tortalio.jchaoche.activities.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortalio.data.model.ContractBean;
import com.tortalio.data.model.Order;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.R;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.OrderModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.tortalio.jchaoche.AppTestSupport.SERVER;
import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the ordering tests share: opening the screens the app starts and choosing list rows. */
final class ScreenSteps {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private ScreenSteps() {
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller;
    }

    /** Destroys the screens a test opened, so they no longer receive the bus's events. */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            controller.destroy();
        }
        OPENED.clear();
    }

    /** A tap, then the main looper runs what it posted (Butter Knife re-enables clicks there). */
    static void tap(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, checked to be of the given type. */
    static Intent started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor("a started " + type.getSimpleName(),
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static <T extends Activity> T follow(Class<T> type) {
        return open(type, started(type)).get();
    }

    /** The list row showing the text, once the list shows it. */
    static View row(Activity screen, int listId, int textId, String text) {
        RecyclerView list = screen.findViewById(listId);
        View[] found = new View[1];
        waitFor("row " + text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(textId);
                if (label != null && label.getText().toString().equals(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the chooser row showing the text (CommonChooseActivity's list). */
    static void choose(Activity chooser, String text) {
        row(chooser, R.id.recycler_view, R.id.tv_text, text).performClick();
    }

    /**
     * Taps the view that opens ChooseProvinceActivity, once the screen has the stand-in's provinces
     * to hand on, then the province and the city.
     */
    static void chooseCity(Activity screen, int viewId, String province, String city) {
        Activity provinces = openChooser(screen, viewId, ChooseProvinceActivity.class);
        choose(provinces, province);
        Activity cities = open(ChooseCityActivity.class, started(ChooseCityActivity.class)).get();
        choose(cities, city);
        assertEquals(true, cities.isFinishing() && provinces.isFinishing());
    }

    /** Taps the view until the chooser it opens gets a non-empty list (the screen loads it first). */
    static <T extends Activity> T openChooser(Activity screen, int viewId, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor("a list for " + type.getSimpleName(), () -> {
            tap(screen, viewId);
            intent[0] = started(type);
            return !((List<?>) intent[0].getExtras().get(intent[0].getExtras().keySet().iterator().next())).isEmpty();
        });
        return open(type, intent[0]).get();
    }

    /** The contracts the stand-in lists with a car (its seed). */
    static ArrayList<ContractBean> contracts() {
        String base = SERVER.baseUrl();
        return new Gson().fromJson("[{\"AgreementTiTle\":\"融资租赁合同\",\"AgreementAddress\":\"" + base
                + "page/contract-lease\"},{\"AgreementTiTle\":\"个人征信授权书\",\"AgreementAddress\":\"" + base
                + "page/contract-credit\"}]", new TypeToken<ArrayList<ContractBean>>() {
        }.getType());
    }

    /** An order for the logged-in user, made as SubmitOrderActivity makes it (Beijing store S01). */
    static Order newOrder() {
        Order[] order = new Order[1];
        new OrderModule().confirmOrder("1001", "S01", "2001", "白色", "京", "10012",
                new ModuleListener<DataResult<Order>>() {
                    @Override
                    public void loadSuccess(DataResult<Order> result) {
                        order[0] = result.getData();
                    }

                    @Override
                    public void loadFailure(String errorMsg) {
                    }
                });
        waitFor("a new order", () -> order[0] != null);
        return order[0];
    }
}
