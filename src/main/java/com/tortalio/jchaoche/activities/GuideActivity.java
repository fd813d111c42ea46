/*
 * Shows the first-run guide as a swipeable pager of full-screen coloured text pages, and from the
 * last page opens MainActivity and closes itself. GuidePagerAdapter builds each page on demand as
 * a plain TextView from GUIDE_TEXTS and GUIDE_COLORS at the same index. The page-change listener
 * shows the start button when the last page is selected and hides it on any other page.
 */
package com.tortalio.jchaoche.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tortalio.jchaoche.R;

/**
 * 引导页：第一次打开应用时由启动页打开，最后一页的“立即体验”进入主页
 */
public class GuideActivity extends BaseActivity {

    /**
     * One page per text; each page gets the colour at the same index.
     */
    private static final String[] GUIDE_TEXTS = new String[]{
            "海量车源\n品牌车型随心挑选",
            "低首付 月供轻松\n多种还款方案任你选",
            "在线认证 在线支付\n足不出户轻松提车"
    };
    /**
     * Must have at least as many entries as GUIDE_TEXTS, since instantiateItem reads both arrays
     * with the same position.
     */
    private static final int[] GUIDE_COLORS = new int[]{
            0xFF3F7FBF, 0xFFFE963A, 0xFF4CAF50
    };

    private ViewPager mViewPagerGuide;
    private Button mButtonStart;

    /**
     * Adds no extras, so the guide needs no input from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        // Looked up after super.onCreate, which has already set activity_guide as the content
        // view.
        mViewPagerGuide = (ViewPager) findViewById(R.id.view_pager_guide);
        mButtonStart = (Button) findViewById(R.id.button_start);
        mViewPagerGuide.setAdapter(new GuidePagerAdapter());
        mViewPagerGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The button shows on the last page only.
                mButtonStart.setVisibility(position == GUIDE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        mButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after the start means Back on the main screen does not return to the
                // guide.
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count follows the text array: three pages at positions 0 to 2, so the start
            // button shows at position 2.
            return GUIDE_TEXTS.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(GuideActivity.this);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(22);
            page.setTextColor(0xFFFFFFFF);
            page.setBackgroundColor(GUIDE_COLORS[position]);
            page.setText(GUIDE_TEXTS[position]);
            // The container holds the page until destroyItem removes it; a page removed this way
            // is rebuilt from the arrays when it is needed again.
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
