/*
 * Pull-to-refresh header for the SmartRefreshLayout library that slides an icon sideways as the
 * user pulls and shows a hint text for each refresh state. onStateChanged sets the hint and the
 * mShouldMoveBack flag. The icon is moved by the pull percent in onPullingDown on every call, and
 * in onReleasing only while that flag is true. onFinish slides the icon off to the right, shows
 * the result text and returns a delay to the layout.
 */
package com.tortalio.jchaoche.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.utils.DisplayUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Description: 下拉刷新Layout header
 */

public class MyRefreshHeader extends FrameLayout implements RefreshHeader
{

    private ImageView mIvIcon;
    private TextView mTextHint;

    private float mScreenWidth;
    private boolean mShouldMoveBack;

    /**
     * 下拉动画左右位置极限值
     */
    private int limitX;
    /**
     * Re-read from the icon's measured width on every pull, so it holds the laid-out size rather
     * than zero from before measurement.
     */
    private int mIconIvWidth;

    /**
     * Called at the start of each pull step; besides the half-screen limit, it re-reads the icon
     * width used in the offset formula.
     */
    private void calcLimitX(){
        limitX = (int) (DisplayUtils.getScreenWidth(getContext())/2.0F);
        mIconIvWidth = mIvIcon.getMeasuredWidth();
    }

    public MyRefreshHeader(Context context)
    {
        this(context, null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so the header layout is inflated once per
     * instance.
     */
    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        View view = View.inflate(context, R.layout.layout_refresh_header_view, null);
        mIvIcon = (ImageView) view.findViewById(R.id.image_car);
        mTextHint = (TextView) view.findViewById(R.id.tv_hint);
        // Captured once at construction and used by every offset and by the finish animation.
        mScreenWidth = DisplayUtils.getScreenWidth(getContext());
        addView(view);

    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style: the header moves down together with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        calcLimitX();
        Log.i("RefreshHeader","Down :: offset--->"+offset);
        Log.i("RefreshHeader","Down :: percent--->"+percent);
        Log.i("RefreshHeader","Down :: mIconIvWidth--->"+mIconIvWidth);
        Log.i("RefreshHeader","Down :: mScreenWidth--->"+mScreenWidth);
        // Once the pull passes 100% (percent above 1), the icon keeps its last position.
        if (percent <= 1) {
            // The offset grows linearly with percent, starting from minus half the icon width.
            // Example: with a 1080 px screen and a 100 px icon, percent 0.5 gives 540 × 0.5 − 50 =
            // 220, and percent 1 gives 490. mIconIvWidth/2 is integer division, so a 101 px icon
            // subtracts 50.
            float transltX = (mScreenWidth/2)*percent - (mIconIvWidth/2);
            mIvIcon.setTranslationX(transltX);
            Log.i("RefreshHeader","Down :: transltX--->"+transltX);
        }
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight)
    {
        // The icon follows the shrinking percent back only if the pull ended before the release
        // state. After ReleaseToRefresh or Refreshing the flag is false and the icon stays where
        // it is.
        if (percent <= 1 && mShouldMoveBack){
            float iconCurrentX = (mScreenWidth/2)*percent - (mIconIvWidth/2);
            mIvIcon.setTranslationX(iconCurrentX);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {


    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {

        int[] location = new int[2];
        mIvIcon.getLocationOnScreen(location);
        int x = location[0];

        // The slide starts from the icon's current on-screen x and ends at the screen width,
        // moving it out on the right over 300 ms.
        ObjectAnimator.ofFloat(mIvIcon,"translationX", x, mScreenWidth)
                .setDuration(300)
                .start();

        if (success){
            mTextHint.setText("刷新完成");
        }else {
            mTextHint.setText("刷新失败");
        }
        // The refresh layout receives 200 as the time in milliseconds to wait before closing the
        // header.
        return 200;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState)
    {
        // None and PullDownToRefresh share the pull hint and allow the move back; states not
        // listed leave the text and the flag unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTextHint.setText("下拉开始刷新");
                mShouldMoveBack = true;
                break;
            case ReleaseToRefresh://松开刷新
                mTextHint.setText("释放立即刷新");
                mShouldMoveBack = false;
                break;
            case Refreshing:// 正在刷新…
                mTextHint.setText("正在刷新...");
                mShouldMoveBack = false;
                break;
        }
    }
}
