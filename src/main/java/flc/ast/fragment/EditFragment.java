/*
 * Shows the user's saved edit records in a three-column grid, newest first, and five tool buttons.
 * Each tool button opens SelectImgActivity with "IsEdit" set to true and a "Flag" string naming
 * the tool. A manage mode swaps the top bars, shows selection in the adapter, slides in a delete
 * button and sends an "ACTION_DISMISS_TAB" broadcast whose "IsClose" extra equals the new isManage
 * value. Selection state is kept in step across the records' selected flags, selNumber and isAll.
 * Deleting removes the selected records from the view and from the stored list, leaves manage mode
 * and reloads from storage.
 */
package flc.ast.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.SelectImgActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdfg.fggh.vhg.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

import app.ui.adapter.EditRecordAdapter;

import bean.EditRecord;

import app.databinding.EditBaseBinding;

public class EditFragment extends BaseNoModelFragment<EditBaseBinding> {

    private EditRecordAdapter editRecordAdapter;
    private List<EditRecord> listShow = new ArrayList<>();
    /**
     * Item taps change selection only while this is true.
     */
    private boolean isManage = false;
    /**
     * True when every shown record is selected; it decides what the select-all button does next.
     */
    private boolean isAll = false;
    /**
     * Count of selected records. It is changed by one on each item tap and set to 0 or the list
     * size by cancelManage and select-all.
     */
    private int selNumber = 0;

