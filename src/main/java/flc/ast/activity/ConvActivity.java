/*
 * Converts one picked image to PNG, JPG, JPEG or WEBP and logs the result. The target format is
 * set first from the "Kind" extra and then by the four format buttons, and each sets the selKind
 * label and the CompressFormat together. Picking an image goes through SelectImgActivity, which
 * returns a path to onActivityResult. Start only switches panels once an image is loaded. Save
 * writes mSelBitmap in the chosen format, appends a ConvRecord to the list kept through SPUtil,
 * and closes the screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import bean.ConvRecord;

import databinding.ActivityConvBinding;

import utils.BitmapUtils;

import flc.ast.BaseAc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sdfg.fggh.vhg.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

public class ConvActivity extends BaseAc<ActivityConvBinding> {

    /**
     * Set only in onActivityResult; it gates the Start button, while Save checks mSelBitmap
     * instead.
     */
    private boolean isImg = false;

    /**
     * Label shown in the result panel and stored in the record; JPG and JPEG differ here even
     * though both map to CompressFormat.JPEG.
     */
    private String selKind;
    private Bitmap.CompressFormat format;
    private Bitmap mSelBitmap;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening SelectImgActivity, so results for any other
        // request are ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String imgPath = data.getStringExtra("ImgPath");
            if (imgPath != null && !TextUtils.isEmpty(imgPath)) {
                Glide.with(this).asBitmap().load(imgPath).into(mDataBinding.ivConvImg);
                // Glide only displays the image; the bitmap written on save is decoded separately
                // here from the same path.
                mSelBitmap = BitmapUtils.getBitmap(imgPath);
                isImg = true;
                // A new image shows the change button and the format row and hides any earlier
                // result panel, so Start must be pressed again before the result panel is shown.
                mDataBinding.ivConvChange.setVisibility(View.VISIBLE);
                mDataBinding.llConvKind.setVisibility(View.VISIBLE);
                mDataBinding.llConvResult.setVisibility(View.GONE);
            } else {
                isImg = false;
                mDataBinding.ivConvChange.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_conv;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivConvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSelPic.setOnClickListener(this);
        mDataBinding.ivConvChange.setOnClickListener(this);
        mDataBinding.ivConvPng.setOnClickListener(this);
        mDataBinding.ivConvJpg.setOnClickListener(this);
        mDataBinding.ivConvJpeg.setOnClickListener(this);
        mDataBinding.ivConvWebp.setOnClickListener(this);
        mDataBinding.ivConvSave.setOnClickListener(this);
        mDataBinding.ivConvStart.setOnClickListener(this);
        // Turning every format button off first lets the branch below switch exactly one on.
        clearKindView();
        String kind = getIntent().getStringExtra("Kind");
        if ("jpg".equals(kind)) {
            mDataBinding.ivConvJpg.setImageResource(R.drawable.iv_jpg_on);
            selKind = "JPG";
            format = Bitmap.CompressFormat.JPEG;
        } else if ("jpeg".equals(kind)) {
            mDataBinding.ivConvJpeg.setImageResource(R.drawable.iv_jpeg_on);
            selKind = "JPEG";
            format = Bitmap.CompressFormat.JPEG;
        } else if ("webp".equals(kind)) {
            mDataBinding.ivConvWebp.setImageResource(R.drawable.iv_webp_on);
            selKind = "WEBP";
            format = Bitmap.CompressFormat.WEBP;
        } else {
            mDataBinding.ivConvPng.setImageResource(R.drawable.iv_png_on);
            selKind = "PNG";
            format = Bitmap.CompressFormat.PNG;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // The change and select buttons both open the picker with request code 1001, so
            // onActivityResult handles either.
            case R.id.ivConvChange:
            case R.id.ivSelPic:
                startActivityForResult(new Intent(this, SelectImgActivity.class), 1001);
                break;
            case R.id.ivConvStart:
                if (isImg) {
                    mDataBinding.llConvKind.setVisibility(View.GONE);
                    mDataBinding.llConvResult.setVisibility(View.VISIBLE);
                    // With JPG chosen, the label reads the format prefix followed by "JPG"; it
                    // shows the chosen target, not the source file's type.
                    mDataBinding.tvConvFormat.setText("当前图片格式: " + selKind);
                } else {
                    ToastUtils.showShort("请选择图片！");
                }
                break;
            case R.id.ivConvSave:
                if (mSelBitmap != null) {
                    getPicForCon(mSelBitmap, format);
                } else {
                    ToastUtils.showShort("图片转换失败！");
                }
                break;
            case R.id.ivConvPng:
                clearKindView();
                mDataBinding.ivConvPng.setImageResource(R.drawable.iv_png_on);
                selKind = "PNG";
                format = Bitmap.CompressFormat.PNG;
                break;
            case R.id.ivConvJpg:
                clearKindView();
                mDataBinding.ivConvJpg.setImageResource(R.drawable.iv_jpg_on);
                selKind = "JPG";
                format = Bitmap.CompressFormat.JPEG;
                break;
            case R.id.ivConvJpeg:
                clearKindView();
                mDataBinding.ivConvJpeg.setImageResource(R.drawable.iv_jpeg_on);
                selKind = "JPEG";
                format = Bitmap.CompressFormat.JPEG;
                break;
            case R.id.ivConvWebp:
                clearKindView();
                mDataBinding.ivConvWebp.setImageResource(R.drawable.iv_webp_on);
                selKind = "WEBP";
                format = Bitmap.CompressFormat.WEBP;
                break;
        }
    }

    /**
     * 清空种类选择
     */
    private void clearKindView() {
        // This also restores the Start button's default image; each format case calls this before
        // lighting its own button, so only one format appears selected.
        mDataBinding.ivConvStart.setImageResource(R.drawable.iv_start_conv);
        mDataBinding.ivConvPng.setImageResource(R.drawable.iv_png_off);
        mDataBinding.ivConvJpg.setImageResource(R.drawable.iv_jpg_off);
        mDataBinding.ivConvJpeg.setImageResource(R.drawable.iv_jpeg_off);
        mDataBinding.ivConvWebp.setImageResource(R.drawable.iv_webp_off);
    }

    /**
     * 转换图片格式保存
     */
    private void getPicForCon(Bitmap bitmap, Bitmap.CompressFormat kind) {
        // The file comes from BitmapUtils.save in the chosen format; the toast, the history record
        // and finish then run in this order with no progress dialog.
        File file = BitmapUtils.save(bitmap, kind);
        ToastUtils.showShort("图片转换成功！");
        saveRecord(file);
        finish();
    }

    /**
     * 保存转换记录
     */
    private void saveRecord(File file) {
        List<ConvRecord> recordList = new ArrayList<>();
        // The record name drops the extension: for "a.b.png" lastIndexOf gives 3, so the name is
        // "a.b"; the size is file.length() in bytes of the saved file.
        int lastIndexOf = file.getName().lastIndexOf(".");
        ConvRecord record = new ConvRecord(
                file.getName().substring(0, lastIndexOf),
                file.getPath(),
                file.length(),
                selKind
        );
        recordList.add(record);
        List<ConvRecord> recordListLocal = SPUtil.getObject(mContext, new TypeToken<List<ConvRecord>>() {
        }.getType());
        // Stored records stay first and the new one is appended at the end; when nothing is stored
        // or the stored list is empty, a one-element list is written instead.
        if (recordListLocal != null && recordListLocal.size() > 0) {
            recordListLocal.addAll(recordList);
            SPUtil.putObject(mContext, recordListLocal, new TypeToken<List<ConvRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, recordList, new TypeToken<List<ConvRecord>>() {
            }.getType());
        }
    }
}
