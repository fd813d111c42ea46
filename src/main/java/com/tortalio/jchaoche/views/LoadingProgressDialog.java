/*
 * Shows a frameless, modal loading spinner, kept in one static instance so that show and
 * dismissDialog calls from anywhere act on the same dialog.
 */
package com.tortalio.jchaoche.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.tortalio.jchaoche.R;

/**
 * Description: 数据请求进度旋转小球
 */

public class LoadingProgressDialog extends Dialog
{

    public LoadingProgressDialog(Context context)
    {
        super(context, R.style.no_frame_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_progress_dialog);
        // A touch outside does not close the spinner; dismissDialog removes it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Holds at most one dialog and is nulled on dismiss, so the next show builds a fresh one with
     * the caller's Context.
     */
    private static LoadingProgressDialog mLoadingProgressDialog = null;

    /**
     * A Context passed here is used unless an instance is still showing, which is reused.
     */
    public static void show(Context context){
        if (mLoadingProgressDialog == null || !mLoadingProgressDialog.isShowing()){
            mLoadingProgressDialog = new LoadingProgressDialog(context);
        }
        if (!mLoadingProgressDialog.isShowing()){
            mLoadingProgressDialog.show();
        }
    }

    /**
     * Does nothing when no instance exists; otherwise it hides the dialog if it is visible and
     * drops the reference.
     */
    public static void dismissDialog(){
        if (mLoadingProgressDialog != null){
            if (mLoadingProgressDialog.isShowing()){
                mLoadingProgressDialog.dismiss();
            }
            mLoadingProgressDialog = null;
        }
    }

}