    /**
     * 取消管理
     */
    private void cancelManage() {
        isManage = false;
        isAll = false;
        mDataBinding.normalBar.setVisibility(View.VISIBLE);
        mDataBinding.manageBar.setVisibility(View.GONE);
        mDataBinding.ivEditDelete.setVisibility(View.GONE);
        editRecordAdapter.editMode = false;
        selNumber = 0;
        mDataBinding.tvSelNumber.setText("已选择 (" + selNumber + ")");
        mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_off);
        for (EditRecord data : listShow) {
            data.selected = false;
        }
        mDataBinding.tvEditAllSel.setText("全选");
        Intent intent = new Intent("ACTION_DISMISS_TAB");
        intent.putExtra("IsClose", isManage);
        mContext.sendBroadcast(intent);
        editRecordAdapter.notifyDataSetChanged();
    }

    /**
     * 删除图片
     */
    private void deleteImg() {
        // Collects the selected records, removes them from listShow, and removes from the stored
        // list the entries that equals() matches against delList. It then writes the list back.
        List<EditRecord> delList = new ArrayList<>();
        for (EditRecord data : listShow) {
            if (data.selected) {
                delList.add(data);
            }
        }
        listShow.removeAll(delList);
        List<EditRecord> dataList = SPUtil.getObject(mContext, new TypeToken<List<EditRecord>>() {
        }.getType());
        if (dataList != null) {
            if (dataList.size() > 0) {
                dataList.removeAll(delList);
            }
        }
        SPUtil.putObject(mContext, dataList, new TypeToken<List<EditRecord>>() {
        }.getType());
        // Leaves manage mode before reloading, so the reload starts from a reset counter and reset
        // flags.
        cancelManage();
        getRecordData();
    }

    /**
     * 打开管理
     */
    private void openManage() {
        // Manage mode cannot start on an empty list.
        if (listShow.size() == 0) {
            ToastUtils.showShort("暂无数据可编辑！");
            return;
        }
        isManage = true;
        mDataBinding.normalBar.setVisibility(View.GONE);
        mDataBinding.manageBar.setVisibility(View.VISIBLE);
        editRecordAdapter.editMode = true;
        Intent intent = new Intent("ACTION_DISMISS_TAB");
        intent.putExtra("IsClose", isManage);
        mContext.sendBroadcast(intent);
        editRecordAdapter.notifyDataSetChanged();
        // The delete button's slide-in starts 200 ms after the bars and adapter switch to manage
        // mode.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UpAnimator();
            }
        }, 200);
    }


    @Override
    public void onClickCallback(View v) {
        // Stays empty for the manage buttons, so only the five tool buttons reach gotoSelPic.
        String flag = "";
        switch (v.getId()) {
            case R.id.ivEditFilter://滤镜
                flag = "EditFilter";
                break;
            case R.id.ivEditGraffiti://涂鸦
                flag = "EditGraffiti";
                break;
            case R.id.ivEditSticker://贴纸
                flag = "EditSticker";
                break;
            case R.id.ivEditCut://裁剪
                flag = "EditCut";
                break;
            case R.id.ivEditAdjust://调整
                flag = "EditAdjust";
                break;
            case R.id.tvEditCancel://取消管理
                cancelManage();
                break;
            case R.id.tvEditAllSel://全选
                // Toggles all records. Select-all sets selNumber to the list size and turns the
                // delete icon on; deselect sets it to 0 and turns the icon off.
                if (isAll) {
                    isAll = false;
                    for (EditRecord data : listShow) {
                        data.selected = false;
                    }
                    selNumber = 0;
                    mDataBinding.tvSelNumber.setText("已选择 (" + selNumber + ")");
                    mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_off);
                    mDataBinding.tvEditAllSel.setText("全选");
                } else {
                    isAll = true;
                    for (EditRecord data : listShow) {
                        data.selected = true;
                    }
                    selNumber = listShow.size();
                    mDataBinding.tvSelNumber.setText("已选择 (" + selNumber + ")");
                    mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_on);
                    mDataBinding.tvEditAllSel.setText("取消全选");
                }
                editRecordAdapter.notifyDataSetChanged();
                break;
            case R.id.ivEditDelete://删除
                // With records present but none selected, deleteImg still writes the list back and
                // leaves manage mode.
                if (listShow.size() == 0) return;
                deleteImg();
                break;
            case R.id.llEditManage:
                openManage();
                break;
        }
        if (!flag.isEmpty()) gotoSelPic(flag);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Outside manage mode, record taps do nothing.
        if (!isManage) return;
        if (editRecordAdapter.getItem(position).selected) {
            editRecordAdapter.getItem(position).selected = false;
            selNumber--;
        } else {
            editRecordAdapter.getItem(position).selected = true;
            selNumber++;
        }
        // For example, with 3 records, selecting 2 leaves the button on "全选"; selecting the third
        // makes selNumber 3, equal to the size, so isAll turns true.
        if (selNumber == listShow.size()) {
            isAll = true;
            mDataBinding.tvEditAllSel.setText("取消全选");
        } else {
            isAll = false;
            mDataBinding.tvEditAllSel.setText("全选");
        }
        if (selNumber == 0) {
            mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_off);
        } else {
            mDataBinding.ivEditDelete.setImageResource(R.drawable.iv_edit_delete_on);
        }
        mDataBinding.tvSelNumber.setText("已选择 (" + selNumber + ")");
        editRecordAdapter.notifyDataSetChanged();
    }

    /**
     * 上滑动画
     */
    private void UpAnimator() {
        mDataBinding.ivEditDelete.setVisibility(View.VISIBLE);
        mDataBinding.ivEditDelete.setClickable(false);
        ObjectAnimator anim = ObjectAnimator.ofFloat(mDataBinding.ivEditDelete, "translationY", mDataBinding.ivEditDelete.getHeight(), 0);
        anim.setDuration(200);//动画持续时间
        anim.start();
        // Added after start() but still called, because the end event comes on a later frame.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDataBinding.ivEditDelete.setClickable(true);
            }
        });
    }

    private void getRecordData() {
        // Clears first so repeated onResume calls do not add the records twice.
        listShow.clear();
        List<EditRecord> dataList = SPUtil.getObject(mContext, new TypeToken<List<EditRecord>>() {
        }.getType());
        if (dataList != null && dataList.size() > 0) {
            listShow.addAll(dataList);
            // Newest stored record shows first, in the top-left grid cell.
            Collections.reverse(listShow);
            editRecordAdapter.setList(listShow);
            mDataBinding.rvEditRecord.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
            // The works count label always matches the number of records shown.
            mDataBinding.tvWorksNumber.setText("我的作品(" + listShow.size() + ")");
        } else {
            mDataBinding.rvEditRecord.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.tvWorksNumber.setText("我的作品(" + 0 + ")");
        }
    }

    /**
     * 跳转到选择图片界面
     */
    private void gotoSelPic(String flag) {
        // "IsEdit" is true and "Flag" names the chosen tool, such as "EditCut".
        Intent intent = new Intent(mContext, SelectImgActivity.class);
        intent.putExtra("IsEdit", true);
        intent.putExtra("Flag", flag);
        startActivity(intent);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Every button is routed to onClickCallback and every grid tap to onItemClickCallback.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        mDataBinding.ivEditGraffiti.setOnClickListener(this);
        mDataBinding.ivEditCut.setOnClickListener(this);
        mDataBinding.ivEditSticker.setOnClickListener(this);
        mDataBinding.ivEditAdjust.setOnClickListener(this);
        mDataBinding.ivEditFilter.setOnClickListener(this);
        mDataBinding.llEditManage.setOnClickListener(this);
        mDataBinding.tvEditCancel.setOnClickListener(this);
        mDataBinding.tvEditAllSel.setOnClickListener(this);
        mDataBinding.ivEditDelete.setOnClickListener(this);
        mDataBinding.rvEditRecord.setLayoutManager(new GridLayoutManager(mContext, 3));
        editRecordAdapter = new EditRecordAdapter();
        mDataBinding.rvEditRecord.setAdapter(editRecordAdapter);
        editRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the records each time the fragment resumes.
        getRecordData();
    }
}
