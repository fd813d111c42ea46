/*
 * Shows car brands in rows of type 10, each with a name and an icon loaded from the brand's URL.
 * Before loading, toBrowserCode percent-encodes any run of characters above 0x100, using
 * appendEncoded for each run. A row tap passes its brand to the listener set with
 * setOnItemClickListener.
 */
package com.tortalio.jchaoche.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tortalio.data.model.CarBrandBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerAdapter;
import com.tortalio.jchaoche.base.RecyclerViewHolder;
import com.tortalio.jchaoche.helper.ImageLaoderHelper;
import com.tortalio.jchaoche.utils.DisplayUtils;

public class CarBrandAdapter extends RecyclerAdapter {

    public static final int TYPE_NORMAI = 10;

    /**
     * onBind's click handler calls this listener, so it should be set before rows can be tapped.
     */
    private OnClickCarBrandItem mOnClickCarBrandItemListener;

    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder mHolder = null;

        // Any other view type gets a null holder; this adapter has no empty-row fallback.
        if (viewType == TYPE_NORMAI) {
            View mCarBrandView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_brand, null, false);
            mHolder = new ItemCarBrandViewHolder(mCarBrandView);
        }

        return mHolder;
    }


    class ItemCarBrandViewHolder extends RecyclerViewHolder<CarBrandBean> {
        @BindView(R.id.tv_car_name)
        TextView mTVCarName;
        @BindView(R.id.image_car_icon)
        ImageView mIamgeCarIcon;

        private final int mDip2px;
        private final Context mContext;

        public ItemCarBrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mContext = itemView.getContext();
            mDip2px = DisplayUtils.dip2px(mContext, 25);
        }

        @Override
        public void onBind(final CarBrandBean data, int position) {
            mTVCarName.setText(data.getCarName());

            // Rows without a URL, and the row named "全部", get no icon.
            if (data.getCar_Brand_Url() != null && !data.getCarName().equals("全部")) {
                String mBrowserCodeUrl = toBrowserCode(data.getCar_Brand_Url());
                ImageLaoderHelper.bindImageView(mIamgeCarIcon,mBrowserCodeUrl);
            } else {
                // A recycled row drops the icon of the brand it showed before.
                Picasso.with(mContext).cancelRequest(mIamgeCarIcon);
                mIamgeCarIcon.setImageDrawable(null);
            }


            // The listener is rebuilt on every bind so that a recycled row reports the brand it
            // shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickCarBrandItemListener.onClickCarBrandItem(data);
                }
            });

        }
    }


    /**
     * 中文转码
     */
    private static final String HEX_STRING = "0123456789ABCDEF";

    /**
     * Example: "a中" has 2 chars but 4 UTF-8 bytes, so it is scanned. 'a' is copied as it is, and
     * '中' becomes "%E4%B8%AD", which gives "a%E4%B8%AD".
     */
    public static String toBrowserCode(String utfString) {
        byte[] utfBytes = utfString.getBytes();
        // With the platform default charset (UTF-8 on Android), equal counts mean every char is
        // one byte, and the string is returned unchanged.
        if (utfBytes.length != utfString.length()) {
            StringBuilder sb = new StringBuilder();
            String sChinese = "";
            for (int i = 0; i < utfString.length(); i++) {
                char c = utfString.charAt(i);
                // Characters up to 0x100 are copied raw, spaces included; a buffered run of higher
                // characters is flushed first so the original order is kept.
                if (c <= 0x100) {
                    if (sChinese.length() > 0) {
                        appendEncoded(sb, sChinese);
                        sChinese = "";
                    }
                    sb.append(c);
                } else {
                    sChinese += c;
                }
            }
            // encode characters left over at the end of the string
            if (sChinese.length() > 0) {
                appendEncoded(sb, sChinese);
            }
            utfString = sb.toString();
        }
        return utfString;
    }

    private static void appendEncoded(StringBuilder sb, String sChinese) {
        // Each byte becomes '%' and two hex digits, high nibble first; masking with 0xf0 discards
        // the sign extension of negative bytes.
        byte[] bytes = sChinese.getBytes();
        for (int j = 0; j < bytes.length; j++) {
            sb.append('%');
            sb.append(HEX_STRING.charAt((bytes[j] & 0xf0) >> 4));
            sb.append(HEX_STRING.charAt((bytes[j] & 0xf) >> 0));
        }
    }

    public void setOnItemClickListener(OnClickCarBrandItem clickCarBrandItem) {
        this.mOnClickCarBrandItemListener = clickCarBrandItem;
    }

    public interface OnClickCarBrandItem {
        void onClickCarBrandItem(CarBrandBean carBrandBean);
    }

}
