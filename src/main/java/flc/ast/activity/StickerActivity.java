/*
 * Lets the user place sticker images over a picture loaded from the "ImgPath" extra and save the
 * result as a PNG, recorded in the same stored edit history. initView loads the background and
 * sets up the horizontal sticker list; initData fills that list with nine drawable resources,
 * relying on the adapter made in initView. Each sticker tap decodes its drawable and adds it to
 * the sticker view. Saving needs at least one sticker: it hides the sticker helpers, then after
 * two 500 ms delays captures stickerLayout, writes it off the main thread and appends an
 * EditRecord.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import utils.BitmapUtils;
import utils.DateUtils;
import utils.FileFinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sdfg.fggh.vhg.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import app.ui.adapter.StickerAdapter;

import app.databinding.ActivityStickerBinding;

import com.google.gson.reflect.TypeToken;

import sticker.StickerLayer;

import bean.EditRecord;
import bean.StickerItem;

/**
 * 贴纸
 */
public class StickerActivity extends BaseAc<ActivityStickerBinding> {
    /**
     * Nine items, all created unselected; the click handler here does not change their selected
     * flag.
     */
    private List<StickerItem> listSticker = new ArrayList<>();
    /**
     * Drawable resource id of the last tapped sticker, used only to decode its bitmap.
     */
    private int selectStickerIcon;//选中的贴纸
    private StickerAdapter stickerAdapter;				//贴纸列表

    @Override
    public int onCreate() {
        return R.layout.activity_sticker;
    }

    @Override
    public void initData() {
        listSticker.add(new StickerItem(R.drawable.tz1, false));
        listSticker.add(new StickerItem(R.drawable.tz2, false));
        listSticker.add(new StickerItem(R.drawable.tz3, false));
        listSticker.add(new StickerItem(R.drawable.tz4, false));
        listSticker.add(new StickerItem(R.drawable.tz5, false));
        listSticker.add(new StickerItem(R.drawable.tz6, false));
        listSticker.add(new StickerItem(R.drawable.tz7, false));
        listSticker.add(new StickerItem(R.drawable.tz8, false));
        listSticker.add(new StickerItem(R.drawable.tz9, false));
        stickerAdapter.setList(listSticker);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivStickerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivStickerSave.setOnClickListener(this);

        String imgPath = getIntent().getStringExtra("ImgPath");
        // Glide.with(this) ties the background load to this activity's lifecycle.
        Glide.with(this).load(imgPath).into(mDataBinding.ivStickerBg);

        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivStickerSave://保存
                // Reads the sticker view's map of layers directly; with a null or empty map the
                // save button does nothing, with no dialog or toast.
                LinkedHashMap<Integer, StickerLayer> stickers = mDataBinding.stickerView.stickerMap;
                if (stickers != null && stickers.size() > 0) {
                    // The helper tool and help box are turned off before capture, so the bitmap
                    // taken after the delay contains only the background and stickers.
                    mDataBinding.stickerView.setShowHelpToolFlag(false);
                    mDataBinding.helpBoxView.setShowHelpBox(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveImg();
                        }
                    }, 500);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Every tap adds a new sticker layer, even when the same item is tapped again.
        selectStickerIcon = stickerAdapter.getItem(position).icon;
        // The drawable is decoded to a full bitmap on the main thread before being handed to the
        // sticker view.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectStickerIcon);
        mDataBinding.stickerView.addSticker(bitmap);
    }

    //保存记录
    private void addRecord(String path) {
        // Same history rule as the graffiti screen: one new EditRecord appended to the stored
        // list, or written alone when that list is missing or empty.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        List<EditRecord> listRecord = new ArrayList<>();
        listRecord.add(new EditRecord(FileFinder.getFileName(path), path, DateUtils.formatNow(sdf), false));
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

    //保存贴纸图片
    private void saveImg() {
        // A second 500 ms delay follows the dialog, so a save runs about one second after the tap.
        showDialog("图片保存中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // stickerLayout is captured, so the background and all sticker layers are merged
                // into one bitmap.
                Bitmap bitmap = BitmapUtils.viewToBitmap(mDataBinding.stickerLayout);
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort("保存成功！");
                        // The record is added only after the file is written, using its returned
                        // path.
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
}
