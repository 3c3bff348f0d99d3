/*
 * Base for screens. Subclasses supply a layout id and two setup hooks, and may override the click
 * hooks this class forwards to. It also keeps one progress dialog for the screen.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The screens' base: binds onCreate()'s layout to mDataBinding, then calls initView() and
 * initData() in that order; clicks go to onClickCallback, list item clicks to onItemClickCallback.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener {

    /**
     * Null until onCreate assigns it, which happens before initView runs.
     */
    protected T mDataBinding;
    protected Context mContext;
    /**
     * Created on the first showDialog call and reused after that.
     */
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The no-argument onCreate() gives the layout id; setContentView inflates it and returns
        // its binding, so the hooks below can use it.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void showDialog(String message) {
        // The dialog is made once and cannot be cancelled by the user; each call only replaces its
        // message and shows it.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(message);
        mDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
