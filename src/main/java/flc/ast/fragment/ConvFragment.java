/*
 * Lists four target image formats and the saved history of conversion records, and lets the user
 * rename or delete a record. Tapping a format starts ConvActivity with that format as the "Kind"
 * extra. Tapping a record stores its position, fills the rename field with its name and opens a
 * bottom dialog; its rename button opens a centred rename dialog. Both actions reread the stored
 * record list through SPUtil, find the tapped record by path, write the list back and reload the
 * view. initView must build both adapters and both dialogs before onResume loads the records or
 * any tap arrives.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;

import utils.DimenConverter;
import utils.FileFinder;

import flc.ast.activity.ConvActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import sdfg.fggh.vhg.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;

import com.google.gson.reflect.TypeToken;

import app.ui.adapter.ConvAdapter;
import app.ui.adapter.ConvRecordAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.ConvRecord;
import bean.ConvType;

import app.databinding.ConversationBaseBinding;

public class ConvFragment extends BaseNoModelFragment<ConversationBaseBinding> {

    /**
     * Index into convRecordAdapter's displayed list, which is newest first. It is set by a record
     * tap and read later by RecordDelete and RecordReName. Because the display order is reversed
     * from the stored order, the record is found again by its path, not by this index.
     */
    private int RecordPosition;
    private Dialog myEditDialog, myReNameDialog;
    /**
     * Rename input field. It is prefilled with the tapped record's name, so confirming without
     * editing keeps the same title.
     */
    private EditText dialogReName;
    private ConvAdapter convAdapter;
    private ConvRecordAdapter convRecordAdapter;
    /**
     * Display copy of the stored records, rebuilt on every getConvRecord call.
     */
    private List<ConvRecord> listShow = new ArrayList<>();

    /**
     * Builds the bottom edit dialog once, at 90% of the screen width and lifted 20dp from the
     * bottom; for example, a 1080 px wide screen gives a 972 px dialog. All three buttons are
     * routed to onClickCallback through this fragment.
     */
    private void EditDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(inflate);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = DimenConverter.dpToPx(20.0f);
        window.setAttributes(params);
        TextView tvReName = inflate.findViewById(R.id.tvEditDialogReName);
        TextView tvDelete = inflate.findViewById(R.id.tvEditDialogDelete);
        TextView tvCancel = inflate.findViewById(R.id.tvEditDialogCancel);
        tvReName.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * 删除转换记录
     */
    private void RecordDelete() {
        // Reads the stored list fresh instead of trusting listShow, so the write-back keeps any
        // records that the view does not show.
        List<ConvRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<ConvRecord>>() {
        }.getType());
        // With no stored list, or an empty one, nothing is written and the view is not refreshed.
        if (recordList == null) return;
        if (recordList.size() > 0) {
            String imgPath = convRecordAdapter.getItem(RecordPosition).path;
            // Removes every stored record with the tapped path, so duplicate entries for one file
            // are all deleted. The iterator is needed to remove items while looping.
            Iterator<ConvRecord> iterator = recordList.iterator();
            while (iterator.hasNext()) {
                if (imgPath.equals(iterator.next().path)) {
                    iterator.remove();
                }
            }
            SPUtil.putObject(mContext, recordList, new TypeToken<List<ConvRecord>>() {
            }.getType());
            getConvRecord();
        }
    }

    /**
     * 重命名转换记录
     */
    private void RecordReName(String title) {
        // Renames the record's title and, when possible, the file on disk. It reads the stored
        // list fresh, updates the records that match by path, writes the list back and reloads the
        // view.
        List<ConvRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<ConvRecord>>() {
        }.getType());
        if (recordList == null) return;
        if (recordList.size() > 0) {
            String path = convRecordAdapter.getItem(RecordPosition).path;
            for (ConvRecord data : recordList) {
                if (path.equals(data.path)) {
                    // The title changes even when the file rename below is skipped or fails; only
                    // the stored path waits for a successful rename.
                    data.name = title;
                    // New file name built from the title and the record's format; for example,
                    // title "trip" with format "png" gives "trip.png".
                    String name = title + "." + convRecordAdapter.getItem(RecordPosition).format;
                    File file = FileFinder.getFileByPath(path);
                    if (file != null && file.exists()) {
                        // No rename is tried when the name already equals the current file name.
                        if (!StringUtils.isSpace(name) && !name.equals(file.getName())) {
                            File renamedFile = new File(file.getParent() + File.separator + name);
                            // Never overwrites an existing file; the record follows the renamed file.
                            if (!renamedFile.exists() && file.renameTo(renamedFile)) {
                                data.path = renamedFile.getPath();
                            }
                        }
                    }
                }
            }
            SPUtil.putObject(mContext, recordList, new TypeToken<List<ConvRecord>>() {
            }.getType());
            getConvRecord();
        }
    }


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Compares adapter identity because both lists share this one callback.
        if (adapter == convAdapter) {
            Intent intent = new Intent(mContext, ConvActivity.class);
            // Passes the tapped ConvType's format string, such as "webp", to ConvActivity.
            intent.putExtra("Kind", convAdapter.getItem(position).format);
            startActivity(intent);
        } else if (adapter == convRecordAdapter) {
            dialogReName.setText(convRecordAdapter.getItem(position).name);
            RecordPosition = position;
            myEditDialog.show();
        }
    }

    /**
     * Builds the centred rename dialog once, at the same 90% width as the edit dialog but with no
     * vertical offset. It also stores the input field that the item tap fills.
     */
    private void ReNameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(params);
        dialogReName = inflate.findViewById(R.id.etReNameDialog);
        TextView tvCancelDialog = inflate.findViewById(R.id.tvReNameDialogCancel);
        TextView tvTrueDialog = inflate.findViewById(R.id.tvReNameDialogConfirm);
        dialogReName.setOnClickListener(this);
        tvCancelDialog.setOnClickListener(this);
        tvTrueDialog.setOnClickListener(this);
    }

    /**
     * Fixed order of the format row: png, jpg, jpeg, webp.
     */
    private void getConvData() {
        List<ConvType> dataList = new ArrayList<>();
        dataList.add(new ConvType("png", R.drawable.iv_conv_png));
        dataList.add(new ConvType("jpg", R.drawable.iv_conv_jpg));
        dataList.add(new ConvType("jpeg", R.drawable.iv_conv_jpeg));
        dataList.add(new ConvType("webp", R.drawable.iv_conv_webp));
        convAdapter.setList(dataList);
    }

    /**
     * 获取历史转换记录
     */
    private void getConvRecord() {
        // Clears first so that repeated onResume calls do not add the records twice.
        listShow.clear();
        List<ConvRecord> dataList = SPUtil.getObject(mContext, new TypeToken<List<ConvRecord>>() {
        }.getType());
        if (dataList != null && dataList.size() > 0) {
            listShow.addAll(dataList);
            // Reverses so the last stored record shows first; for example, stored [A, B, C] is
            // shown as [C, B, A], and position 0 is C.
            Collections.reverse(listShow);
            convRecordAdapter.setList(listShow);
            mDataBinding.rvConvRecord.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            // The adapter keeps its earlier items here; only the list view is hidden and the empty
            // view is shown.
            mDataBinding.rvConvRecord.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initData() {
        // Only the format row is loaded here. Records are loaded in onResume, so they are reloaded
        // each time this fragment resumes.
        getConvData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //适配器相关
        mDataBinding.rvConv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Adapters must exist before onResume calls getConvRecord and before any item tap calls
        // onItemClickCallback.
        convAdapter = new ConvAdapter();
        mDataBinding.rvConv.setAdapter(convAdapter);
        convAdapter.setOnItemClickListener(this);
        mDataBinding.rvConvRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        convRecordAdapter = new ConvRecordAdapter();
        mDataBinding.rvConvRecord.setAdapter(convRecordAdapter);
        convRecordAdapter.setOnItemClickListener(this);
        //弹窗设置
        EditDialog();
        ReNameDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvEditDialogReName://重命名
                // The rename field was already filled when the record was tapped, so the rename
                // dialog opens with the current title.
                myEditDialog.dismiss();
                myReNameDialog.show();
                break;
            case R.id.tvEditDialogDelete://删除
                myEditDialog.dismiss();
                RecordDelete();
                break;
            case R.id.tvEditDialogCancel://取消编辑
                myEditDialog.dismiss();
                break;
            case R.id.tvReNameDialogCancel://取消重命名
                myReNameDialog.dismiss();
                break;
            case R.id.tvReNameDialogConfirm://重命名
                // Only an empty entry is rejected; an entry of spaces alone passes on to
                // RecordReName.
                if (TextUtils.isEmpty(dialogReName.getText().toString())) {
                    ToastUtils.showShort("请输入名称！");
                    return;
                }
                myReNameDialog.dismiss();
                RecordReName(dialogReName.getText().toString());
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_conv;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history each time the fragment resumes.
        getConvRecord();
    }
}
