/*
 * Displays only the value half of a CommonKeyValueBean in a single TextView bound by ButterKnife;
 * the key is not shown.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class CommonViewHolder extends RecyclerViewHolder<CommonKeyValueBean> {
    @BindView(R.id.tv_text)
    TextView mTvText;

    public CommonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(CommonKeyValueBean data, int position) {
        mTvText.setText(data.getValue());
    }
}
