/*
 * Shows a picked image, applies one of twelve listed filters to a copy of it, and saves the
 * current result as a PNG. initView loads the bitmap and the horizontal filter strip, and initData
 * fills the strip from the filters string array. A click on item 0 restores the original. Any
 * other item runs setFilter under a progress dialog and stores its output in mFilterBitmap. Save
 * writes the filtered bitmap, or the original when none is set, and appends an EditRecord to the
 * stored history.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ZoomImageView;

import bean.FilterItem;

import databinding.ActivityFilterBinding;

import app.ui.adapter.FilterAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import utils.BitmapUtils;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import sdfg.fggh.vhg.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import bean.EditRecord;

import utils.DateUtils;
import utils.FileFinder;

import com.google.gson.reflect.TypeToken;

public class FilterActivity extends BaseAc<ActivityFilterBinding> {
    private Bitmap mImgBitmap;
    /**
     * Filled from R.array.filters in initData, which reads indexes 0 to 11, so the array needs at
     * least twelve entries.
     */
    private String[] mFilters;
    private FilterAdapter filterAdapter;
    /**
     * Null while the original is shown; save then falls back to the unfiltered image.
     */
    private Bitmap mFilterBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivFilterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivFilterSave.setOnClickListener(this);
        //set img
        String imgPath = getIntent().getStringExtra("ImgPath");

        mImgBitmap = BitmapUtils.getBitmap(imgPath);
        //设置看图
        mDataBinding.imgFilter.setImageBitmap(mImgBitmap);
        mDataBinding.imgFilter.setDisplayType(ZoomImageView.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imgFilter.setScaleEnabled(false);
        // The strip scrolls sideways; the activity is the item click listener, so taps reach
        // onItemClickCallback with the adapter position.
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mFilters = getResources().getStringArray(R.array.filters);

        List<FilterItem> filterList = new ArrayList<>();
        // Each item's third argument equals its list index, matching the position that
        // onItemClickCallback passes on to setFilter.
        filterList.add(new FilterItem(mFilters[0], R.drawable.filter_1, 0));
        filterList.add(new FilterItem(mFilters[1], R.drawable.filter_2, 1));
        filterList.add(new FilterItem(mFilters[2], R.drawable.filter_3, 2));
        filterList.add(new FilterItem(mFilters[3], R.drawable.filter_4, 3));
        filterList.add(new FilterItem(mFilters[4], R.drawable.filter_5, 4));
        filterList.add(new FilterItem(mFilters[5], R.drawable.filter_6, 5));
        filterList.add(new FilterItem(mFilters[6], R.drawable.filter_7, 6));
        filterList.add(new FilterItem(mFilters[7], R.drawable.filter_8, 7));
        filterList.add(new FilterItem(mFilters[8], R.drawable.filter_9, 8));
        filterList.add(new FilterItem(mFilters[9], R.drawable.filter_10, 9));
        filterList.add(new FilterItem(mFilters[10], R.drawable.filter_11, 10));
        filterList.add(new FilterItem(mFilters[11], R.drawable.filter_12, 11));

        filterAdapter.setList(filterList);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFilterSave:
                saveImg(mFilterBitmap == null ? mImgBitmap : mFilterBitmap);
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Item 0 shows the original image again, and saving then writes it.
        if (position == 0) {
            mFilterBitmap = null;
            mDataBinding.imgFilter.setImageBitmap(mImgBitmap);
        } else {
            setFilter(position);
        }
    }

    /**
     * 设置滤镜
     */
    private void setFilter(int position) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mFilterBitmap = bitmap;
                    mDataBinding.imgFilter.setImageBitmap(mFilterBitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Each filter works on a mutable ARGB_8888 copy of mImgBitmap, so the original
                // stays untouched for item 0 and filters never stack: picking item 3 after item 2
                // starts again from the original.
                Bitmap bitmap = Bitmap.createBitmap(mImgBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.a(bitmap, position);
                emitter.onNext(bitmap);
            }
        });
    }

    /**
     * 保存图片
     *
     * @param bitmap
     */
    private void saveImg(Bitmap bitmap) {
        showDialog("图片保存中...");
        // Saving starts 500 ms after the dialog appears, and the bitmap written is the one passed
        // at tap time, even if another filter finishes during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort("保存成功！");
                        addRecord(s);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The file is always PNG here, whatever the source format was.
                        File file = BitmapUtils.save(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext(file.getPath());
                    }
                });
            }
        }, 500);
    }

    /**
     * 保存记录
     */
    private void addRecord(String imgPath) {
        // Timestamp such as "2000.01.31  14:05", with two spaces between date and time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        String format = DateUtils.formatNow(simpleDateFormat);

        List<EditRecord> recordListNew = new ArrayList<>();
        EditRecord record = new EditRecord(
                FileFinder.getFileName(imgPath),
                imgPath,
                format,
                false
        );
        recordListNew.add(record);

        List<EditRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<EditRecord>>() {
        }.getType());
        // The new record goes after any stored ones; when nothing is stored or the stored list is
        // empty, a one-element list replaces it.
        if (recordList != null && recordList.size() > 0) {
            recordList.addAll(recordListNew);
            SPUtil.putObject(mContext, recordList, new TypeToken<List<EditRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, recordListNew, new TypeToken<List<EditRecord>>() {
            }.getType());
        }
    }
}
