/*
 * Base RxJava subscriber that shows the hosting BaseActivity's loading dialog on start. It hides
 * the dialog on completion or error, and on error also toasts a message. Subclasses supply onNext.
 * A context that is not a BaseActivity gets no dialog but still gets the toast.
 */
package com.galdador.ehealth.api.subscriber;

import android.content.Context;
import android.widget.Toast;

import com.galdador.ehealth.api.ApiException;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.io.IOException;

import rx.Subscriber;

/**
 * 请求时显示加载框，结束时关闭；出错时提示错误信息
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {
    protected Context context;

    public LoadingSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        }
    }

    @Override
    public void onCompleted() {
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is hidden before the toast, so an error never leaves the loading dialog on
        // screen.
        hideLoading();
        String message;
        // An ApiException's text is shown as is. Any IOException gets a fixed network-failure
        // message. Anything else is shown after a generic failure prefix.
        if (e instanceof ApiException) {
            message = e.getMessage();
        } else if (e instanceof IOException) {
            message = "网络连接失败，请稍后重试";
        } else {
            message = "请求失败：" + e.getMessage();
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void hideLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingDialog();
        }
    }
}
