/*
 * Turns a list of HomeBannerBean into an auto-scrolling image carousel. Each onBind configures the
 * RollPagerView and installs a fresh AutoScrollAdapter filled with every bean's image address in
 * list order. It also sets a click listener that looks up the tapped bean by the same index. A tap
 * on a bean with a non-empty getImageUrl() opens WebViewActivity with a ContractBean carrying that
 * URL and the bean's title; other taps do nothing.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.ContractBean;
import com.tortalio.data.model.HomeBannerBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.common.WebViewActivity;
import com.tortalio.jchaoche.base.RecyclerViewHolder;
import com.tortalio.jchaoche.helper.ImageLaoderHelper;
import com.tortalio.jchaoche.utils.StringUtils;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerViewHolder extends RecyclerViewHolder<List<HomeBannerBean>> {

    @BindView(R.id.auto_scroll_banner)
    RollPagerView mAutoScrollBanner;
    /**
     * Taken from the item view, so activities are started from whatever context inflated the row.
     */
    private final Context mContext;


    public HomeBannerViewHolder(View itemView) {

        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void onBind(final List<HomeBannerBean> homeBannerBeans, int position) {

        // Pages advance every 3000 ms, and each page change animates over 500 ms.
        mAutoScrollBanner.setPlayDelay(3000);
        mAutoScrollBanner.setAnimationDurtion(500);
        mAutoScrollBanner.setHintView(new ColorPointHintView(mContext, ContextCompat.getColor(mContext, R.color.color_gray_main), Color.WHITE));

        // A new adapter on each bind keeps URLs from a previously bound list out of the banner,
        // since setData only appends.
        AutoScrollAdapter adapter = new AutoScrollAdapter(mAutoScrollBanner);
        mAutoScrollBanner.setAdapter(adapter);

        mAutoScrollBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes homeBannerBeans, and it matches the adapter because mUrlString
                // is built from the same list in the same order.
                String imageUrl = homeBannerBeans.get(position).getImageUrl();
                if (!StringUtils.isNullOrEmpty(imageUrl)) {
                    ContractBean contractBean = new ContractBean();
                    contractBean.setAgreementAddress(imageUrl);
                    contractBean.setAgreementTiTle(homeBannerBeans.get(position).getNewTitle());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // Passed under the key "contract"; putExtra only accepts an object here if
                    // ContractBean is Serializable or Parcelable.
                    intent.putExtra("contract", contractBean);
                    mContext.startActivity(intent);
                }
            }
        });


        // getImageAddress() is what the banner displays, while getImageUrl() serves only as the
        // target of a tap.
        List<String> mUrlString = new ArrayList<>();
        for (int i = 0; i < homeBannerBeans.size(); i++) {
            mUrlString.add(homeBannerBeans.get(i).getImageAddress());
        }
        adapter.setData(mUrlString);
        adapter.notifyDataSetChanged();
    }


    /**
     * Loop adapter over image URLs: getRealCount() gives the number of distinct pages and
     * LoopPagerAdapter handles the wrapping.
     */
    class AutoScrollAdapter extends LoopPagerAdapter {

        private List<String> mUrlList = new ArrayList<>();

        public AutoScrollAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Inflates a fresh page view each time and loads mUrlList.get(position) into it,
            // passing banner_loading along; position must stay below getRealCount().
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_banner, container, false);
            ImageView ivBanner = (ImageView) view.findViewById(R.id.iv_banner);
            ImageLaoderHelper.bindImageView(ivBanner, mUrlList.get(position), R.mipmap.banner_loading);
            return view;
        }

        @Override
        public int getRealCount() {
            return mUrlList.size();
        }

        /**
         * Appends rather than replaces, so two calls on one adapter would repeat pages; onBind
         * calls it once on a new adapter.
         */
        public void setData(List<String> urlList) {
            mUrlList.addAll(urlList);
        }

    }
}
