/*
 * Lets the user draw over an image whose path arrives in the "ImgPath" intent extra, then saves
 * the combined result as a PNG and adds it to a stored edit history. initView wires the toolbar,
 * builds a horizontal colour list, attaches a pen brush to the drawing view and loads the
 * background with Glide; initData then fills the colour list, which needs the adapter built in
 * initView. Colour picks, eraser toggling and undo/redo all act on the one shared PenBrush and
 * drawing view. Saving shows a dialog, waits, renders the layout to a bitmap, writes it in the
 * background and appends an EditRecord.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import utils.BitmapUtils;
import utils.DateUtils;
import utils.FileFinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.adapter.ColorAdapter;

import app.databinding.ActivityGraffitiBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import sdfg.fggh.vhg.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

import bean.ColorItem;
import bean.EditRecord;

/**
 * 涂鸦
 */
public class GraffitiActivity extends BaseAc<ActivityGraffitiBinding> {
    /**
     * Index of the highlighted colour; it starts at 0 to match the first colour item, the only one
     * created with selected set to true.
     */
    private int oldposition = 0;
    /**
     * The single brush shared by the drawing view, colour clicks and the eraser button, so a new
     * colour or eraser mode applies to strokes drawn afterwards.
     */
    private PenBrush penBrush;//画笔
    /**
     * Flipped on each eraser click and used to pick the matching icon.
     */
    private boolean isEraser = false;//是否是橡皮擦
    private ColorAdapter colorAdapter;//颜色

    @Override
    public int onCreate() {
        return R.layout.activity_graffiti;
    }
    @Override
    public void initData() {
        // Twelve swatches; only the first starts selected, which keeps oldposition = 0 in step
        // with the list.
        List<ColorItem> list = new ArrayList<>();
        list.add(new ColorItem("#010101", true));
        list.add(new ColorItem("#FFFFFF", false));
        list.add(new ColorItem("#E0269E", false));
        list.add(new ColorItem("#ED3933", false));
        list.add(new ColorItem("#3D94FF", false));
        list.add(new ColorItem("#696969", false));
        list.add(new ColorItem("#F88B30", false));
        list.add(new ColorItem("#43AF58", false));
        list.add(new ColorItem("#87D13B", false));
        list.add(new ColorItem("#C6C6C6", false));
        list.add(new ColorItem("#52CED1", false));
        list.add(new ColorItem("#467219", false));
        // colorAdapter is assigned in initView, so this step depends on initView having run before
        // initData.
        colorAdapter.setList(list);

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivGraffitiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These four buttons report to onClickCallback, which dispatches on the view id.
        mDataBinding.ivGraffitiSave.setOnClickListener(this);
        mDataBinding.ivGraffitiEraser.setOnClickListener(this);
        mDataBinding.ivGraffitiPrevious.setOnClickListener(this);
        mDataBinding.ivGraffitiNext.setOnClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        // Swatch taps go to onItemClickCallback.
        colorAdapter.setOnItemClickListener(this);

        // The brush is attached before any drawing can happen; getDrawBG then fills the image view
        // shown beneath the strokes.
        initDraw();
        getDrawBG();

        // Returning false leaves the event for the drawing view to handle, so this listener only
        // refreshes the undo/redo icons; it runs before the drawing view processes the event.
        mDataBinding.drawingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                updateStepIcons();
                return false;
            }
        });
    }
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Clears the old highlight, sets the new one and redraws the list, then sets the pen
        // colour from the item's hex string; e.g. tapping position 3 turns item 0 off and gives
        // the pen "#ED3933". Tapping the selected item clears and re-sets it, so it stays
        // selected.
        colorAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyDataSetChanged();
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).color));
    }

    //保存记录
    private void addRecord(String path) {
        // Builds one EditRecord from the file name, the full path, the current time in the
        // "yyyy.MM.dd  HH:mm" pattern and false, then appends it to the stored list, so older
        // records come first. When nothing is stored or the stored list is empty, the one-item
        // list is written instead.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        List<EditRecord> listRecord = new ArrayList<>();
        listRecord.add(new EditRecord(FileFinder.getFileName(path), path, DateUtils.formatNow(sdf), false));
        // The anonymous subclass captures the full generic type List<EditRecord>; the same Type is
        // passed to both getObject and putObject.
        TypeToken<List<EditRecord>> typeToken = new TypeToken<List<EditRecord>>() {
        };
        List<EditRecord> listRecordOld = SPUtil.getObject(mContext, typeToken.getType());
        if (listRecordOld != null && listRecordOld.size() > 0) {
            listRecordOld.addAll(listRecord);
            SPUtil.putObject(mContext, listRecordOld, typeToken.getType());
        } else {
            SPUtil.putObject(mContext, listRecord, typeToken.getType());
        }
    }

    //获取背景
    private void getDrawBG() {
        String imgPath = getIntent().getStringExtra("ImgPath");
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivGraffitiBg);
    }

    private void initDraw() {
        penBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(penBrush);
    }

    //判断涂鸦是否改变
    private void updateStepIcons() {
        // Shows the "_on" icon for each step button only while the drawing view reports an undo or
        // redo is available.
        if (mDataBinding.drawingView.canUndo()) {
            mDataBinding.ivGraffitiPrevious.setImageResource(R.drawable.iv_previous_step_on);
        } else {
            mDataBinding.ivGraffitiPrevious.setImageResource(R.drawable.iv_previous_step);
        }
        if (mDataBinding.drawingView.canRedo()) {
            mDataBinding.ivGraffitiNext.setImageResource(R.drawable.iv_next_step_on);
        } else {
            mDataBinding.ivGraffitiNext.setImageResource(R.drawable.iv_next_step);
        }
    }

    //保存涂鸦图片
    private void saveImg() {
        // The dialog appears first and the capture runs 500 ms later on the main thread; only the
        // file write moves to the background.
        showDialog("图片保存中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // graffitiLayout is captured, so the background image and the strokes end up in
                // one bitmap.
                Bitmap bitmap = BitmapUtils.viewToBitmap(mDataBinding.graffitiLayout);
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort("保存成功！");
                        // The record is added only after the file is written, using the path that
                        // write returned.
                        addRecord(path);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Runs off the main thread; the view was drawn to a bitmap on the main
                        // thread, and only the resulting file path is passed on.
                        emitter.onNext(BitmapUtils.save(bitmap, Bitmap.CompressFormat.PNG).getPath());
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivGraffitiEraser://橡皮擦
                // Each click flips the mode, the brush setting and the icon together so all three
                // stay in step.
                if (isEraser) {
                    isEraser = false;
                    penBrush.setIsEraser(false);
                    mDataBinding.ivGraffitiEraser.setImageResource(R.drawable.iv_eraser_off);
                } else {
                    isEraser = true;
                    penBrush.setIsEraser(true);
                    mDataBinding.ivGraffitiEraser.setImageResource(R.drawable.iv_eraser_on);
                }
                break;
            case R.id.ivGraffitiNext://下一步
                mDataBinding.drawingView.redo();
                // Button clicks do not go through the drawing view's touch listener, so the icons
                // are refreshed here explicitly.
                updateStepIcons();
                break;
            case R.id.ivGraffitiPrevious://上一步
                mDataBinding.drawingView.undo();
                // Same refresh after an undo, e.g. undoing the only stroke turns the previous icon
                // back off.
                updateStepIcons();
                break;
            case R.id.ivGraffitiSave:
                saveImg();
                break;
        }
    }
}
