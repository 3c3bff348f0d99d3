/*
 * Shows device images in a three-column grid once media access is granted, and acts on a tapped
 * image in one of two ways chosen by the "IsEdit" extra. In edit mode it opens the editor named by
 * the "Flag" extra and passes the path as "ImgPath". Otherwise it returns the path to its caller
 * as a RESULT_OK result under the same key and closes. initData starts the permission request; on
 * grant the images load in the background and fill the grid, or the empty view shows if none are
 * found; on denial a no-permission view replaces both.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaSelector;

import sdfg.fggh.vhg.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import app.ui.adapter.SelPicAdapter;

import app.databinding.SelPicBaseBinding;

import bean.SelectPicItem;

public class SelectImgActivity extends BaseAc<SelPicBaseBinding> {
    /**
     * Backing list for the grid; getData clears it and refills it from the loaded media.
     */
    private List<SelectPicItem> listShow = new ArrayList<>();
    private SelPicAdapter selPicAdapter;
    /**
     * Index of the highlighted image; starts at 0, the first grid item.
     */
    private int oldposition = 0;
    private boolean isEdit = false;


    @Override
    public int onCreate() {
        return R.layout.activity_select_img;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivSelectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.rvSelectPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        selPicAdapter = new SelPicAdapter();
        mDataBinding.rvSelectPic.setAdapter(selPicAdapter);
        selPicAdapter.setOnItemClickListener(this);

        // Read once here; it defaults to false, so taps return a result unless the caller asked
        // for editing.
        isEdit = getIntent().getBooleanExtra("IsEdit", false);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The highlight moves before acting; in edit mode this activity stays open, so the
        // highlighted image is still marked when the user comes back.
        selPicAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        selPicAdapter.getItem(oldposition).selected = true;
        selPicAdapter.notifyDataSetChanged();
        if (isEdit) {
            // "Flag" is read on every tap and passed straight to openEditor.
            String editType = getIntent().getStringExtra("Flag");
            openEditor(editType, selPicAdapter.getItem(position).path);
        } else {
            // Return path: the caller receives the chosen file path under "ImgPath".
            Intent intent = new Intent();
            intent.putExtra("ImgPath", selPicAdapter.getItem(position).path);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    //获取数据
    private void getData() {
        // Cleared on the calling thread before the background load; accept refills it once the
        // media list arrives.
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntityList) {
                if (selectMediaEntityList.size() > 0) {
                    for (SelectMediaEntity selectMediaEntity : selectMediaEntityList) {
                        listShow.add(new SelectPicItem(selectMediaEntity.getMediaName(), selectMediaEntity.getPath(), false));
                    }
                }
                // Exactly one of the grid and the empty view is visible after each load.
                if (listShow.size() > 0) {
                    selPicAdapter.setList(listShow);
                    mDataBinding.rvSelectPic.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelectPic.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaSelector.loadMedia(mContext, 1));
            }
        });
    }

    //获取权限
    private void getPermission() {
        // Only onGranted starts loading; until one callback runs, nothing is fetched.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean hasDenied) {
                    super.onDenied(hasDenied);
                    // Both the grid and the empty view are hidden, so only the no-permission view
                    // shows.
                    mDataBinding.rvSelectPic.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mDataBinding.noPermissionView.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("未给予相关权限!");
                }

                @Override
                public void onGranted() {
                	mDataBinding.noPermissionView.setVisibility(View.GONE);
                	getData();
                }
            }).request();
    }

    /**
     * Starts the editor without finishing this screen, passing the image path as "ImgPath".
     */
    private void gotoEdit(Class clz, String path) {
        Intent intent = new Intent(this, clz);
        intent.putExtra("ImgPath", path);
        startActivity(intent);
    }

    private void openEditor(String editType, String path) {
        // Maps each of five flag values to an editor; equals is called on the literal, so a null
        // or unknown flag matches none and nothing opens.
        if ("EditGraffiti".equals(editType)) {
            gotoEdit(GraffitiActivity.class, path);
        } else if ("EditCut".equals(editType)) {
            gotoEdit(CutActivity.class, path);
        } else if ("EditSticker".equals(editType)) {
            gotoEdit(StickerActivity.class, path);
        } else if ("EditAdjust".equals(editType)) {
            gotoEdit(AdjustActivity.class, path);
        } else if ("EditFilter".equals(editType)) {
            gotoEdit(FilterActivity.class, path);
        }
    }
}
