/*
 * Hosts the app's three main tabs in a pager whose pages are switched only by a RadioGroup. The
 * group's change listener maps each button to a page index. The Mine tab needs a login: if the
 * user is not logged in, the listener opens LoginActivity for a result instead of switching.
 * historyTab records the last tab actually shown, and onActivityResult uses it to restore the
 * selection when login does not succeed. Events passed to HandleEventChild and the back-key
 * handling also move the selection by checking radio buttons, so every switch goes through that
 * listener.
 */
package com.tortalio.jchaoche.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.adapters.MainPagerAdapter;
import com.tortalio.jchaoche.base.ActivityManger;
import com.tortalio.jchaoche.helper.CustomerServiceHelper;
import com.tortalio.jchaoche.utils.DisplayUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.CustomViewPager;

public class MainActivity extends BaseActivity {

    @BindView(R.id.button_home)
    public RadioButton mButtonHome;
    @BindView(R.id.button_choose_car)
    public RadioButton mButtonChooseCar;
    @BindView(R.id.button_mine)
    public RadioButton mButtonMine;
    @BindView(R.id.radio_group_main)
    public RadioGroup mRadioGroupMain;
    @BindView(R.id.viewpager_main)
    public CustomViewPager mViewPager;

    /**
     * Time of the last back press that showed the "press again" toast; 0 means no such press yet.
     */
    private long mFirstBackTime = 0;

    /**
     * Index i holds the button for pager page i, in the same order as the cases in the check
     * listener.
     */
    private final static int[] mRadioBtnIds = new int[]{
            R.id.button_home, R.id.button_choose_car, R.id.button_mine
    };

    /**
     * 现在所在的 tab、当从登录页返回时作判断用
     */
    private int historyTab = 0;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status-bar setup runs before super.onCreate, and initView runs after it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
            DisplayUtils.getStatusBarHeight(this);
        }
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setUpViewPager();
        setUpRadioGroup();
    }

    private void setUpViewPager() {
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps every page's fragment alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mainPagerAdapter.getCount());
        mViewPager.setScroll(false);
        mViewPager = (CustomViewPager) findViewById(R.id.viewpager_main);
        mViewPager.setAdapter(mainPagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(onPageChangeListener);

    }

    private void setUpRadioGroup() {
        // Checking Home before the listener is attached means this first check does not run the
        // switch below.
        mButtonHome.setChecked(true);
        mRadioGroupMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.button_home:
                        mViewPager.setCurrentItem(0, false);
                        historyTab = 0;
                        break;
                    case R.id.button_choose_car:
                        mViewPager.setCurrentItem(1, false);
                        historyTab = 1;
                        break;
                    case R.id.button_mine:
                        // historyTab is left unchanged here, so onActivityResult can fall back to
                        // the tab shown before Mine was tapped; request code 111 is matched there.
                        if (!UserPreferenceUtils.isLogin()) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            //我的tab
                            intent.putExtra("tab",2);
                            intent.putExtra("historyTab",historyTab);
                            startActivityForResult(intent,111);
                        } else {
                            mViewPager.setCurrentItem(2, false);
                            historyTab = 2;
                        }
                        break;
                }
            }
        });
    }

    /**
     * 选中指定的 tab
     */
    private void changTab(int position) {
        mRadioGroupMain.check(mRadioBtnIds[position]);
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        if (eventType.getTag().equals("carFiltration")||
                eventType.getTag().equals("carNameFromButton")){
            // If Choose Car is already selected, setChecked would change nothing, so the method
            // returns early.
            if (mRadioGroupMain.getCheckedRadioButtonId() == R.id.button_choose_car){
                return;
            }
            mButtonChooseCar.setChecked(true);
        }
        if (eventType.getTag().equals("LoginStatus")){
            boolean isSuccess = eventType.isMessageBoolean();
            //当成功没有失败的时候，不操作
            if (isSuccess){
                return;
            }
            mButtonHome.setChecked(true);
        }
        if (eventType.getTag().equals("Mine")){
            // When the user is not logged in, checking Mine starts LoginActivity through the
            // listener rather than showing the page.
            mButtonMine.setChecked(true);
        }
    }

    private void exitApp() {
        long secondBackTime = System.currentTimeMillis();
        // Example: a press at 10000 ms with mFirstBackTime 0 differs by more than 2000, so it only
        // shows the toast and records 10000. A press at 11500 differs by 1500 and exits. A press
        // at 13000 instead would show the toast again.
        if (secondBackTime - mFirstBackTime > 2000) {
            ToastUtils.show(this, R.string.please_press_agin);
            mFirstBackTime = secondBackTime;
        } else {
            ActivityManger.getInstance().exitApp(this);
        }
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    /**
     * Every callback is empty; the pager's page is driven from the radio group, not the other way
     * round.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录页返回
        if (requestCode == 111 && resultCode == 112){
            //登录成功
            boolean loginSuccess = data.getBooleanExtra("login",false);
            if (loginSuccess){
                //跳到我的
                int tab = data.getIntExtra("tab",0);
                // Mine was already checked when login was launched, so setChecked(true) may not
                // fire the listener; the explicit setCurrentItem makes sure the page changes
                // anyway.
                if (tab == 2){
                    mButtonMine.setChecked(true);
                    mViewPager.setCurrentItem(2, false);
                }
            } else{
                // Re-checks the button of the tab shown before login; any historyTab other than 0
                // or 1 leaves the selection as it is.
                if (historyTab == 0 ){
                    mButtonHome.setChecked(true);
                } else if (historyTab == 1){
                    mButtonChooseCar.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            //打电话
            case 1:
                // Request code 1 is the phone-call permission; the call goes ahead only when the
                // first result is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CustomerServiceHelper.callCustomerService(this);
                }
                break;
        }
    }
}
