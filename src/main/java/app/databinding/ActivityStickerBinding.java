/*
 * Declares the sticker editor's views as final fields that a subclass fills by passing each view
 * to the constructor, rather than looking them up by id here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the sticker editor; stickerLayout holds the picture and the stickers that a
 * save draws together.
 */
public abstract class ActivityStickerBinding extends ViewDataBinding {

  @NonNull
  public final StkRelativeLayout eventContainer;
  @NonNull
  public final ImageView ivStickerBg;
  @NonNull
  public final ImageView ivStickerBack;
  @NonNull
  public final ImageView ivStickerSave;
  @NonNull
  public final StickerView stickerView;
  @NonNull
  public final StkRelativeLayout stickerLayout;
  @NonNull
  public final StkRecycleView rvSticker;
  @NonNull
  public final TextStickerView helpBoxView;

  public ActivityStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout eventContainer, ImageView ivStickerBg, ImageView ivStickerBack, ImageView ivStickerSave, StickerView stickerView, StkRelativeLayout stickerLayout, StkRecycleView rvSticker, TextStickerView helpBoxView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.ivStickerBg = ivStickerBg;
    this.ivStickerBack = ivStickerBack;
    this.ivStickerSave = ivStickerSave;
    this.stickerView = stickerView;
    this.stickerLayout = stickerLayout;
    this.rvSticker = rvSticker;
    this.helpBoxView = helpBoxView;
  }
}
