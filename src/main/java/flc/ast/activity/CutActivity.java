/*
 * Crops one image passed by path and saves the cut region as a PNG. setImg shows the bitmap fit to
 * the screen with zoom off and sizes the crop frame to the bitmap's on-screen bounds. Saving maps
 * that frame through a normalized copy of the image view's matrix and cuts the result out of
 * mImgBitmap while a dialog is shown. The region is then written to a file and an EditRecord is
 * appended to the stored history.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.imagezoom.ZoomImageView;

import bean.EditRecord;

import databinding.ActivityCutBinding;

import matrix.MatrixValues;

import utils.BitmapUtils;
import utils.DateUtils;
import utils.FileFinder;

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

import com.google.gson.reflect.TypeToken;

public class CutActivity extends BaseAc<ActivityCutBinding> {
    /**
     * Decoded in setImg from the "ImgPath" extra; the saved region is cut from this bitmap, not
     * taken from the view.
     */
    private Bitmap mImgBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //返回
        mDataBinding.ivCutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存
        mDataBinding.ivCutSave.setOnClickListener(this);
        //设置图片
        setImg();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCutSave:
                saveImg();
                break;
        }
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // After the crop has been taken, the frame is reset to the full bitmap bounds
                    // before the PNG is written.
                    mDataBinding.cropView.setCropRect(mDataBinding.imgCut.getBitmapRect());
                    File file = BitmapUtils.save(bitmap, Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort("保存成功！");
                    addRecord(file.getPath());
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF bitmapRect = mDataBinding.cropView.getCropRect();
                Matrix imageViewMatrix = mDataBinding.imgCut.getImageViewMatrix();
                // The view matrix's nine values are wrapped in MatrixValues and normalized;
                // mapRect then transforms the crop rectangle in place with the rebuilt matrix.
                float[] matrixValues = new float[9];
                imageViewMatrix.getValues(matrixValues);
                MatrixValues values = new MatrixValues(matrixValues);
                values = values.normalize();
                Matrix matrix = new Matrix();
                matrix.setValues(values.toArray());
                matrix.mapRect(bitmapRect);
                // Edges are truncated to int: a mapped rect from left 10.7 to right 110.2 gives x
                // 10 and width 99, because the width 99.5 is truncated.
                emitter.onNext(Bitmap.createBitmap(mImgBitmap, (int) bitmapRect.left, (int) bitmapRect.top, (int) bitmapRect.width(), (int) bitmapRect.height()));
            }
        });
    }

    /**
     * 设置图片
     */
    private void setImg() {
        String imgPath = getIntent().getStringExtra("ImgPath");
        mImgBitmap = BitmapUtils.getBitmap(imgPath);
        //设置看图
        mDataBinding.imgCut.setImageBitmap(mImgBitmap);
        mDataBinding.imgCut.setDisplayType(ZoomImageView.DisplayType.FIT_TO_SCREEN);
        // With scaling off the user cannot zoom, so the matrix read at save time is still the one
        // from this fit-to-screen layout.
        mDataBinding.imgCut.setScaleEnabled(false);
        // Posted to the view's queue so it runs after initView returns, when the view can report
        // where it drew the bitmap.
        mDataBinding.imgCut.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = mDataBinding.imgCut.getBitmapRect();
                mDataBinding.cropView.setCropRect(bitmapRect);
            }
        });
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
        // Appends to the stored EditRecord list; FilterActivity reads and writes the same list
        // type through the same SPUtil calls, so both screens add to one history.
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
