/*
 * Login-prompt dialog with an icon, a message and cancel and submit buttons, 80% of the screen
 * wide. ButterKnife binds the four views and routes both buttons to onViewClicked, which dismisses
 * and then reports the choice. The listener setter is private, so the static show is the only way
 * to attach a listener.
 */
package com.tortalio.jchaoche.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortalio.jchaoche.R;

/**
 * Description: 登录
 */

public class SuggestLoginDialog extends Dialog
{

    @BindView(R.id.image_icon)
    ImageView mImageIcon;
    @BindView(R.id.text_content)
    TextView mTextContent;
    @BindView(R.id.button_cancel)
    Button mButtonCancel;
    @BindView(R.id.button_submit)
    Button mButtonSubmit;

    /**
     * Must be non-null by the time a button is clicked; only show(Context, onChooseListener) sets
     * it.
     */
    private onChooseListener mOnChooseListener;

    private Context mContext;

    public SuggestLoginDialog(@NonNull Context context)
    {
        super(context, R.style.gray_bg_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_suggest_dailog);
        // Binding looks up views in the dialog's content, so it has to come after setContentView.
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Example: a 720 px wide display gives a 576 px dialog.
        lp.width = (int) (d.widthPixels * 0.8);

        dialogWindow.setAttributes(lp);
    }


    public static SuggestLoginDialog newInstance(Context context)
    {

        return new SuggestLoginDialog(context);
    }


    /**
     * Sets the listener before showing, so it is already present when the dialog is created and
     * shown.
     */
    public static void show(Context context, onChooseListener onChooseListener)
    {
        SuggestLoginDialog suggestLoginDialog = newInstance(context);
        suggestLoginDialog.setOnChooseListener(onChooseListener);
        suggestLoginDialog.show();
    }

    private void setOnChooseListener(onChooseListener onChooseListener)
    {
        mOnChooseListener = onChooseListener;
    }

    public interface onChooseListener
    {
        /**
         * @param result <p>true 点击取消</p>
         *               <p>false 点击确定</p>
         */
        void onChoose(boolean result);
    }

    /**
     * Submit dismisses and then reports false. Cancel dismisses and reports true.
     */
    @OnClick({R.id.button_submit, R.id.button_cancel})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.button_submit:
                dismiss();
                mOnChooseListener.onChoose(false);
                break;
            case R.id.button_cancel:
                dismiss();
                mOnChooseListener.onChoose(true);
                break;
            default:
                break;
        }
    }
}
