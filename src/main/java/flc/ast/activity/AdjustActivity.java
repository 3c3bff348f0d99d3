/*
 * Screen that loads the image named by the "ImgPath" intent extra and lets the user tune its
 * brightness, saturation and contrast with three seek bars. Each bar maps its progress into a
 * WelsaRixRange, and every change re-renders from the original bitmap through ImageAdjuster,
 * replacing and recycling the previous result. The three tabs switch which seek panel is shown.
 * Saving writes the current result, or the original if none exists, as a PNG and then appends an
 * EditRecord to a list kept through SPUtil.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import adjust.ImageAdjuster;

import bean.EditRecord;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.model.WelsaRixRange;
import com.stark.imgedit.view.imagezoom.ZoomImageView;

import app.databinding.AdjustBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import sdfg.fggh.vhg.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import utils.BitmapUtils;
import utils.DateUtils;
import utils.FileFinder;

public class AdjustActivity extends BaseAc<AdjustBinding> {

    /**
     * Decoded source image; every adjustment starts from it, so effects never stack on earlier
     * results.
     */
    private Bitmap myBitmap;
    /**
     * Null until the first adjustment, and set back to null by initSb.
     */
    private Bitmap mRetBitmap; //待返回的图片
    private float myBrightness = 1.0f;
    private float mySaturation = 1.0f;
    private float myContrast = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_adjust;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAdjustBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivAdjustSave.setOnClickListener(this);
        mDataBinding.llBrightness.setOnClickListener(this);
        mDataBinding.llContrast.setOnClickListener(this);
        mDataBinding.llSaturation.setOnClickListener(this);

        String path = getIntent().getStringExtra("ImgPath");
        myBitmap = BitmapUtils.getBitmap(path);
        mDataBinding.ivAdjustImg.setImageBitmap(myBitmap);
        mDataBinding.ivAdjustImg.setDisplayType(ZoomImageView.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivAdjustImg.setScaleEnabled(false);

        // Runs before the listeners below are attached, so setting the initial progress does not
        // trigger an image update.
        initSb();

        mDataBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myBrightness = calSeekBarRealValue(mDataBinding.sbBrightness, progress, WelsaRixRange.BRIGHTNESS);
                // Shown as a percentage of the value, e.g. 1.0 gives "100%" and 0.5 gives "50%".
                mDataBinding.tvBrightnessValue.setText(String.format("%.0f", (myBrightness * 100)) + "%");
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mySaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, WelsaRixRange.SATURATION);
                mDataBinding.tvSaturationValue.setText(String.format("%.0f", (mySaturation * 100)) + "%");
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, WelsaRixRange.CONTRAST);
                // Contrast uses a different scale, value times 10 over 36, e.g. 18 gives "5%" and
                // 0 gives "0%".
                mDataBinding.tvContrastValue.setText(String.format("%.0f", (myContrast * 10 / 36)) + "%");
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Inverse of calSeekBarRealValue: (real minus min) over range, times the bar maximum,
     * truncated toward zero. With a min of 0, a range of 2 and a max of 100, a real value of 1.0
     * gives progress 50.
     */
    private int calSeekBarProgress(SeekBar seekBar, float realValue, WelsaRixRange welsaRixRange) {
        float tempConverValue = realValue - welsaRixRange.getMin();
        float rangePercentage = tempConverValue / welsaRixRange.getRange();
        return (int) (seekBar.getMax() * rangePercentage);
    }

    /**
     * Linear map from progress to min plus range times progress over max; with a min of 0, a range
     * of 2 and a max of 100, progress 50 gives 1.0, and progress equal to max gives min plus
     * range.
     */
    private float calSeekBarRealValue(SeekBar seekBar, int progress, WelsaRixRange welsaRixRange) {
        float progressPercentage = progress * 1.0f / seekBar.getMax();
        float tempConverValue = welsaRixRange.getRange() * progressPercentage;
        return tempConverValue + welsaRixRange.getMin();
    }

    /**
     * Returns all three tabs to their unselected color and hides every marker and seek panel;
     * callers then reveal one, so only one panel is visible at a time.
     */
    private void clearView() {
        mDataBinding.tvBrightness.setTextColor(Color.parseColor("#EAE5C6"));
        mDataBinding.tvContrast.setTextColor(Color.parseColor("#EAE5C6"));
        mDataBinding.tvSaturation.setTextColor(Color.parseColor("#EAE5C6"));
        mDataBinding.tvBrightnessMark.setVisibility(View.INVISIBLE);
        mDataBinding.tvContrastMark.setVisibility(View.INVISIBLE);
        mDataBinding.tvSaturationMark.setVisibility(View.INVISIBLE);

        mDataBinding.llBrightnessSeek.setVisibility(View.GONE);
        mDataBinding.llContrastSeek.setVisibility(View.GONE);
        mDataBinding.llSaturationSeek.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    /**
     * Shows a progress dialog, then after 500 ms on the calling thread's looper hands the save to
     * RxUtil. doBackground writes the bitmap as a PNG and emits its path; accept dismisses the
     * dialog, shows a toast and records the path.
     */
    private void saveImg(Bitmap bitmap) {
        showDialog("图片保存中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort("保存成功！");
                        addRecord(path);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        emitter.onNext(BitmapUtils.save(bitmap, Bitmap.CompressFormat.PNG).getPath());
                    }
                });
            }
        }, 500);
    }

    /**
     * Builds one EditRecord from the file name, path, current time formatted as "yyyy.MM.dd
     * HH:mm" and false. If the stored list has entries, the record is appended to its end and the
     * list is written back; a null or empty stored list is replaced by a list holding only this
     * record, so records stay oldest first.
     */
    private void addRecord(String path) {
        String name = FileFinder.getFileName(path);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        List<EditRecord> msgList = new ArrayList<>();
        msgList.add(new EditRecord(name, path, DateUtils.formatNow(sdf), false));
        List<EditRecord> msgGet = SPUtil.getObject(mContext, new TypeToken<List<EditRecord>>() {
        }.getType());
        if (msgGet != null && msgGet.size() > 0) {
            msgGet.addAll(msgList);
            SPUtil.putObject(mContext, msgGet, new TypeToken<List<EditRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, msgList, new TypeToken<List<EditRecord>>() {
            }.getType());
        }
    }

    /**
     * Puts the three values back to their starting values and moves each bar to the matching
     * position through calSeekBarProgress; dropping mRetBitmap makes a save fall back to the
     * original.
     */
    private void initSb() {
        mRetBitmap = null;
        myBrightness = 1.0f;
        mySaturation = 1.0f;
        myContrast = 0.0f;

        // The literal 1.0f equals the myBrightness value just set above.
        mDataBinding.sbBrightness.setProgress(calSeekBarProgress(mDataBinding.sbBrightness, 1.0f, WelsaRixRange.BRIGHTNESS));
        mDataBinding.sbSaturation.setProgress(calSeekBarProgress(mDataBinding.sbSaturation, mySaturation, WelsaRixRange.SATURATION));
        mDataBinding.sbContrast.setProgress(calSeekBarProgress(mDataBinding.sbContrast, myContrast, WelsaRixRange.CONTRAST));
    }

    /**
     * 更新图片
     */
    private void updateImageViewBitmap() {
        Bitmap lastBitmap = mRetBitmap; //上一张图片
        // Always adjusts myBitmap with all three current values, whichever bar moved.
        mRetBitmap = ImageAdjuster.adjust(myBitmap, myBrightness, mySaturation, myContrast);
        if (mRetBitmap != null) {
            // The new bitmap is shown before the old one is recycled, so the view is never left
            // drawing a recycled bitmap.
            mDataBinding.ivAdjustImg.setImageBitmap(mRetBitmap);
            // The original is never recycled because it is the source for every later adjustment;
            // if adjust returns null, nothing is shown or recycled.
            if (lastBitmap != null && !lastBitmap.isRecycled() && lastBitmap != myBitmap) {
                lastBitmap.recycle();
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAdjustSave:
                // Saves the adjusted image if one exists, otherwise the unmodified original.
                Bitmap bit = mRetBitmap;
                if (mRetBitmap == null) {
                    bit = myBitmap;
                }
                saveImg(bit);
                break;
            case R.id.llBrightness:
                // Each tab case first resets all tabs, then highlights its own label, marker and
                // seek panel.
                clearView();
                mDataBinding.llBrightnessSeek.setVisibility(View.VISIBLE);
                mDataBinding.tvBrightness.setTextColor(Color.BLACK);
                mDataBinding.tvBrightnessMark.setVisibility(View.VISIBLE);
                break;
            case R.id.llSaturation:
                clearView();
                mDataBinding.llSaturationSeek.setVisibility(View.VISIBLE);
                mDataBinding.tvSaturation.setTextColor(Color.BLACK);
                mDataBinding.tvSaturationMark.setVisibility(View.VISIBLE);
                break;
            case R.id.llContrast:
                clearView();
                mDataBinding.llContrastSeek.setVisibility(View.VISIBLE);
                mDataBinding.tvContrast.setTextColor(Color.BLACK);
                mDataBinding.tvContrastMark.setVisibility(View.VISIBLE);
                break;
        }
    }
}
