/*
 * Holds fifteen views of a photo detail layout as final fields: text views for a title, a
 * subtitle, four labels and five captions, three buttons, and a zoomable image view. The
 * constructor passes the binding component, the root and the observed field count to
 * ViewDataBinding, then stores each view unchanged. setModel is abstract, so each subclass decides
 * how the model is stored and observed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DisasterTyphoonViewModel;
import jp.or.evnedor.news.views.custom.ZoomImageView;

public abstract class PhotoDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final Button actionButton2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final Button actionButton3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final ZoomImageView photoView;

  @NonNull
  public final TextView caption1;

  @NonNull
  public final TextView caption2;

  @NonNull
  public final TextView caption3;

  @NonNull
  public final TextView caption4;

  @NonNull
  public final TextView caption5;

  /**
   * Public and not final, so it stays null until assigned.
   */
  public DisasterTyphoonViewModel.TyphoonViewModel mModel;

  /**
   * Many parameters share the type TextView, so a caller that swaps two of them still compiles.
   * Callers must keep this exact positional order.
   */
  public PhotoDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Button actionButton1, TextView label1,
      TextView label2, Button actionButton2, TextView label3, Button actionButton3,
      TextView label4, ZoomImageView photoView, TextView caption1, TextView caption2,
      TextView caption3, TextView caption4, TextView caption5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton1 = actionButton1;
    this.label1 = label1;
    this.label2 = label2;
    this.actionButton2 = actionButton2;
    this.label3 = label3;
    this.actionButton3 = actionButton3;
    this.label4 = label4;
    this.photoView = photoView;
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caption4 = caption4;
    this.caption5 = caption5;
  }

  public abstract void setModel(@Nullable DisasterTyphoonViewModel.TyphoonViewModel model);
}
